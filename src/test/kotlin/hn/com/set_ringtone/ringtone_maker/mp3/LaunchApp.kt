package hn.com.set_ringtone.ringtone_maker.mp3

import android.app.Activity
import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen.ModeActivity
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * "Start the app" under Robolectric (not a *Test, so it runs only when asked):
 *   mvn -q test -Dtest=LaunchApp -Drobolectric.logging=stdout
 * Starts the manifest's MAIN/LAUNCHER activity and lets the first run go on by itself (the
 * language screen moves on after its timer, the mode screen pages on to the page that asks for a
 * mode, where Light is picked). Each screen's activity and view tree is printed and a screenshot
 * saved as target/launch/NN-Activity.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    // MyApplication starts Koin in every test's Application; Koin's context is static.
    @After
    fun stopApp() = stopKoin()

    @Test
    fun launch() {
        val app = AppStarter()
        var activity = app.start(app.launcherIntent())
        var index = 1
        while (true) {
            app.idle(1000)
            val name = activity.javaClass.simpleName
            println("===== screen $index: ${activity.javaClass.name}")
            println(app.dump())
            val shot = app.screenshot(File("target/launch/%02d-%s.png".format(index, name)))
            println("screenshot: ${shot.absolutePath}")
            activity = app.followNext(30_000) ?: (activity as? ModeActivity)?.let { chooseMode(app) } ?: break
            // As on a device, a screen that finished is destroyed (its timers end with it).
            app.controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
            index++
        }
    }

    /** The mode screen pages on by itself but waits on its last page for a mode: Light, then Next. */
    private fun chooseMode(app: AppStarter): Activity? {
        listOf("rabLightMode", "btnNext").forEach { app.currentPage().findViewById<View>(app.id(it)).performClick() }
        return app.followNext(30_000)
    }
}
