/*
 * Default onProgress for converters that are also a ConvertWorker, since the cast fails for any
 * other implementer; progress from 1 to 100 goes to reportProgress with a fixed message.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg

import com.torsavia.videotomp3.ConvertListener
import hn.com.set_ringtone.ringtone_maker.mp3.service.ConvertWorker

import timber.log.Timber

interface ProgressCallBack : ConvertListener {
    override fun onProgress(
        path: String,
        progress: Int,
    ) {
        val worker = this as ConvertWorker
        Timber.d("AAAAAA ==> path =$path, message = ${"Converting..."}")
        if (progress in 1..100) {
            worker.reportProgress(
                progress = progress,
                path = path,
                msg = "Converting..."
            )
        }
    }
}
