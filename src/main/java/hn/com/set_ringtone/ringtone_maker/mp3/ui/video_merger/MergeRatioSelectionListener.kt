/*
 * Applies the ratios chosen in the ratio dialog to the activity. It replaces ratioOptions and
 * refreshes, then resizes every resolution option to the selected ratio, keeping dimensions even.
 * For ratio_11 it may also append an Original entry, then refreshes again and re-prepares the
 * player.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeRatio
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeResolution

import com.torsavia.videotomp3.widthFromHeight
import com.torsavia.videotomp3.heightFromWidth

internal class MergeRatioSelectionListener(private val activity: VideoMergerActivity) :
    (List<MergeRatio>) -> Unit {
    override fun invoke(newOptions: List<MergeRatio>) {
        activity.apply {
            ratioOptions.clear()
            this.ratioOptions.addAll(newOptions)
            refreshMergeOptions()
            val selectedRatio=mergeRatio
            // Width over height as a float, e.g. 16:9 gives about 1.78; the 1f avoids integer
            // division.
            val ratio = selectedRatio.ratioWidth * 1f / selectedRatio.ratioHeight

            var add3 = false
            resolutionOptions.forEach { option ->
                if ("ratio_11" == selectedRatio.text && "resolution_3" == option.idText) {
                    option.update(option.resolutionWidth2, option.resolutionHeight2)
                    // the original resolution keeps its size and is not matched below
                    return@forEach
                }
                // Landscape ratios keep resolutionHeight2 as the height and derive the width;
                // other ratios, square included, use resolutionHeight2 as the width and derive the
                // height.
                if (selectedRatio.ratioWidth > selectedRatio.ratioHeight) {
                    val maxH = option.resolutionHeight2.toFloat()
                    var resWidth = widthFromHeight(ratio, maxH)
                    // An odd result is bumped up by one, e.g. 1279 becomes 1280, so both
                    // dimensions stay even.
                    if (resWidth % 2 != 0) resWidth++
                    option.update(resWidth, maxH.toInt())
                } else {
                    val newResWidth2 = option.resolutionHeight2.toFloat()
                    var newResHeight2 = heightFromWidth(newResWidth2, ratio)
                    if (newResHeight2 % 2 != 0) newResHeight2++
                    option.update(newResWidth2.toInt(), newResHeight2)
                }

                // add3 records whether any updated option already equals the selected ratio's own
                // width and height.
                if (!add3 && option.resolutionWidth2 == selectedRatio.ratioWidth && option.resolutionHeight2 == selectedRatio.ratioHeight) {
                    add3 = true
                }
            }

            // The Original entry is appended only for ratio_11, when the last option is not
            // already resolution_3 and no option matched, so repeated selections add no duplicate.
            if ("ratio_11" == selectedRatio.text && (resolutionOptions.lastOrNull()?.idText != "resolution_3" && !add3)) {
                resolutionOptions.add(
                    MergeResolution(
                        false,
                        "resolution_3",
                        selectedRatio.ratioWidth,
                        selectedRatio.ratioHeight,
                        selectedRatio.ratioWidth,
                        selectedRatio.ratioHeight,
                        "Original"
                    )
                )
            }

            refreshMergeOptions()
            preparePlayer(null)
        }
    }
}
