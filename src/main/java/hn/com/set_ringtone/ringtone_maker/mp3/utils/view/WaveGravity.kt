package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

/**
 * Where the bars of a [WaveformMixView] stand: grown from the top, the middle or the bottom.
 */
enum class WaveGravity {
    TOP,
    CENTER,
    BOTTOM
}
