/*
 * Second step of the ringtone chain: applies the selected type to the reloaded file through the
 * repository.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SetRingtoneMapper(
    private val activity: ResultActivity, private val type: RingtoneSelectType
) : Function<AudioFile, SingleSource<Boolean>> {
    override fun apply(it: AudioFile): SingleSource<Boolean> {
        // The repository's value is discarded and replaced with true.
        return activity.fileRepository.setRingtoneApp(it, type).map { true }
    }

}
