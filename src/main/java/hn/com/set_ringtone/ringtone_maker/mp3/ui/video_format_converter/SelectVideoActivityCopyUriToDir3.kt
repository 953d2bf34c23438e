/*
 * Rx mapping step that looks up the video record for a File by passing its path to the activity's
 * repository, cast to FileRepositoryImpl.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import io.reactivex.rxjava3.functions.Function
import java.io.File

internal class SelectVideoActivityCopyUriToDir3(val activity: SelectVideoActivity): Function<File, Any> {
    override fun apply(t: File): Any {
        val file = t
        return (activity.fileRepository as FileRepositoryImpl).getVideoFileFromPath(
            file.path
        )
    }


}
