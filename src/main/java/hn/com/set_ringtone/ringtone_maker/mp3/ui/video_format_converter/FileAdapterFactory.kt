/*
 * Supplies a new, empty FileAdapter each time it is invoked.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter

class FileAdapterFactory: () -> FileAdapter {
    override fun invoke(): FileAdapter {
        val adapter = FileAdapter()
        return adapter
    }
}
