/*
 * Builds a DataForMergeVideo from the activity's selected videos, merge settings and per-video
 * volumes, stores it as JSON in app preferences, then launches ConvertingActivity for the video
 * merger tool after an interstitial. All of this runs inside getListVideoInfo's callback, so
 * nothing happens until that list is delivered.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import com.torsavia.videotomp3.DataForMergeVideo
import com.torsavia.videotomp3.MergeType
import com.torsavia.videotomp3.stringToLong

import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.service.logFirebaseEvent
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType

class MergeVideosAction(private val activity: VideoMergerActivity) : () -> Unit {

  override operator fun invoke() {
    activity.getListVideoInfo { videoInfos ->
    val audioVolumes = activity.getActiveVolumes().map { it.toVolume() }.toMutableList()

    // SEQUENCE maps to output type 5 and every other merge type to 4, and the duration loop below
    // branches on this value rather than on mergeType.
    val outputType = when (activity.mergeType) {
      MergeType.SEQUENCE -> 5
      else -> 4
    }

    // Sequential output lasts the sum of all clips, otherwise the longest clip
    var eachDuration = 0L
    for (videoInfo in videoInfos) {
      val duration = videoInfo.duration.stringToLong()
      // Example: with durations "3000" and "5000", type 4 keeps the maximum, 5000, while type 5
      // falls through to the sum, 8000.
      if (outputType == 4) {
        if (eachDuration < duration) {
          eachDuration = duration
        }
        continue
      }
      eachDuration += duration
    }

    val dataForMergeVideo = DataForMergeVideo(
      "video_merger",
      videoInfos,
      activity.appPreference.muteAudioPath,
      activity.mergeResolution.getWidth(),
      activity.mergeResolution.getHeight(),
      activity.mergeType.rawValue,
      outputType,
      activity.mergeRatio.ratioWidth,
      activity.mergeRatio.ratioHeight,
      eachDuration,
      audioVolumes
    )

    if(videoInfos.size==2){
      activity.logFirebaseEvent("Merge Two File")
    }else{
      activity.logFirebaseEvent("Merge Multiple File")
    }

    activity.appPreference.dataForMergeVideo = JsonHelper.toJson2(dataForMergeVideo)
    activity.showInterstitialThen {
      activity.openNextScreen.launch(ConvertingActivity.createIntent(activity, ToolType.VIDEO_MERGER))
    }
    }
  }
}
