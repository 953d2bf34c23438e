package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

/**
 * The mixer view's drag listener on its seek bar: a drag reports the new position through
 * onScrolling, and the seek bar reads the view back through it while scrolling.
 */
class SetupMoveListener(val audioMixerView: AudioMixerView) : AudioMixSeekBar.PlayerSeekDragListener {
    override fun onDrag(mDownX: Float) {
        audioMixerView.onScrolling?.invoke(mDownX, true)
    }
}
