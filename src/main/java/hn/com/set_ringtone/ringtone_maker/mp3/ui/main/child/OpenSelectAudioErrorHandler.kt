/*
 * Rx error callback for the select-audio flow: it opens the same select-audio screen, with the
 * tool type under EXTRA_TOOL_TYPE, and then logs the Throwable to Timber.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.os.Bundle
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio.SelectAudioFromMainActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class OpenSelectAudioErrorHandler(
  private val fragment: HomeFragment
) : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    val selectAudio = SelectAudioFromMainActivity()
    val bundle = Bundle()
    bundle.putSerializable("EXTRA_TOOL_TYPE", fragment.toolType)
    selectAudio.arguments = bundle
    fragment.pushFragment(selectAudio)
    // Logging comes after the push, so the screen is still shown when the upstream call failed.
    Timber.e(throwable)
  }
}
