package hn.com.set_ringtone.ringtone_maker.mp3

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import hn.com.set_ringtone.ringtone_maker.mp3.ui.result.ResultActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as the launcher does and follows it from screen to screen: each started
 * activity is built from the Intent the previous one sent.
 */
class AppStarter {
    val controllers = mutableListOf<ActivityController<out Activity>>()
    val current: Activity get() = controllers.last().get()

    /** The Intent of the manifest's MAIN/LAUNCHER activity. */
    fun launcherIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("No MAIN/LAUNCHER activity in the manifest")
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    /** Runs the main looper, letting background (Rx) work post back for [millis] of real time. */
    fun idle(millis: Long = 0) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (millis > 0) Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Waits up to [timeoutMillis] for the current screen to start another one, then starts it.
     * Returns null when none was started.
     */
    fun followNext(timeoutMillis: Long = 10_000): Activity? {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            idle()
            val next = shadowOf(current).nextStartedActivity
            if (next != null) return start(next)
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Waits for the converting screen's worker to be done, presses Next and returns the files the
     * result screen is opened with.
     */
    fun convertAndOpenResult(
        converting: ConvertingActivity = followNext() as ConvertingActivity,
        timeoutMillis: Long = 60_000,
    ): List<File> {
        val end = System.currentTimeMillis() + timeoutMillis
        while (converting.buttonEventType != ConvertingActivity.ButtonEventType.DONE && System.currentTimeMillis() < end) {
            idle(200)
        }
        assertEquals(ConvertingActivity.ButtonEventType.DONE, converting.buttonEventType)
        converting.binding.btnNext.performClick()
        idle(600)
        val result = shadowOf(converting).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        return result.getStringArrayListExtra("EXTRA_AUDIO_FILE")!!.map(::File)
    }

    fun click(name: String) {
        view(name).performClick()
        idle(600)
    }

    fun view(name: String): View =
        current.findViewById(id(name)) ?: error("No view #$name on ${current.javaClass.simpleName}")

    fun id(name: String): Int = idOf(current.window.decorView, name)

    /** The page a pager screen (the mode screen) shows now. */
    fun currentPage(): View {
        val pager = view("viewPager") as ViewPager
        val page = (pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, pager.currentItem) as Fragment
        return page.requireView()
    }

    fun dump(v: View = current.window.decorView, depth: Int = 0, sb: StringBuilder = StringBuilder()): String {
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        sb.append("  ".repeat(depth)).append(v.javaClass.name)
        if (id != null) sb.append(" #").append(id)
        if (v is TextView) sb.append(" text=\"").append(v.text).append('"')
        if (v.visibility != View.VISIBLE) sb.append(if (v.visibility == View.GONE) " gone" else " invisible")
        sb.append(" ").append(v.width).append('x').append(v.height).append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, sb)
        return sb.toString()
    }

    companion object {
        fun idOf(view: View, name: String): Int = view.resources.getIdentifier(name, "id", view.context.packageName)
    }

    fun screenshot(file: File): File {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
