package hn.com.set_ringtone.ringtone_maker.mp3.repository

import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.ProgressCallBack
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.UploadRequestBody
import io.reactivex.rxjava3.core.Single

/**
 * Vocal removal on the server: upload a file, have its vocals removed, download the result.
 */
interface VocalRemoverRepository {
    fun aiVocalRemoverPro(file: AudioFile, progressCallBack: ProgressCallBack, processingCallBack: UploadRequestBody.ProcessingCallback): Single<*>
    fun downloadFile(fileName: String, urlDownload: String, function: (Int) -> Unit): Single<*>
}
