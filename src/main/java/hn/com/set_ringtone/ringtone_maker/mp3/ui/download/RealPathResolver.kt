/*
 * Single source that emits the file path for a download input, with mode choosing how input is
 * read.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.download

import android.net.Uri
import hn.com.set_ringtone.ringtone_maker.mp3.helper.FileUtils
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.scanFile
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class RealPathResolver(
    val activity: DownloadActivity, val input: Comparable<*>, val mode: Int
) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        when (mode) {
            // Mode 0 treats input as a string; the emitter and url go to RealPathCallback through
            // scanFile, so the result is emitted there and not here.
            0 -> {
                val url = input as String
                activity.scanFile(url, RealPathCallback(emitter, url))
            }

            else -> {
                // Any other mode casts input to a Uri, so a non-Uri input throws a
                // ClassCastException.
                val uri = input as Uri
                val filePath = FileUtils.getRealPath(activity, uri)
                // An empty resolved path is reported as an error instead of being emitted.
                if (filePath.isEmpty()) {
                    emitter.onError(Throwable("File path not found"))
                } else {
                    emitter.onSuccess(filePath)
                }
            }
        }
    }
}
