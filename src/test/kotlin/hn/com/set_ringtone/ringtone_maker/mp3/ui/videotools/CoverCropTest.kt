/*
 * Runs the cover picker end to end under Robolectric with native graphics. A fake MediaStore
 * provider lists the files in a shared list, the picker shows them in a grid, and a tapped picture
 * moves on to the crop screen. The crop's result is then handed back to the picker by hand, so the
 * picker's own result can be checked. Before each test the list is cleared, the provider is
 * registered and the cropper's cached texture limit is set, all before any screen opens. Koin is
 * stopped after each test. A second test checks that Next with nothing picked asks for a picture.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.videotools

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.AppStarter
import hn.com.set_ringtone.ringtone_maker.mp3.media.MediaFiles
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_image.CropImageActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_image.SelectImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A cover is picked from the device's pictures, cropped, and handed back as a file path. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoverCropTest {
    /**
     * A getter, so the Application is looked up at each use rather than when the test instance is
     * built.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppStarter()

    /** The device's image MediaStore: one row per file in [pictures]. */
    class ImageMediaStore : ContentProvider() {
        // True reports the provider as loaded; nothing is prepared here, because rows are built
        // from pictures at query time.
        override fun onCreate() = true
        // Ignores the uri, selection, arguments and sort order: every query lists all of pictures
        // in list order, with only the columns asked for. A projection is required, since a null
        // one throws at the !!.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection!!).apply {
                pictures.forEachIndexed { index, file ->
                    addRow(projection.map { column ->
                        when (column) {
                            // IDs count from 1 in list order, so the first picture is row 1; the
                            // Long literal keeps the column a long.
                            MediaStore.Images.Media._ID -> index + 1L
                            MediaStore.Images.Media.DISPLAY_NAME -> file.name
                            MediaStore.Images.Media.SIZE -> file.length()
                            // lastModified is in milliseconds and DATE_ADDED is in seconds, so for
                            // example 5,500 ms gives 5.
                            MediaStore.Images.Media.DATE_ADDED -> file.lastModified() / 1000
                            MediaStore.Images.Media.DATA -> file.absolutePath
                            else -> null
                        }
                    }.toTypedArray())
                }
            }
        override fun getType(uri: Uri): String? = null
        // Writes change nothing: insert gives no Uri, and delete and update report zero rows.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Lives on the companion, so every provider instance and the test share it; the
             * before-step clears it so that an earlier test's files don't show up.
             */
            val pictures = mutableListOf<File>()
        }
    }

    @Before
    fun device() {
        ImageMediaStore.pictures.clear()
        // Registers the fake under MediaStore's authority, so image queries made through the
        // content resolver reach ImageMediaStore.
        Robolectric.setupContentProvider(ImageMediaStore::class.java, MediaStore.AUTHORITY)
        // The cropper asks the GPU (EGL) for its largest texture; this host has none, so the
        // answer is given as the cropper's own fallback.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
    }

    @After
    fun stopApp() = stopKoin()

    private fun openPicker(): SelectImageActivity {
        val picker = app.start(android.content.Intent(context, SelectImageActivity::class.java)) as SelectImageActivity
        app.idle(1000)
        return picker
    }

    @Test
    fun pickedPictureIsCroppedIntoACover() {
        // The written picture becomes the provider's only row, and its centre is later expected to
        // be red.
        ImageMediaStore.pictures += MediaFiles.picture(File(context.cacheDir, "red.png"))
        val picker = openPicker()
        val grid = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // Position 0 is the one picture; the !! fails the test if the grid has not bound it yet.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.idle(600)
        app.click("btnNext")
        val crop = app.followNext() as CropImageActivity
        app.idle(1500)
        // One vertical flip and two horizontal flips: the horizontal flips cancel, so the expected
        // state is flipped vertically only.
        listOf("btnFlipV", "btnFlipH", "btnFlipH").forEach { app.click(it) }
        assertEquals(true to false, crop.binding.cropImageView.isFlippedVertically to crop.binding.cropImageView.isFlippedHorizontally)
        app.click("btnNext")
        app.idle(1500)
        // The crop's result goes through the picker back to the screen that wanted a cover.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        app.idle()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result carries the saved cover's file path in EXTRA_COVER, which is decoded
        // straight from disk.
        val cover = BitmapFactory.decodeFile(shadowOf(picker).resultIntent.getStringExtra("EXTRA_COVER"))
        assertEquals(64, cover.width)
        // Pixel (32, 32) is the middle of a 64-pixel-wide cover; the loose thresholds check that
        // it is mostly red, not an exact value.
        assertTrue(Color.red(cover.getPixel(32, 32)) > 200 && Color.green(cover.getPixel(32, 32)) < 50)
    }

    @Test
    fun nextWithoutAPictureAsksForOne() {
        openPicker()
        app.click("btnNext")
        // With no picture chosen, Next shows this toast and opens no crop screen.
        assertEquals(context.getString(R.string.txt_please_select_image), ShadowToast.getTextOfLatestToast())
    }
}
