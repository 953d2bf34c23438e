package unnamed

import com.torsavia.videotomp3.VideoFrameSize

/**
 * Where the merger preview places its videos inside a frame of frameW x frameH.
 */
object VideoFrameCalculator {

    // Two videos side by side, sharing one height.
    fun calculateLeftRight(w1: Int, h1: Int, w2: Int, h2: Int, frameW: Int, frameH: Int): List<VideoFrameSize> =
        CropLayoutUtils.computeSplitLayoutH(w1, h1, w2, h2, frameW, frameH)

    // Two videos one above the other, sharing one width.
    fun calculateTopBottom(w1: Int, h1: Int, w2: Int, h2: Int, frameW: Int, frameH: Int): List<VideoFrameSize> =
        CropLayoutUtils.computeSplitLayoutV(w1, h1, w2, h2, frameW, frameH)

    // One video fitted and centred.
    fun calculateSingle(w: Int, h: Int, frameW: Int, frameH: Int): VideoFrameSize =
        CropLayoutUtils.computeCropRect(w, h, frameW, frameH)
}
