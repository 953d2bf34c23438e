/*
 * Runs after a successful set: it turns on the loading dialog first, then lets the screen handle
 * the chosen type.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import io.reactivex.rxjava3.functions.Consumer

class SetRingtoneSuccessConsumer(
    private val activity: ResultActivity, private val type: RingtoneSelectType
) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        activity.loadingDialog.setLoading(true)
        activity.onRingtoneSet(type)
    }
}
