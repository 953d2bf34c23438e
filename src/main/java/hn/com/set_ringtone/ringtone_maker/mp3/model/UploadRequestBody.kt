/*
 * Streams a file as an OkHttp request body and reports upload progress through UploadCallback.
 * OkHttp asks for contentLength and contentType, then calls writeTo. writeTo copies the file to
 * the sink in buffer-sized chunks and notifies the callback each time the whole-number percentage
 * changes.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import java.io.File
import java.io.FileInputStream

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class UploadRequestBody(
    private val file: File,
    private val contentType: String,
    private val callback: UploadCallback
) : RequestBody() {

    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        // Appends "/mpeg" to the given type, so "audio" yields audio/mpeg; an unparsable result
        // gives null.
        return "$contentType/mpeg".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        val length = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val fileInputStream = FileInputStream(file)
        var uploaded = 0L
        var lastProgress = 0
        fileInputStream.use { inputStream ->
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                // Report only when the whole-percent value changes
                val progress = (100 * uploaded / length).toInt()
                if (lastProgress != progress) {
                    callback.onProgressUpdate(progress)
                    lastProgress = progress
                }
                // The count grows only after the percent check, so progress reflects bytes sent
                // before this chunk: a 10000-byte file read in 2048-byte chunks reports 20, 40, 61
                // and 81.
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
        }
    }

    interface ProcessingCallback {
        fun onProcessingUpdate(chunk: String?, i: Int)
    }

    inner class ProgressUpdater(
        private val uploaded: Long,
        private val total: Long
    ) : Runnable {
        override fun run() {
            callback.onProgressUpdate((100 * uploaded / total).toInt())
        }
    }

    interface UploadCallback {
        fun onProgressUpdate(percentage: Int)
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
