package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

class QualityChangedHandler(
    private val activity: VideoToMp3Activity
) : (Int, Int) -> Unit {
    /**
     * The quality dialog reports positions: frequency 0..4 (8000, 16000, 22050, 44100, 48000 Hz)
     * and channel 0 = stereo, 1 = mono; the editor keeps them in Hz and channel count.
     */
    override fun invoke(frequency: Int, channel: Int) {
        val hertz = listOf(8000, 16000, 22050, 44100, 48000).getOrElse(frequency) { 44100 }
        activity.videoEditor = activity.videoEditor.copy(frequency = hertz, channel = if (channel == 1) 1 else 2)
    }
}
