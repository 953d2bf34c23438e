package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneOnlineData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Object implementing Function to map a string to a Single of RingtoneOnlineData.
 *
 * It creates a Single using the MediaInfoSubscriber for the provided string.
 */
internal object MediaInfoMapper : Function<String, Single<RingtoneOnlineData>> {
    /**
     * Apply function to map a string to a Single of RingtoneOnlineData.
     *
     * @param path The string to map.
     * @return Single<RingtoneOnlineData> created by MediaInfoSubscriber.
     */
    override fun apply(path: String): Single<RingtoneOnlineData> = Single.create(MediaInfoSubscriber(path, 0)).map { it as RingtoneOnlineData }
}
