/*
 * Both queries first check the network, then build a Single from RingtoneDataSubscriber that
 * yields a string path, and parse that path through MediaInfoMapper into a RingtoneOnlineData.
 * Each query then keeps only its part of that data. The detail query also checks local files to
 * flag what is already stored. The work is subscribed on the io scheduler.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import android.content.Context
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.RxNetwork
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.createOutputFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryDetailOnlineState
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryOnline
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FirebaseRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class FirebaseRepositoryImpl(
    val context: Context,
    val appPreference: AppPreference
) : FirebaseRepository {
    override fun getRingtoneCategoryOnline(): Single<List<RingtoneCategoryOnline>> {
        // The fetch starts only after checkNetwork emits success; an error there fails the whole
        // Single without any download being attempted.
        return RxNetwork.checkNetwork(context)
            .flatMap {
                // The subscriber's emission is cast to String; any other type fails the Single
                // with a ClassCastException.
                return@flatMap Single.create(RingtoneDataSubscriber(1, this@FirebaseRepositoryImpl)).map { it as String }
                    .subscribeOn(Schedulers.io())
                    .flatMap(MediaInfoMapper)
                    .subscribeOn(Schedulers.io())
            }
            .map {
                // Only the category list is kept; the parsed detail entries are dropped here.
                it.categories
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getRingtoneCategoryDetailOnline(categoryId: Int): Single<List<RingtoneCategoryDetailOnlineState>> {
        return RxNetwork.checkNetwork(context)
            .flatMap {
                // This repeats the same download-and-parse chain, so each call fetches the whole
                // data again; this class keeps no cache.
                return@flatMap Single.create(RingtoneDataSubscriber(1, this@FirebaseRepositoryImpl)).map { it as String }
                    .subscribeOn(Schedulers.io())
                    .flatMap(MediaInfoMapper)
                    .subscribeOn(Schedulers.io())
            }
            .map {
                // If no category has this id, folder is an empty string, and it is still used to
                // resolve each file.
                val folder = it.categories.firstOrNull { category -> category.id == categoryId }?.folderSave
                    ?: ""

                // A detail counts as downloaded only if its file exists, is non-empty and
                // readable, so a zero-byte file shows as not downloaded.
                it.categoryDetail
                    .filter { detail ->
                        detail.parentId == categoryId
                    }
                    .map { categoryDetail ->
                        val isDownloaded = context.createOutputFile(folder, categoryDetail.soundName).let { file ->
                            file.exists() && file.length() > 0 && file.canRead()
                        }

                        // createOutputFile is called again with the same folder and name, so the
                        // stored path matches the file that was checked.
                        return@map RingtoneCategoryDetailOnlineState(
                            categoryDetail,
                            isDownloaded,
                            folder,
                            context.createOutputFile(folder, categoryDetail.soundName).absolutePath
                        )
                    }
            }
            .subscribeOn(Schedulers.io())
    }
}
