package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.VideoView
import com.torsavia.videotomp3.MergeType
import com.torsavia.videotomp3.VideoFrameSize
import com.torsavia.videotomp3.VideoInfo
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ViewMergeVideoPlayerBinding

/**
 * The merger's preview: two video views in a row (left/right) or a column (top/bottom). In
 * sequence mode only the first one plays. Position and duration follow the first video in sequence
 * mode and the longer one (longestVideoIndex, 1 or 2) in the parallel modes.
 */
class NewMergeVideoPlayer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding = ViewMergeVideoPlayerBinding.inflate(LayoutInflater.from(context), this)

    var mergeVideoType = MergeType.SEQUENCE

    var videoInfo1 = VideoInfo.EMPTY

    var videoInfo2 = VideoInfo.EMPTY

    var longestVideoIndex = 1

    /** Frame of each video inside layoutVideos, as the activity computed it for the ratio. */
    val frameSizes = ArrayList<VideoFrameSize>()

    private val followsSecond: Boolean
        get() = mergeVideoType != MergeType.SEQUENCE && longestVideoIndex == 2

    val currentPosition: Int
        get() = if (followsSecond) binding.videoView2.currentPosition else binding.videoView1.currentPosition

    val duration: Long
        get() = (if (followsSecond) videoInfo2 else videoInfo1).duration.toLongOrNull() ?: 0L

    val isPlaying: Boolean
        get() = binding.videoView1.isPlaying || binding.videoView2.isPlaying

    init {
        // Each video plays at the volume its info carries.
        binding.videoView1.setOnPreparedListener { it.setVolume(videoInfo1.volume, videoInfo1.volume) }
        binding.videoView2.setOnPreparedListener { it.setVolume(videoInfo2.volume, videoInfo2.volume) }
    }

    fun setVideoPath1(info: VideoInfo) {
        videoInfo1 = info
    }

    fun pause() {
        binding.videoView1.pause()
        binding.videoView2.pause()
    }
}

/**
 * Ends the video as if it had played through: it stops on its last frame.
 */
fun VideoView.complete() {
    pause()
    seekTo(duration)
}
