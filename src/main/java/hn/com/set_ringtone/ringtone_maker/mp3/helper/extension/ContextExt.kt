/*
 * Context helpers for unit conversion, permission checks by API level, file URIs and folders,
 * media scanning, and launching view, store, share and settings intents. Permission helpers return
 * false for a null context, and scanFile funnels into scanFiles.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.top1.mp3.ringtones.ringtonemaker.BuildConfig
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.Constants
import hn.com.set_ringtone.ringtone_maker.mp3.model.VideoPermission
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import java.io.File
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Adding 0.5 rounds to the nearest pixel, e.g. 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75,
 * which truncates to 26.
 */
fun Context.dpToPx(dp: Float): Int {
    val density = this.resources.displayMetrics.density
    return (dp * density + 0.5f).toInt()
}

fun Context?.canWriteSettings(): Boolean {
    return this?.run { Settings.System.canWrite(this) } ?: false
}

/**
 * A blank path yields Uri.EMPTY. Otherwise FileProvider builds a content URI under the authority
 * APPLICATION_ID + ".provider", and it throws IllegalArgumentException for a file outside that
 * provider's configured paths.
 */
fun Context.getFileUri(url: String): Uri {
    if (url.isBlank()) {
        return Uri.EMPTY
    }
    return FileProvider.getUriForFile(
        this,
        "${BuildConfig.APPLICATION_ID}.provider",
        File(url)
    )
}

/**
 * Stops at the first permission not granted; an empty array returns true.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean {
    for (permission in permissions) {
        val checkPermission = ContextCompat.checkSelfPermission(this, permission)
        if (checkPermission != PackageManager.PERMISSION_GRANTED) return false
    }
    return true
}

fun isAndroid13OrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

fun isAndroid10OrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

/**
 * From API 33 only READ_MEDIA_AUDIO is checked; earlier versions need both storage read and write.
 */
fun Context?.hasAudioPermission(): Boolean {
    this ?: return false

    return if (isAndroid13OrLater()) {
        hasPermissions(
            arrayOf(
                Manifest.permission.READ_MEDIA_AUDIO,
            )
        )
    } else {
        hasPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }
}

fun Context?.hasContactsPermission(): Boolean {
    this ?: return false

    return hasPermissions(
        arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
        )
    )
}

/**
 * Only checks that the active network reports capabilities; it does not test for internet or
 * validated access.
 */
fun Context?.isNetworkAvailable(): Boolean {
    this ?: return false

    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val activeNetwork = cm.activeNetwork ?: return false
    return cm.getNetworkCapabilities(activeNetwork) != null
}

/**
 * Order matters. On API 33+, full video access gives (true, true). Failing that, on 34+ a partial
 * user selection gives (false, true). Otherwise, on any version, legacy storage read still gives
 * (true, true).
 */
fun Context?.getVideoPermission(): VideoPermission {
    this ?: return VideoPermission(false, false)
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    this,
                    READ_MEDIA_VIDEO
                ) == PackageManager.PERMISSION_GRANTED -> VideoPermission(true, true)

        Build.VERSION.SDK_INT >= 34 &&
                ContextCompat.checkSelfPermission(
                    this,
                    READ_MEDIA_VISUAL_USER_SELECTED
                ) == PackageManager.PERMISSION_GRANTED -> VideoPermission(false, true)

        ContextCompat.checkSelfPermission(
            this,
            READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED -> VideoPermission(true, true)

        else -> VideoPermission(false, false)
    }
}

/**
 * Creates the ringtone root and the child folder if missing, ignoring mkdirs results; the returned
 * file itself is not created.
 */
fun Context.createOutputFile(child: String?, fileName: String): File {
    val ringtoneFolder = File(Constants.PATH_RINGTONE)
    if (!ringtoneFolder.exists()) {
        ringtoneFolder.mkdirs()
    }

    val audioFolder = File(ringtoneFolder, child)
    if (!audioFolder.exists()) {
        audioFolder.mkdirs()
    }

    return File(audioFolder, fileName)
}

/**
 * A missing handler is only logged; other launch exceptions propagate.
 */
fun Context.openUrl(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = url.toUri()
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.Forest.e(e)
    }
}

val Context.screenWidth: Int
    get() {
        // Uses the default display's size in pixels through the older getSize call.
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        return Point().run {
            display.getSize(this)
            x
        }
    }

/**
 * Tries the market scheme first and falls back to the web store page; the fallback launch is not
 * wrapped in a try.
 */
fun Context.openAppStore() {
    try {
        val myMarket = "com.top1.mp3.ringtones.ringtonemaker"
        val marketUrl = "market://details?id=$myMarket"
        startActivity(Intent(Intent.ACTION_VIEW, marketUrl.toUri()))
    } catch (e: ActivityNotFoundException) {
        val myMarket = "com.top1.mp3.ringtones.ringtonemaker"
        val url = "https://play.google.com/store/apps/details?id=$myMarket"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = url.toUri()
        startActivity(intent)
    }
}

fun Context.scanFile(filePath: String, callback: (() -> Unit)? = null) {
    scanFiles(arrayListOf(filePath), callback)
}

/**
 * An empty list runs the callback at once without contacting the scanner.
 */
fun Context.scanFiles(filePaths: ArrayList<String>, callback: (() -> Unit)? = null) {
    if (filePaths.isEmpty()) {
        callback?.invoke()
        return
    }

    // Counts down the files still being scanned; the callback runs after the last one
    val scanCounter = Ref.IntRef()
    scanCounter.element = filePaths.size
    MediaScannerConnection.scanFile(
        applicationContext,
        filePaths.toTypedArray(),
        null
    ) { _, _ ->
        scanCounter.element--
        if (scanCounter.element <= 0) {
            callback?.invoke()
        }
    }
}

/**
 * Sends a single file as a one-element list through ACTION_SEND_MULTIPLE with a wildcard type and
 * a chooser.
 */
fun Activity.shareFile(filePath: String) {
    if (filePath.isBlank()) {
        ToastUtil.showToast(this, "Cannot share this file")
        return
    }
    val imagePaths = listOf(filePath)

    val uris = ArrayList<Uri>()
    for (path in imagePaths) {
        uris.add(
            FileProvider.getUriForFile(
                this,
                BuildConfig.APPLICATION_ID + ".provider",
                File(path)
            )
        )
    }

    val intent = Intent()
    intent.setAction(Intent.ACTION_SEND_MULTIPLE)
    intent.setType("*/*")
    intent.putParcelableArrayListExtra(
        Intent.EXTRA_STREAM,
        uris
    )
    try {
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.app_name)
            )
        )
    } catch (e: ActivityNotFoundException) {
        // Shows the exception message, or an empty toast if there is none.
        ToastUtil.showToast(
            this,
            e.message ?: ""
        )
    }
}

/**
 * Builds the intent that opens this app's page in the system settings (where a permission the
 * user refused for good can be granted) and hands it to [launch].
 */
fun Context.navigateToAppSettings(launch: (Intent) -> Unit) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    launch(intent)
}
