/*
 * Handles the convert or download action of a vocal-remover row, choosing what to do from that
 * row's VocalDownloadState. A row that has not started begins a download, and its progress,
 * success and failure go to the DownloadVocal callbacks. A completed row loads the downloaded file
 * and opens the info dialog, and a failed row shows an alert. Each subscription is added to the
 * activity's compositeDisposable and observed on the main thread.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showAlertDialog
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.VocalDownloadState
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.VocalRemoverRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ConvertActionHandler(private val activity: ResultActivity) :
    (AudioFile, VocalDownloadState, String) -> Unit {
    override fun invoke(
        audioFile: AudioFile,
        vocalRemoveState: VocalDownloadState,
        downloadedPath: String
    ) {

        when (vocalRemoveState) {
            VocalDownloadState.NO_START -> {
                // activity.viewModel is cast to VocalRemoverRepositoryImpl, so it must be that
                // type or this throws ClassCastException. The file's path is used as the download
                // URL, and the result is cast to String for the success consumer.
                activity.compositeDisposable.add(
                    (activity.viewModel as VocalRemoverRepositoryImpl).downloadFile(
                        fileName = audioFile.fileNameForVocalRemover,
                        urlDownload = audioFile.path,
                        function = DownloadVocalProgressCallback(activity, audioFile)
                    )
                        .map { it as String }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            DownloadVocalSuccessConsumer(activity, audioFile), DownloadVocalErrorConsumer(activity, audioFile)
                        )
                )
            }

            VocalDownloadState.DOWNLOADING -> {
                // Already downloading, only notify the user
                ToastUtil.showToast(activity, activity.getString(R.string.txt_downloading))
            }

            VocalDownloadState.COMPLETE -> {
                val showInfoDialog = ShowInfoDialogAction(activity)
                // Success and error both end in the info dialog; on error,
                // AudioFileFromPathErrorConsumer builds the file from downloadedPath itself.
                activity.compositeDisposable.add((activity.fileRepository as FileRepositoryImpl).getAudioFileFromPath(downloadedPath)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AudioFileFromPathSuccessConsumer(showInfoDialog), AudioFileFromPathErrorConsumer(downloadedPath, showInfoDialog))
                )
            }

            // A failed download only shows an alert here; it is not restarted.
            VocalDownloadState.ERROR -> {
                activity.showAlertDialog(
                    activity.getString(R.string.txt_alert),
                    activity.getString(R.string.txt_error_download)
                )
            }

            else -> {}
        }
    }
}
