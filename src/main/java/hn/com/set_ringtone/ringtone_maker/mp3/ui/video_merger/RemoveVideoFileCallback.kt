/*
 * Removes a video from the merge list. When the adapter holds exactly two items, a toast is shown
 * and nothing is deleted. Otherwise the file is deleted through the repository, the result is
 * observed on the main thread, and the videos are reloaded on completion or the error is logged.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RemoveVideoFileCallback(private val activity: VideoMergerActivity) :
    (Int, AudioFile) -> Unit {

    override fun invoke(position: Int, fileConvert: AudioFile) {
        // Only a count of exactly 2 blocks the removal. Any other count goes on to delete.
        if (activity.fileVideoSelectedAdapter.itemCount == 2) {
            ToastUtil.showToast(
                activity,
                activity.getString(R.string.txt_please_keep_at_least_2_files)
            )
        } else {
            (activity.fileRepository as FileRepositoryImpl)
                .deleteAudioFile(fileConvert)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteVideoDoneConsumer(activity), DeleteVideoErrorConsumer)
                .also {
                    // Kept in the activity's compositeDisposable so the pending delete can be
                    // disposed together with the activity's other subscriptions.
                    activity.compositeDisposable.add(it)
                }
        }
    }
}
