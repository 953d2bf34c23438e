/*
 * Rx success callback that builds a SelectAudioFromMainActivity carrying the fragment's tool type
 * under EXTRA_TOOL_TYPE and pushes it through the fragment.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.os.Bundle
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio.SelectAudioFromMainActivity
import io.reactivex.rxjava3.functions.Consumer

internal class OpenSelectAudioConsumer(
  private val fragment: HomeFragment
) : Consumer<Boolean> {
  /**
   * The emitted flag is never checked, so the select-audio screen opens for true and false alike.
   */
  override fun accept(isPermission: Boolean) {
    val selectAudio = SelectAudioFromMainActivity()
    val bundle = Bundle()
    bundle.putSerializable("EXTRA_TOOL_TYPE", fragment.toolType)
    selectAudio.arguments = bundle
    fragment.pushFragment(selectAudio)
  }
}
