/*
 * Supplies an RxJava Single with online ringtone data from Firebase, chosen by type. Type 0 sets
 * the Remote Config fetch settings, then fetches and activates, and leaves both completion and
 * failure to listener objects that hold the emitter. Any other type emits the path of a JSON file
 * cached under the app's files directory. It first downloads that file from Firebase Storage when
 * the cached copy is missing, empty or unreadable.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import app.media.FailureEmitterListener
import app.media.RemoteConfigCompleteListener
import app.media.SuccessCallbackListener
import java.io.File

class RingtoneDataSubscriber(private val type: Int, private val repository: FirebaseRepositoryImpl) :
    SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (type) {
            0 -> {
                // Loads the ringtone data from Remote Config
                val firebase = FirebaseRemoteConfig.getInstance()
                // A fetch times out after 10 seconds, and is not repeated within 500 seconds of
                // the last successful one.
                val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                    .setFetchTimeoutInSeconds(10)
                    .setMinimumFetchIntervalInSeconds(500)
                    .build()
                firebase.setConfigSettingsAsync(remoteConfigSettings)
                firebase.fetchAndActivate().addOnCompleteListener(
                    RemoteConfigCompleteListener(
                        repository,
                        firebase,
                        emitter
                    )
                ).addOnFailureListener(FailureEmitterListener(emitter, 1))
            }
            else -> {
                // Loads the ringtone data from Storage, cached in the app's files
                val storage = FirebaseStorage.getInstance().reference
                val fileRef = storage.child("data/ringtone_online_v1.json")
                // mkdirs creates ringtone_data as a directory under filesDir, which then holds the
                // cached JSON file.
                val localFile = File(repository.context.filesDir, "ringtone_data")
                if (!localFile.exists()) {
                    localFile.mkdirs()
                }
                val localRingtoneFile = File(localFile, "ringtone_online_v1.json")

                // A readable, non-empty file counts as cached and is reused without checking
                // Storage for a newer copy.
                if (!localRingtoneFile.exists() || localRingtoneFile.length() <= 0L || !localRingtoneFile.canRead()) {
                    val getFile = Uri.fromFile(localRingtoneFile)
                    val firebaseTask = fileRef.getFile(getFile)
                    firebaseTask.addOnSuccessListener(
                        SuccessCallbackListener(1) {
                            emitter.onSuccess(localRingtoneFile.absolutePath)
                        }
                    )
                    firebaseTask.addOnFailureListener(FailureEmitterListener(emitter, 2))
                    // Returning here means only the download listeners finish the Single, and the
                    // direct emit below does not also run.
                    return
                }
                emitter.onSuccess(localRingtoneFile.absolutePath)
            }
        }
    }
}
