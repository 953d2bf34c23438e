/*
 * RxJava consumer that stores each received path as the mute audio path in app preferences.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import io.reactivex.rxjava3.functions.Consumer

class MutePathSaver(private val activity: VideoMergerActivity) : Consumer<String> {
  override fun accept(path: String) {
    activity.appPreference.muteAudioPath = path
  }
}
