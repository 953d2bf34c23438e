/*
 * Runs one media job per subscription of an RxJava Single, chosen by the integer type: merging
 * videos, merging audio into an mp3, renaming an audio file, or downloading a file from Firebase
 * Storage. The general constructor takes its input, output and extra object as Any, and each
 * branch casts them to the type it needs. A mismatched combination therefore fails with a
 * ClassCastException only at subscribe time. The merge branches run on the subscribing thread and
 * emit the output path when the merge call returns zero. Rename and download finish later, from
 * scan callbacks or task listeners.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import android.os.Parcelable
import android.net.Uri

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageTask
import com.torsavia.videotomp3.DataForMergeAudio
import com.torsavia.videotomp3.DataForMergeVideo
import com.torsavia.videotomp3.VideoAction

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.createOutputFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.scanFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.ProgressCallBack
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

import java.io.File

import timber.log.Timber

class MediaTaskSubscriber : SingleOnSubscribe<Any> {

    /**
     * What these fields hold depends on the type. Input is the merge data, the AudioFile or the
     * file name. Output is the destination path or the storage folder. ExtraData is the progress
     * callback or a repository.
     */
    val type: Int
    val input: Any
    val output: String?
    val extraData: Any

    constructor(
        data: Any,
        output: String?,
        callBack: Any,
        type: Int
    ) {
        this.input = data
        this.output = output
        this.extraData = callBack
        this.type = type
    }

    /**
     * This is the download constructor. Type 3 always reaches the else branch, with output as the
     * storage folder and input as the file name.
     */
    constructor(
        folderSave: String,
        fileName: String,
        repositoryImpl: FirebaseRepositoryImpl
    ) {
        this.type = 3
        this.output = folderSave
        this.input = fileName
        this.extraData = repositoryImpl
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (type) {
            // merge videos into the output path
            1 -> {
                val videoData = input as DataForMergeVideo
                val callBack = extraData as ProgressCallBack
                val videoAction = VideoAction.getInstance()
                val result = videoAction.mergeVideo(
                    videoData.listVideoInfo,
                    output!!,
                    videoData,
                    callBack
                )
                // Zero means success. Any other code is turned into a message by
                // getNativeErrorMessage, and that message becomes the error.
                if (result == 0) {
                    emitter.onSuccess(output)
                } else {
                    emitter.onError(Throwable(VideoAction.getInstance().getNativeErrorMessage(result)))
                }
            }

            // merge audio files into an mp3 at the output path
            0 -> {
                val audioData = input as DataForMergeAudio
                val callBack = extraData as ProgressCallBack
                val videoAction = VideoAction.getInstance()
                val result = videoAction.mergeToMp3(
                    audioData.listPath,
                    output!!,
                    audioData,
                    callBack
                )
                if (result == 0) {
                    emitter.onSuccess(output)
                } else {
                    emitter.onError(Throwable(VideoAction.getInstance().getNativeErrorMessage(result)))
                }
            }

            // rename the audio file to the output path
            2 -> {
                val audioFile = input as AudioFile
                val repository = extraData as FileRepositoryImpl
                val file = audioFile.file
                // renameTo reports failure by returning false, and that becomes the error. After a
                // successful rename both the new path and the old path are scanned. Only the
                // old-path scan carries the callback that completes the emitter; file.path still
                // gives the old path because a File object does not change when renamed.
                if (file.renameTo(File(output!!))) {
                    repository.context.scanFile(output, null)
                    repository.context.scanFile(file.path, callback = RenameFileCallback(emitter))
                } else {
                    emitter.onError(Throwable("Rename fail!"))
                }
            }

            // download a ringtone from storage unless it is already saved
            else -> {
                val folderSave = output!!
                val fileName = input as String
                val repository = extraData as FirebaseRepositoryImpl
                val storage = FirebaseStorage.getInstance().reference
                Timber.d("AAAAA folder download = $folderSave/$fileName")
                // The folder and name joined by a slash form the remote storage path. The local
                // target comes from createOutputFile with the same two parts.
                val mountainImagesRef = storage.child("$folderSave/$fileName")

                val previewFile = repository.context.createOutputFile(folderSave, fileName)
                // A local copy that exists, is non-empty and is readable is reused. Its absolute
                // path is emitted and no download starts.
                if (previewFile.exists() && previewFile.length() > 0 && previewFile.canRead()) {
                    emitter.onSuccess(previewFile.absolutePath)
                } else {
                    val uri = Uri.fromFile(previewFile)
                    // getFile queues the download on the storage scheduler
                    val downloadTask: StorageTask<FileDownloadTask.TaskSnapshot> =
                        mountainImagesRef.getFile(uri)
                    val onDownloaded = DownloadRingtoneCallback(emitter = emitter, previewFile = previewFile)
                    // On success, DownloadRingtoneCallback receives the snapshot along with the
                    // local file captured above. On failure, the task's exception goes straight to
                    // the emitter.
                    downloadTask.addOnSuccessListener(OnSuccessListener<FileDownloadTask.TaskSnapshot> { onDownloaded.invoke(it) })
                    downloadTask.addOnFailureListener(OnFailureListener { emitter.onError(it) })
                }
            }
        }
    }

}
