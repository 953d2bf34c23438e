package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import android.app.Activity
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Single-select tools: the picked video (the last one selected) is saved as the result for Home,
 * which opens the tool, and the picker closes.
 */
internal class SelectVideoActivityOpenNextScreen1(val activity: SelectVideoActivity): () -> Unit {
    override fun invoke() {
        activity.compositeDisposable.add(
            activity.fileRepository.getSelectedVideos()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ videos ->
                    videos.lastOrNull()?.let {
                        activity.appPreference.setResultData2(ResultData(activity.toolType, it.path))
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }, SelectVideoActivityLoadVideo4)
        )
    }
}
