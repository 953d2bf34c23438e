/*
 * Rx success callback that replaces the contents of the fragment's file adapter with a mapped row
 * list.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import io.reactivex.rxjava3.functions.Consumer

internal class LoadAudioResultConsumer(
  private val fragment: HomeFragment
) : Consumer<List<FileViewType>> {
  override fun accept(list: List<FileViewType>) {
    // Clearing before adding keeps rows from an earlier load from piling up when the list loads
    // again.
    fragment.fileAdapter.clearItems()
    fragment.fileAdapter.addItems(list)
  }
}
