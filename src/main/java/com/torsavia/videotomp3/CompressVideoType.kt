package com.torsavia.videotomp3

/**
 * Compression presets: percentScale scales both the frame size and the video bitrate.
 * CUSTOM starts at MEDIUM's scale and is changed with the seek bar.
 */
enum class CompressVideoType(val rawName: String, val percentScale: Int) {
    SMALL("Small", 30),
    MEDIUM("Medium", 50),
    LARGE("Large", 70),
    CUSTOM("Custom", 50)
}
