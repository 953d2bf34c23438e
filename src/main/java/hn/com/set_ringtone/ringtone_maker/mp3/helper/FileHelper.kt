package hn.com.set_ringtone.ringtone_maker.mp3.helper

import android.content.Context
import android.net.Uri
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.copyStreamToFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.getToolOutputFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import timber.log.Timber
import java.io.File

/**
 * Brings a picked or shared file (a content Uri) into the app: a copy is written to the tool's
 * folder, under the file's own name, for the tool to work on.
 */
object FileHelper {
    fun copyFromUri(context: Context, uri: Uri, toolType: ToolType): File {
        val name = File(context.getDisplayName(uri).orEmpty()).name.takeUnless { it == "." || it == ".." }.orEmpty()
            .ifBlank { "file_${System.currentTimeMillis()}" }
        val target = File(getToolOutputFile(toolType, File(name).nameWithoutExtension).parentFile, name)
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("Cannot open $uri")
        copyStreamToFile(input, target)
        return target
    }

    /** Like [copyFromUri], but a Uri that cannot be read gives null. */
    fun getFileFromUri(context: Context, uri: Uri, toolType: ToolType): File? =
        try {
            copyFromUri(context, uri, toolType)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
}
