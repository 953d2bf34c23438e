/*
 * Factory returning a fresh FileAdapter instance every time it is invoked.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter

internal object SelectVideoActivityFileAdapter2: () -> FileAdapter {
    override fun invoke(): FileAdapter {
        return FileAdapter()
    }


}
