/*
 * Rx mapping step that, for each emitted flag, stores the bound AudioFile through the fragment's
 * repository and emits the insert call's result.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import io.reactivex.rxjava3.functions.Function

internal class OpenAudioNextScreenMapper(
  private val fragment: HomeFragment,
  private val audioFile: AudioFile
) : Function<Boolean, Any> {
  /**
   * fileRepository must be a FileRepositoryImpl: any other type fails the cast with
   * ClassCastException, and Rx then sends it down the stream as an error.
   */
  override fun apply(isPermission: Boolean): Any =
    (fragment.fileRepository as FileRepositoryImpl).insertAudioFile(audioFile)
}
