/*
 * Wraps the vocal remover server and file downloads in RxJava Singles. aiVocalRemoverPro uploads
 * an audio file as multipart data, reporting upload progress, then asks the server to remove
 * vocals from the uploaded file using parameters read from preferences. downloadFile runs a
 * download task only after a network check passes.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import android.content.Context
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.RxNetwork
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.ProgressCallBack
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.UploadRequestBody
import hn.com.set_ringtone.ringtone_maker.mp3.model.VocalRemoverParams
import hn.com.set_ringtone.ringtone_maker.mp3.repository.VocalRemoverRepository
import hn.com.set_ringtone.ringtone_maker.mp3.service.VocalRemoverService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody

class VocalRemoverRepositoryImpl(
    private val context: Context,
    private val vocalRemoverService: VocalRemoverService,
    private val appPreference: AppPreference
) : VocalRemoverRepository {

    override fun aiVocalRemoverPro(file: AudioFile, progressCallBack: ProgressCallBack, processingCallBack: UploadRequestBody.ProcessingCallback): Single<*> {
        val fileBody = UploadRequestBody(file.file, "audio", object : UploadRequestBody.UploadCallback {
            override fun onProgressUpdate(percentage: Int) {
                // Progress is reported with the file path so the caller can tell which file a
                // percentage belongs to.
                progressCallBack.onProgress(file.path, percentage)
            }
        })

        // The server reads the upload from the form field named fileName, sent with the file's own
        // name.
        val part =
            MultipartBody.Part.createFormData("fileName", file.name, fileBody)


        return vocalRemoverService.uploadFile(part).subscribeOn(Schedulers.io())
            .flatMap { uploadResponse ->
                processingCallBack.onProcessingUpdate(file.path, 0)

                // Parameters come from JSON kept in preferences; when parsing yields null,
                // VocalRemoverParams.DEFAULT is used.
                val params = JsonHelper.parseObject(VocalRemoverParams::class.java, appPreference.vocalRemoverParams) ?: VocalRemoverParams.DEFAULT

                // Removal refers to the file by the name the upload response returned, not by the
                // local name.
                vocalRemoverService.removeVocal(uploadResponse.file_name, params.vocal_remover_data.action, params.vocal_remover_data.key, params.vocal_remover_data.web).subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())

    }

    override fun downloadFile(fileName: String, urlDownload: String, function: (Int) ->Unit): Single<*> {
        return RxNetwork.checkNetwork(context).flatMap {
            // The task runs as a callable on the io scheduler, and its return value becomes the
            // Single's result.
            Single.fromCallable(FileRepositoryTask(1, urlDownload, fileName, function)
            ).subscribeOn(Schedulers.io())
        }
    }

    // Reports the download percentage only when it changes
    private inner class DownloadProgressCallback(private val ref: Ref.IntRef, private val function: (Int) -> Unit) :
        (Long, Long) -> Unit {
        override fun invoke(downloaded: Long, total: Long) {
            // Skipping total of 0 or less avoids dividing by zero. For example 512 of 2048 bytes
            // gives 512*100/2048 = 25; further calls that still give 25 do not call function
            // again.
            if (total > 0) {
                val percentage = (downloaded * 100 / total).toInt()
                if (ref.element != percentage) {
                    ref.element = percentage
                    function(percentage)
                }
            }
        }
    }
}
