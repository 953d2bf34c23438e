/*
 * Passes each emitted list of video info to the function given when the consumer was built.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import com.torsavia.videotomp3.VideoInfo
import io.reactivex.rxjava3.functions.Consumer

class VideoInfoListConsumer(private val function: (List<VideoInfo>) -> Unit) :
    Consumer<List<VideoInfo>> {
    override fun accept(videoInfos: List<VideoInfo>) {
        function.invoke(videoInfos)
    }
}
