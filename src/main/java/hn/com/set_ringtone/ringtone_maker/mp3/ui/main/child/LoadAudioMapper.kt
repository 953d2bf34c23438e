/*
 * Rx mapping step that turns a loaded list of AudioFile into AudioFileType rows for the list
 * adapter, with the fragment set as each row's click listener.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import io.reactivex.rxjava3.functions.Function

internal class LoadAudioMapper(
  private val fragment: HomeFragment
) : Function<List<AudioFile>, List<FileViewType>> {
  override fun apply(fileList: List<AudioFile>): List<FileViewType> {
    val list = mutableListOf<FileViewType>()
    // The output keeps the input's size and order: three files give three rows in the same order,
    // and an empty list gives an empty list.
    fileList.forEach { audioFile ->
      list.add(
        FileViewType.AudioFileType(
          isFromResult = false,
          audioFile = audioFile,
          audioClickListener = fragment,
          isGoneMoreAction = false
        )
      )
    }
    return list
  }
}
