/*
 * Resolves the given Uri to a File through FileHelper with the video converter tool type, wrapped
 * as a Callable whose result is that File or null.
 */
package app.converting

import android.net.Uri
import hn.com.set_ringtone.ringtone_maker.mp3.helper.FileHelper
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity
import java.io.File
import java.util.concurrent.Callable

class UriFileLoader(
    val activity: SelectVideoActivity,
    val uri: Uri,
) : Callable<File?> {
    override fun call(): File? {
        // The activity is passed as the context FileHelper works with.
        return FileHelper.getFileFromUri(activity, uri, ToolType.VIDEO_CONVERTER)
    }
}
