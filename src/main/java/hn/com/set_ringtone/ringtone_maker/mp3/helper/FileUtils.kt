package hn.com.set_ringtone.ringtone_maker.mp3.helper

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns

/**
 * Prefers the external cache dir; only when it is null is a VideoToMp3/.cache path built, inside
 * app cache on Android 11+, else under shared storage. Empty when both are null.
 */
fun Context.getVideoCachePath(): String = externalCacheDir?.absolutePath ?: cacheDir?.run {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        "$absolutePath/VideoToMp3/.cache"
    } else {
        "${Environment.getExternalStorageDirectory()!!.absolutePath}/VideoToMp3/.cache"
    }
} ?: ""


// Returns "" when the query fails or the name is missing, null when the cursor has no rows.
@SuppressLint("Range")
fun Context.getDisplayName(uri: Uri): String? {
    val cursor = contentResolver.query(uri, null, null, null, null) ?: return ""
    return cursor.use {
        val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (it.count > 0 && it.moveToFirst()) {
            (if (it.isNull(columnIndex)) null else it.getString(columnIndex)) ?: ""
        } else {
            null
        }
    }
}

/**
 * Paths on the device for the content Uris the pickers and shares hand to the app.
 */
object FileUtils {
    /** The file path behind [uri]; "" when it has none the app can read. */
    fun getRealPath(context: Context, uri: Uri): String {
        if (uri.scheme == "file") return uri.path.orEmpty()
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && it.moveToFirst() && !it.isNull(column)) it.getString(column) else ""
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** The path of a picked image; "" when it has none. */
    fun getImageRealPath(context: Context, uri: Uri): String = getRealPath(context, uri)
}
