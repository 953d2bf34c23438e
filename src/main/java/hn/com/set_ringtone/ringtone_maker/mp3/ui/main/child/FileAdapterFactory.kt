/*
 * Supplies a new FileAdapter each time it is invoked, acting as a factory function.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter

internal object FileAdapterFactory : () -> FileAdapter {
  override fun invoke(): FileAdapter = FileAdapter()
}
