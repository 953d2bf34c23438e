/*
 * Rx mapping step that turns a File into a Single created over a FileTaskSingle built from the
 * activity, that file and 1.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import java.io.File

internal class SelectVideoActivityCopyUriToDir2(val activity: SelectVideoActivity): Function<File, Any> {
    override fun apply(t: File): Any {
        val file = t
        return SingleCreate(FileTaskSingle(activity, file, 1))
    }


}
