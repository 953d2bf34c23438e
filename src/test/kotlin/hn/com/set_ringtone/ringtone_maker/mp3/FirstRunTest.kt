package hn.com.set_ringtone.ringtone_maker.mp3

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start: a fresh install goes splash → language → mode → Home, the user choosing a
 * language and a mode; the next start goes from the splash straight to MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    // MyApplication starts Koin in every test's Application; Koin's context is static.
    @After
    fun stopApp() = stopKoin()

    @Test
    fun freshInstallReachesHomeThroughLanguageAndModeThenStartsStraightToMain() {
        val app = AppStarter()
        assertEquals("SplashActivity", app.start(app.launcherIntent()).javaClass.simpleName)

        assertEquals("LanguageActivity", app.followNext()?.javaClass?.simpleName)
        val languages = app.view("recyclerLanguage") as RecyclerView
        languages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.idle(600)
        app.view("btnAccept").tappable()
        app.click("btnAccept")

        assertEquals("ModeActivity", app.followNext()?.javaClass?.simpleName)
        // As on a device, the language screen that finished is destroyed, and its 6 s timer with it.
        app.controllers.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy() }
        // Three tutorial pages, each moved on by its own Next button, then the page to pick a mode.
        repeat(3) { app.currentPage().visibleChild("btnNext", "btnNext2").tappable().performClick(); app.idle(600) }
        app.currentPage().findViewById<View>(app.id("rabLightMode")).performClick()
        app.currentPage().findViewById<View>(app.id("btnNext")).performClick()

        val main = app.followNext() as FragmentActivity
        assertEquals("MainActivity", main.javaClass.simpleName)
        app.idle(1000)
        assertTrue(main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.isVisible)

        val secondStart = AppStarter()
        secondStart.start(secondStart.launcherIntent())
        assertEquals("MainActivity", secondStart.followNext()?.javaClass?.simpleName)
    }

    /** A user can tap only a control that shows, has a size and says what it does. */
    private fun View.tappable(): View = also {
        val word = this !is TextView || text.isNotBlank()
        assertTrue(resources.getResourceEntryName(id) + " can't be seen or says nothing", isShown && width > 0 && height > 0 && word)
    }

    private fun View.visibleChild(vararg names: String): View =
        names.map { findViewById<View>(AppStarter.idOf(this, it)) }.first { it.visibility == View.VISIBLE }
}
