package hn.com.set_ringtone.ringtone_maker.mp3.repository

import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryDetailOnlineState
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryOnline
import io.reactivex.rxjava3.core.Single

/**
 * The online ringtone catalogue (categories and their ringtones) kept in Firebase.
 */
interface FirebaseRepository {
    fun getRingtoneCategoryOnline(): Single<List<RingtoneCategoryOnline>>
    fun getRingtoneCategoryDetailOnline(categoryId: Int): Single<List<RingtoneCategoryDetailOnlineState>>
}
