/*
 * Applies a rename result to the file list: when the stream emits the renamed file, the matching
 * row in the shared adapter is updated in place and redrawn.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

import io.reactivex.rxjava3.functions.Consumer

internal class FileRenameConsumer(
  private val adapter: FileAdapter,
  private val audioFile: AudioFile
) : Consumer<AudioFile> {

  override fun accept(file: AudioFile) {
    // Rows are matched by the path of the file held since construction, not the emitted one, so if
    // the path changes a second call on this consumer finds nothing.
    val positionRename = adapter.items.indexOfFirst {
      it is FileViewType.AudioFileType
          && it.audioFile.path == audioFile.path
    }
    // No matching row leaves the list untouched.
    if (positionRename != -1) {
      adapter.items.run {
        val audioFileItem = this[positionRename] as FileViewType.AudioFileType
        audioFileItem.audioFile = file
        adapter.notifyItemChanged(positionRename)
      }
    }
  }
}
