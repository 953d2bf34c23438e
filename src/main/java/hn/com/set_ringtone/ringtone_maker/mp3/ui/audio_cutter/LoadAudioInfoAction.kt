/*
 * Asks ffmpegRepository for audio info on the activity's path and hands the result, on the main
 * thread, to AudioInfoConsumer, or the error to AudioInfoErrorLogger.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class LoadAudioInfoAction(private val activity: AudioCutterActivity) : () -> Unit {
    override fun invoke() {
        activity.compositeDisposable.add(
            activity.ffmpegRepository.getAudioInfo(activity.path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AudioInfoConsumer(activity), AudioInfoErrorLogger)
        )
    }
}
