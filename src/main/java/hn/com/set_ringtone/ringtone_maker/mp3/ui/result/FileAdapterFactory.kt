/*
 * Function object that returns a new, empty FileAdapter on every call.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter

object FileAdapterFactory : () -> FileAdapter {
    override fun invoke(): FileAdapter {
        return FileAdapter()
    }
}
