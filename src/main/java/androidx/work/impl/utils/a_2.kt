/*
 * Runs one of several deferred tasks, chosen by a type code, when the callable is invoked, so
 * callers can hand the work to an executor. Each branch casts the stored target to the type it
 * expects and returns that branch's result.
 */
package androidx.work.impl.utils

import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.torsavia.videotomp3.VideoAction
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.copyStreamToFile
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger.VideoMergerActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

class a_2(@JvmField val target: Any, @JvmField val type: Int) : Callable<Any?> {
    override fun call(): Any? {
        // The type selects which deferred task runs on the target object
        return when (type) {
            0 -> {
                val idGenerator = target as IdGenerator
                a(idGenerator.a, "next_alarm_manager_id")
            }
            1 -> (target as RemoteConfigComponent).a()
            2 -> {
                val storageClient = target as ConfigStorageClient
                // Locking on the storage client keeps this read from interleaving with other code
                // that synchronizes on the same client.
                synchronized(storageClient) {
                    var stream: FileInputStream? = null
                    try {
                        stream = storageClient.a.openFileInput(storageClient.b)
                        val available = stream.available()
                        val bytes = ByteArray(available)
                        stream.read(bytes, 0, available)
                        val json = String(bytes, charset("UTF-8"))
                        ConfigContainer.a(JSONObject(json))
                    } catch (e: JSONException) {
                        null
                    } catch (e: FileNotFoundException) {
                        null
                    } finally {
                        // Closes the stream on every path, including when parsing fails.
                        stream?.close()
                    }
                }
            }
            3 -> {
                val firstItem = target as FileViewType.AudioFileConvertType
                VideoAction.getInstance().getAudioInfo(firstItem.audioFile.path)
            }
            else -> {
                val activity = target as VideoMergerActivity
                // Copies the bundled asset into the app's files directory and returns the copy's
                // absolute path. The use block closes the asset stream afterwards.
                val file = File(activity.filesDir, "mute.mp3")
                activity.assets.open("mute.mp3").use { it.copyStreamToFile(file) }
                file.absolutePath
            }
        }
    }
}
