/*
 * After a rename, loads the AudioFile at the new path and, on the main thread, hands it with the
 * adapter and old file to FileRenameConsumer; errors go to ErrorLogConsumer.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RenameFileAction(private val activity: ResultActivity) : (AudioFile, String) -> Unit {
    override fun invoke(oldFile: AudioFile, newFilePath: String) {
        // fileRepository must be a FileRepositoryImpl or the cast throws.
        activity.compositeDisposable.add(activity.fileAdapter.let { adapter ->
            (activity.fileRepository as FileRepositoryImpl)
                .getAudioFileFromPath(newFilePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    FileRenameConsumer(adapter, oldFile),
                    ErrorLogConsumer
                )
        })
    }
}
