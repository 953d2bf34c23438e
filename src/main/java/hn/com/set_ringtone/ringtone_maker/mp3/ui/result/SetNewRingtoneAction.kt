/*
 * Sets one file as the chosen ringtone type. It reloads the file from the repository by path and
 * applies the type through SetRingtoneMapper. The outcome reaches the success or error consumer on
 * the main thread.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SetNewRingtoneAction(
    private val activity: ResultActivity, private val file: AudioFile, private val type: RingtoneSelectType
) : () -> Unit {

    override fun invoke() {
        // An empty path shows a toast and starts no work.
        if (file.path.isEmpty()) {
            ToastUtil.showToast(activity, "File error!")
        } else {
            val fileSingle = activity.fileRepository.getAudioFileFromPath(file.path)
            // The error consumer also receives failures from the lookup step, not only from the
            // set step.
            val setDisposable = fileSingle.flatMap(SetRingtoneMapper(activity, type)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                SetRingtoneSuccessConsumer(activity, type),
                SetRingtoneErrorConsumer(activity)
            )
            // The subscription is held in the screen's composite disposable.
            activity.compositeDisposable.add(setDisposable)
        }
    }
}
