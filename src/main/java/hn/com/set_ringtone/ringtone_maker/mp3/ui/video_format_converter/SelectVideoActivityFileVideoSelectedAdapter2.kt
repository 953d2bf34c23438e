/*
 * Factory that builds a new FileAdapter each time it is invoked, so no instance is shared between
 * callers.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter

internal object SelectVideoActivityFileVideoSelectedAdapter2: () -> FileAdapter {
    override fun invoke(): FileAdapter {
        return FileAdapter()
    }


}
