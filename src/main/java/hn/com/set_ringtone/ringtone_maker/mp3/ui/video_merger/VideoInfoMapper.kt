/*
 * Maps a files string to its list of video info. It casts the activity's FFmpeg repository to
 * FFMpegRepositoryImpl and calls getVideoInfos.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import com.torsavia.videotomp3.VideoInfo
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FFMpegRepositoryImpl
import io.reactivex.rxjava3.functions.Function

class VideoInfoMapper(private val activity: VideoMergerActivity) : Function<String, List<VideoInfo>> {
    override fun apply(filesString: String): List<VideoInfo> {
        return (activity.ffmpegRepository as FFMpegRepositoryImpl).getVideoInfos(filesString)
    }
}
