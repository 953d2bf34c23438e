/*
 * Turns the probed info of the chosen videos into the activity's merge state. An empty list does
 * nothing. If any video's audio cannot be encoded, an error dialog names the first such file and
 * the state is left as it was. Otherwise the activity's video list, both volume timelines (mix and
 * sequence), and the ratio and resolution choices are rebuilt, and then the player is prepared
 * with no single preview. Each list is cleared and refilled in place, so anything else holding
 * those list objects sees the new contents.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.stringToInt
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showAlertDialog
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeAudioVolume
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeRatio
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeRatioKt
import java.io.File
import timber.log.Timber

class InitDataFirstCallback(private val activity: VideoMergerActivity) : (List<VideoInfo>) -> Unit {

    override fun invoke(list: List<VideoInfo>) {
        // takeIf gives null for an empty list, so in that case nothing below runs and the activity
        // keeps its old lists.
        list.takeIf { videoInfos ->
            videoInfos.isNotEmpty()
        }?.also { videoInfos ->
            if (list.any { !it.isAudioSupportEncode }) {
                val invalidFile = list.firstOrNull { file -> !file.isAudioSupportEncode }
                if (invalidFile != null) {
                    // On this path only the dialog is shown, and its OK button runs
                    // ShowNoSoundAlertAction. None of the activity's lists are touched, so they
                    // still hold the previous load.
                    activity.showAlertDialog(
                        activity.getString(R.string.error),
                        activity.getString(
                            R.string.txt_alert_merge_video,
                            File(invalidFile.videoPath).name
                        ),
                        R.string.txt_button_ok_merger,
                        onPositive = ShowNoSoundAlertAction(activity),
                    )
                }
            } else {
                activity.videoInfos.clear()
                activity.videoInfos.addAll(videoInfos)
                // This is the length of the sequence timeline. For example, durations 3000, 5000
                // and 2000 sum to 10000.
                val totalDuration = videoInfos.fold(0) { acc, info ->
                    acc + info.duration.stringToInt()
                }
                // This is the length of the mix timeline, because mix tracks all run from 0. In
                // the same example it is 5000, and an empty list would give 0.
                val highestDuration =
                    videoInfos.maxOfOrNull { it.duration.stringToInt() } ?: 0
                val volumesForMix = activity.parallelVolumes.apply { clear() }
                val volumesForSequence = activity.sequenceVolumes.apply { clear() }
                // The fold carries the running end time. Mix entries all start at 0. Sequence
                // entries start where the previous one ends and store their end time in end,
                // e.g. 0–3000, 3000–8000, 8000–10000.
                videoInfos.asSequence().fold(0) { totalPreviousDuration, videoInfo ->
                    val duration = videoInfo.duration.stringToInt()
                    // A mix entry spans 0 to its own duration against highestDuration.
                    // checkedToVolume starts on only for videos whose audio is encodable.
                    volumesForMix.add(
                        MergeAudioVolume(
                            videoPath = videoInfo.videoPath,
                            nameVideo = File(videoInfo.videoPath).name,
                            haveAudio = videoInfo.isAudioSupportEncode,
                            checkedToVolume = videoInfo.isAudioSupportEncode,
                            start = 0,
                            end = duration,
                            total = highestDuration
                        )
                    )
                    // Every sequence entry uses totalDuration as its total, so the last entry's
                    // end equals the total (10000 in the example).
                    volumesForSequence.add(
                        MergeAudioVolume(
                            videoPath = videoInfo.videoPath,
                            nameVideo = File(videoInfo.videoPath).name,
                            haveAudio = videoInfo.isAudioSupportEncode,
                            checkedToVolume = videoInfo.isAudioSupportEncode,
                            start = totalPreviousDuration,
                            end = totalPreviousDuration + duration,
                            total = totalDuration
                        )
                    )
                    return@fold totalPreviousDuration + duration
                }
                // The list is reset to the defaults before the original ratio may be added below,
                // so repeated loads do not stack extra original entries.
                activity.ratioOptions.run {
                    clear()
                    addAll(MergeRatioKt.getListMergeRatio())
                }
                activity.resolutionOptions.run {
                    clear()
                    addAll(MergeRatioKt.getListMergeResolution())
                }
                if (videoInfos.isNotEmpty()) {
                    // The first video's parsed size is both the reference for the sameness check
                    // and the size of the original ratio entry.
                    val videoWidth = videoInfos.first().width.stringToInt()
                    val videoHeight = videoInfos.first().height.stringToInt()
                    // The original ratio is only offered when every video has the first one's size
                    if (videoInfos.all { videoInfo ->
                            videoWidth == videoInfo.width.stringToInt() && videoHeight == videoInfo.height.stringToInt()
                        }
                    ) {
                        // The flag is stored on the activity and read just below to decide whether
                        // the original ratio is inserted.
                        activity.isMerging = true
                    }
                    Timber.d("AAAAAA hasOriginal = ${activity.isMerging}")
                    if (activity.isMerging) {
                        // The entry is placed at index 0 so the original ratio heads the choices,
                        // using the "ratio_11" text key and the first video's width and height.
                        activity.ratioOptions.add(
                            0,
                            MergeRatio(
                                text = "ratio_11",
                                ratioWidth = videoWidth,
                                ratioHeight = videoHeight,
                                icon = R.drawable.ratio_original,
                            )
                        )
                    }
                }
                // This runs after all the lists are rebuilt, so the player is set up from the new
                // state. Passing null means no specific video is previewed.
                activity.preparePlayer(null)
            }
        }
    }
}
