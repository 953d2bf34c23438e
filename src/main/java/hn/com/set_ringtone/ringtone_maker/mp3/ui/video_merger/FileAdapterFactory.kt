/*
 * A factory function that builds a new FileAdapter each time it is invoked.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter

class FileAdapterFactory : () -> FileAdapter {
    override fun invoke(): FileAdapter {
        return FileAdapter()
    }
}
