package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

/**
 * An empty no-argument callback: invoking it has no effect.
 */
internal object ReplaceResultNoOp : () -> Unit {
    override fun invoke() {
    }
}
