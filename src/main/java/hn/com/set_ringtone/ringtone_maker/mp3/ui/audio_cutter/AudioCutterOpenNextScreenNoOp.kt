/*
 * A shared callback that does nothing when invoked and returns Unit.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

internal object AudioCutterOpenNextScreenNoOp : () -> Unit {
	override fun invoke() = Unit
}
