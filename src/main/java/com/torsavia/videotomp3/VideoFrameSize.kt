package com.torsavia.videotomp3

/**
 * One frame placed in a layout: its size and its offset from the layout's top left corner.
 */
data class VideoFrameSize(val width: Int, val height: Int, val x: Int, val y: Int)
