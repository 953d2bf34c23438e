package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import android.app.Activity
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData

/**
 * Single-select tools: the picked video (the last one copied in) is saved as the result for Home,
 * which opens the tool, and the picker closes.
 */
internal class SelectVideoActivityOpenNextScreen1(val activity: SelectVideoActivity): () -> Unit {
    override fun invoke() {
        activity.appPreference.saveResultData(ResultData(activity.toolType, activity.appPreference.lastVideoPath))
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
