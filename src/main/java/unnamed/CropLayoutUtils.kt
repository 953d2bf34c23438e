/*
 * Computes pixel sizes and offsets that place one or two video frames inside a fixed output area.
 * A single frame is fitted by width or by height and then centered. Two frames are placed side by
 * side with a shared height, or stacked with a shared width. Any rounding remainder goes into one
 * of the two frames so that together they fill the target length exactly. Each computed size is
 * passed, together with its source size, to validateRatio.
 */
package unnamed

import android.text.TextUtils
import com.torsavia.videotomp3.VideoFrameSize
import com.torsavia.videotomp3.checkValue
import com.torsavia.videotomp3.fitLength
import com.torsavia.videotomp3.scaleLength
import com.torsavia.videotomp3.scaleLengthExact
import kotlin.math.min

object CropLayoutUtils {

    // ══════════════════════════════════════════════════════════
    // SINGLE
    // ══════════════════════════════════════════════════════════

    @JvmStatic
    fun computeCropRect(
        srcW: Int, srcH: Int,
        targetW: Int, targetH: Int
    ): VideoFrameSize {
        // The width fit is tried first, and the height scale is used only when the width-fit
        // height would exceed targetH.
        val scaleW = targetW * 1f / srcW
        val scaleH = targetH * 1f / srcH

        var scaledH = checkValue(scaleLength(srcH.toFloat(), scaleW))
        var scaledW = targetW

        if (scaledH > targetH) {
            scaledW = checkValue(scaleLength(srcW.toFloat(), scaleH))
            scaledH = targetH
        }

        // Only the axis with slack is centered. For example, with targetW 1000, scaledW 800 and
        // scaledH equal to targetH, offsetX is (1000 - 800) / 2 = 100 and offsetY stays 0.
        val offsetX = if (scaledH == targetH && scaledW < targetW)
            (targetW - scaledW) / 2 else 0

        val offsetY = if (scaledW == targetW && scaledH < targetH)
            (targetH - scaledH) / 2 else 0

        return VideoFrameSize(scaledW, scaledH, offsetX, offsetY)
    }

    // ══════════════════════════════════════════════════════════
    // HORIZONTAL DOUBLE
    // ══════════════════════════════════════════════════════════

    @JvmStatic
    fun computeSplitLayoutH(
        srcW0: Int, srcH0: Int,
        srcW1: Int, srcH1: Int,
        targetW: Int, maxLayoutHeight: Int
    ): List<VideoFrameSize> {

        // Sum of the two width-to-height ratios, which is the total width per unit of the shared
        // height.
        val ratioSum = srcW1 * 1f / srcH1 + srcW0 * 1f / srcH0
        // Height shared by both frames, never above maxLayoutHeight.
        val height = min(checkValue(fitLength(targetW, ratioSum)), maxLayoutHeight)

        var w0 = checkValue(scaleLength((height * 1f) / srcH0, srcW0.toFloat()))
        var w1 = checkValue(scaleLength((height * 1f) / srcH1, srcW1.toFloat()))

        // Give the rounding remainder to the side whose exact width had the smaller fraction
        if (height < maxLayoutHeight && w0 + w1 != targetW) {
            val exactW0 = scaleLengthExact((height * 1f) / srcH0, srcW0.toFloat())
            val diff0   = exactW0 - exactW0.toInt()

            val exactW1 = scaleLengthExact((height * 1f) / srcH1, srcW1.toFloat())
            val diff1   = exactW1 - exactW1.toInt()

            // Example: exact widths of 499.3 and 500.6 give diff0 0.3 and diff1 0.6, so w1 becomes
            // targetW - w0. On a tie, w1 is also the width that gets adjusted.
            if (diff0 <= diff1) w1 = targetW - w0
            else w0 = targetW - w1
        }

        val x0: Int; val x1: Int; val y: Int

        // At the cap, the pair is centered horizontally in the leftover width. Otherwise it starts
        // at x 0 and is centered vertically; for example, maxLayoutHeight 1080 with height 900
        // gives y 90.
        if (height == maxLayoutHeight) {
            val freeX = (targetW - w0 - w1) / 2
            x0 = freeX; x1 = freeX + w0; y = 0
        } else {
            y = (maxLayoutHeight - height) / 2; x0 = 0; x1 = w0
        }

        validateRatio(srcW0, srcH0); validateRatio(w0, height)
        validateRatio(srcW1, srcH1); validateRatio(w1, height)

        return listOf(
            VideoFrameSize(w0, height, x0, y),
            VideoFrameSize(w1, height, x1, y)
        )
    }

    // ══════════════════════════════════════════════════════════
    // VERTICAL DOUBLE
    // ══════════════════════════════════════════════════════════

    @JvmStatic
    fun computeSplitLayoutV(
        srcW0: Int, srcH0: Int,
        srcW1: Int, srcH1: Int,
        maxLayoutWidth: Int, targetH: Int
    ): List<VideoFrameSize> {

        // Mirror of the horizontal split with width and height swapped: the ratios are height per
        // width, and both frames share one width.
        val ratioSum = srcH1 * 1f / srcW1 + srcH0 * 1f / srcW0
        val width = min(checkValue(fitLength(targetH, ratioSum)), maxLayoutWidth)

        var h0 = checkValue(scaleLength((width * 1f) / srcW0, srcH0.toFloat()))
        var h1 = checkValue(scaleLength((width * 1f) / srcW1, srcH1.toFloat()))

        // Give the rounding remainder to the side whose exact height had the smaller fraction
        if (width < maxLayoutWidth && h0 + h1 != targetH) {
            val exactH0 = scaleLengthExact((width * 1f) / srcW0, srcH0.toFloat())
            val diff0   = exactH0 - exactH0.toInt()

            val exactH1 = scaleLengthExact((width * 1f) / srcW1, srcH1.toFloat())
            val diff1   = exactH1 - exactH1.toInt()

            // Same tie rule as the horizontal split: h1 takes the remainder unless h0 has the
            // larger fractional part.
            if (diff0 <= diff1) h1 = targetH - h0
            else h0 = targetH - h1
        }

        val y0: Int; val y1: Int; val x: Int

        if (width == maxLayoutWidth) {
            val freeY = (targetH - h0 - h1) / 2
            y0 = freeY; y1 = freeY + h0; x = 0
        } else {
            x = (maxLayoutWidth - width) / 2; y0 = 0; y1 = h0
        }

        validateRatio(srcW0, srcH0); validateRatio(width, h0)
        validateRatio(srcW1, srcH1); validateRatio(width, h1)

        return listOf(
            VideoFrameSize(width, h0, x, y0),
            VideoFrameSize(width, h1, x, y1)
        )
    }

    // ══════════════════════════════════════════════════════════
    // HELPERS
    // ══════════════════════════════════════════════════════════

    @JvmStatic
    fun validateRatio(width: Int, height: Int) {
        // A zero height skips the check, so the call has no effect.
        if (height != 0) {
            checkValue(width * 1.0f, height * 1.0f, 4)
        }
    }

    /**
     * Returns [default], or "[index]" when [name] is empty.
     */
    @JvmStatic
    fun nameOrIndex(index: Int, name: String?, default: String?): String? =
        if (TextUtils.isEmpty(name)) "[$index]" else default

}
