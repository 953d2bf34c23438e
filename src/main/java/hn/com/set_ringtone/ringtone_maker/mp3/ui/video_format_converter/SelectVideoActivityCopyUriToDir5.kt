/*
 * Success handler after a file is stored: single-select tools move to the next screen behind an
 * interstitial, others reload the video list.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity.Companion.loadVideo
import hn.com.set_ringtone.ringtone_maker.mp3.model.isTypeSingleSelect
import io.reactivex.rxjava3.functions.Consumer

internal class SelectVideoActivityCopyUriToDir5(val activity: SelectVideoActivity): Consumer<Boolean> {
    override fun accept(t: Boolean) {
            // The Boolean result is ignored; only the tool type picks the branch.
            if (activity.toolType.isTypeSingleSelect) {
                activity.showInterstitialThen(action = SelectVideoActivityOpenNextScreen1(activity))
            } else {
                activity.loadVideo()
            }
    }


}
