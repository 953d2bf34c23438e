/*
 * Feeds an RxJava Single with media data for a path, choosing the source by an integer type. Type
 * 0 reads the whole file as text and parses it into RingtoneOnlineData, emitting the object or an
 * error. Any other type hands the emitter and path to a VideoAction library callback, video info
 * for 1 and audio info otherwise, and that callback is left to finish the Single.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import com.torsavia.videotomp3.VideoAction
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneOnlineData
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class MediaInfoSubscriber(private val path: String, private val type: Int) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (type) {
            0 -> {
                val builder = StringBuilder()
                val json = File(path)
                val content = try {
                    BufferedReader(InputStreamReader(FileInputStream(json)))
                        .useLines { lines -> lines.forEach { builder.append(it) } }
                    builder.toString()
                } catch (exception: Exception) {
                    // A read failure leaves the content empty, and that empty text still goes to
                    // the parser.
                    exception.printStackTrace()
                    ""
                }

                val result = JsonHelper.parseObject(RingtoneOnlineData::class.java, content)
                // A null from the parser becomes an error on the Single.
                if (result != null) {
                    emitter.onSuccess(result)
                } else {
                    emitter.onError(Throwable("Download Online Ringtone Error"))
                }
            }
            1 -> {
                (VideoAction.getInstance() as VideoAction).initLib(VideoInfoLoadCallback(emitter, path))
            }
            else -> {
                (VideoAction.getInstance() as VideoAction).initLib(AudioInfoLoadCallback(emitter, path))
            }
        }
    }
}
