package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import kotlin.jvm.internal.Lambda

/**
 * Runs when the end handle can't move by a step: the reason is shown as a toast.
 */
internal class AudioCutterViewOnEndTextAction2(
    val view: AudioCutterView
) : Lambda<Unit>(1), ((String) -> Unit) {
    override fun invoke(message: String) {
        ToastUtil.showToast(view.context, message)
    }
}
