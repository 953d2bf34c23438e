/*
 * Drives real activities under Robolectric through AppStarter, which starts intents, lets time
 * pass and clicks views by their id names. Before starting a screen, each test seeds the state
 * that screen reads: preferences, granted permissions, the billing client's static test purchases
 * and products, remote config defaults or a media store provider. What a screen did is then read
 * back from the intents it started, the toasts it showed, the fragments it added and the
 * preferences it wrote. Static state is cleared before and after each test, so the tests can run
 * in any order in one JVM.
 */
package hn.com.set_ringtone.ringtone_maker.mp3

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.media.MediaFiles
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_booster.AudioBoosterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.download.DownloadActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen.LanguageActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen.ModeActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.MainActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.HomeFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.SettingActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.TabRingtoneFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.pro.PremiumActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio.SelectAudioActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player.VideoToMp3Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The shell around the tools: the main screen and its tabs, Home's tool grid, settings, the
 * premium purchase, what the splash refreshes (remote config, subscription state) and a video
 * opened from another app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanCompletingMediaScanner::class])
class ShellTest {
    /**
     * A getter, so each read fetches the Application that Robolectric made for the running test,
     * not one kept from an earlier test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<MyApplication>()
    /**
     * Also a getter: each use builds a new AppPreference over the current Application.
     */
    private val preference get() = AppPreference(context)
    /**
     * JUnit makes a new instance of the test class for each test, so each test gets its own
     * AppStarter and its own controllers.
     */
    private val app = AppStarter()

    // The billing singleton and the store's test lists are static; each test starts from an
    // unpaid store and a billing client of its own Application.
    @Before
    fun freshBilling() {
        // Runs before each test, the first one included, so no test starts with an instance that
        // an earlier test left behind.
        GoogleBilling.instance = null
    }

    /**
     * Runs after each test, a failing one too, and clears what that test put in static stores.
     */
    @After
    fun stopApp() {
        stopKoin()
        // Without this, purchases and products added by one test would make the next test's user
        // premium or show it their prices.
        BillingClient.testSubscriptions.clear()
        BillingClient.testProductDetails.clear()
        // Empty defaults, so the force-update value set by one test is not seen by later starts.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        // Must come before the night mode reset below, because screens still registered with
        // AppCompat would be recreated by that change.
        forgetOpenScreens()
        // AppCompat's default night mode is static for the process, so a mode picked in one test
        // would otherwise stay in force for every later test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    // Screens that tests in this JVM left open stay AppCompat's active ones, and a night mode
    // change would recreate them as well: AppCompat forgets them.
    private fun forgetOpenScreens() =
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()

    /**
     * Starts Main with the plain intent unless a test passes its own, such as the intent another
     * screen built. The cast fails the test if the intent opened some other screen. The idle of
     * 1200 lets Main's start-up work run before the caller reads its views.
     */
    private fun startMain(intent: Intent = MainActivity.newIntent(context, false)): MainActivity {
        val main = app.start(intent) as MainActivity
        app.idle(1200)
        return main
    }

    /**
     * Grants the three media read permissions to the Application, so the tool buttons go straight
     * to their pickers; tests that skip this get the permission request instead.
     */
    private fun grantMedia() = shadowOf(context).grantPermissions(
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
    )

    /**
     * Robolectric's nextStartedActivity removes the intent it returns. Each call therefore gives
     * the next start not yet read, and null means nothing has started since the last read. It
     * reads the shadow of the screen AppStarter counts as current.
     */
    private fun nextStarted(): Intent? = shadowOf(app.current).nextStartedActivity

    /**
     * Finds Home by its tag in Main's own fragment manager; the cast throws when no fragment has
     * that tag, which fails the test at that point.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment

    @Test
    fun mainShowsFourNamedTabsSwitchesThemAndExitsOnTheSecondBack() {
        val main = startMain()
        // Each bottom tab holds a tvTabName view. The texts are read in tab order and compared as
        // one list, so a renamed tab and a reordered tab both fail.
        val names = listOf("bottomTabHome", "bottomTabOnline", "bottomTabManager", "bottomTabContact")
            .map { (app.view(it).findViewById<TextView>(app.id("tvTabName"))).text.toString() }
        assertEquals(listOf("Home", "Online", "Ringtones", "Contacts"), names)
        // A width above zero shows the tab was laid out, not only inflated.
        assertTrue(app.view("bottomTabHome").width > 0)
        // A free user: the banner ad finds no fill and stays hidden, the upgrade button shows.
        assertEquals(View.GONE, app.view("coBannerHome").visibility)
        assertEquals(View.VISIBLE, app.view("btnPro").visibility)

        app.click("bottomTabContact")
        app.click("bottomTabManager")
        // currentFrag tells which tab fragment Main shows after the switch.
        assertTrue(main.navController!!.currentFrag is TabRingtoneFragment)
        // A tab that comes back (its view made again from the cached one) still answers: Contacts' search opens.
        app.click("bottomTabContact")
        app.click("btnSearch")
        assertEquals(View.VISIBLE, app.view("llSearch").visibility)

        // The first back only shows the exit toast. The second back, with no idle in between,
        // finishes Main.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(main.getString(R.string.txt_exist_app_message), ShadowToast.getTextOfLatestToast())
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeToolButtonsOpenTheirPickerWithTheToolType() {
        grantMedia()
        startMain()

        app.click("btnAudioCutter")
        // The tool type travels with the picker intent as a serializable extra under
        // EXTRA_TOOL_TYPE.
        val audio = nextStarted()!!
        assertEquals(SelectAudioActivity::class.java.name, audio.component!!.className)
        assertEquals(ToolType.CUTTER, audio.getSerializableExtra("EXTRA_TOOL_TYPE"))

        // The audio intent was already taken by nextStarted, so this read sees only the video
        // picker's intent.
        app.click("btnVideoToMp3")
        val video = nextStarted()!!
        assertEquals(SelectVideoActivity::class.java.name, video.component!!.className)
        assertEquals(ToolType.VIDEO_TO_MP3, video.getSerializableExtra("EXTRA_TOOL_TYPE"))
    }

    @Test
    fun aDeniedMediaPermissionIsLetGoOnceThenSendsTheUserToSettings() {
        // Each round in a new MainActivity: the user said no, left and came back.
        repeat(2) {
            val main = startMain()
            // No permission is granted here, so the tap asks for one; Robolectric records the
            // request as a started activity with the REQUEST_PERMISSIONS action.
            app.click("btnAudioCutter")
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted()?.action)
            val request = shadowOf(main).lastRequestedPermission
            // Answers the request as a refusing user would: the request's own code, with one
            // PERMISSION_DENIED for each requested permission.
            main.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
            )
            app.idle(600)
            // In neither round does an activity open after the refusal; the rounds differ only in
            // Home's dialog.
            assertNull(nextStarted())
            val dialog = home(main).childFragmentManager.findFragmentByTag("RuntimePermissionDialog")
            // Round 0 expects no dialog and round 1 expects the RuntimePermissionDialog, so the
            // first refusal is remembered beyond the activity that received it.
            assertEquals(it == 1, dialog != null)
        }
    }

    @Test
    fun aToolResultOpensTheNextToolOnce() {
        val song = MediaFiles.sine(File(context.filesDir, "song.mp3"))
        // The saved result names the VOLUME tool and the path of the file that MediaFiles.sine
        // returned; Main reads it on start and opens AudioBoosterActivity.
        preference.setResultData2(ResultData(ToolType.VOLUME, song.absolutePath))
        startMain()
        assertEquals(AudioBoosterActivity::class.java.name, nextStarted()?.component?.className)

        // Back from the tool: Home resumes and finds nothing left to open.
        app.controllers.last().pause().resume()
        app.idle(600)
        // Null shows that the first opening used the result up, so resuming does not open the tool
        // again.
        assertNull(nextStarted())
    }

    @Test
    fun settingsReopensLanguageInItsSettingsForm() {
        startMain()
        app.click("btnSetting")
        // The cast fails the test unless Settings started; only the screen's type is checked.
        app.followNext() as SettingActivity
        app.click("btnLanguage")
        val language = app.followNext() as LanguageActivity
        // Its 6 s timer moves on only in the first run.
        app.idle(6500)
        assertNull(nextStarted())
        app.click("btnAccept")
        // In the settings form, Accept only closes the language screen and starts nothing.
        assertTrue(language.isFinishing)
        assertNull(nextStarted())
    }

    @Test
    fun aThemeChangeInSettingsLeavesMainWorkingInTheNewMode() {
        // Cleared here as well as after each test: the night mode change below would otherwise
        // recreate screens left open by earlier tests.
        forgetOpenScreens()
        grantMedia()
        startMain()
        // Holds the controller, not the activity, because recreation puts a new Main in place;
        // reading mainScreen.get() afterwards gives the instance the controller holds at that
        // time.
        val mainScreen = app.controllers.first()
        app.click("btnSetting")
        app.followNext() as SettingActivity
        app.click("btnMode")
        val mode = app.followNext() as ModeActivity
        // Position 3 is the fourth page, after the tutorial pages, where the mode is picked.
        mode.binding.viewPager.currentItem = 3
        app.idle(600)
        // FragmentStatePagerAdapter.instantiateItem returns the fragment already made for that
        // position, so this is the page on screen rather than a new one.
        val page = (mode.binding.viewPager.adapter as FragmentStatePagerAdapter).instantiateItem(mode.binding.viewPager, 3) as Fragment
        // Night, light, night again before the screens are redrawn: AppCompat recreates them twice.
        listOf("rabNightMode", "rabLightMode", "rabNightMode").forEach { page.requireView().findViewById<View>(app.id(it)).performClick() }
        app.idle(1200)
        val main = mainScreen.get() as MainActivity
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits; after night, light and
        // night again, the last choice must be the one Main shows.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        main.findViewById<View>(app.id("btnAudioCutter")).performClick()
        app.idle(600)
        // Reads Main's own shadow, because after the theme change the screen AppStarter counts as
        // current need not be Main.
        assertEquals(SelectAudioActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun forceUpdateShowsWhenRemoteConfigAsksAndADismissibleOneWaitsADay() {
        // Set before the splash starts, so the value is already there when the splash refreshes
        // remote config.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("is_required_force_update" to """{"forceUpdateData":[],"versionCodeApp":17}""")
        )
        // Both first-run prompts are marked done, so the splash goes straight to Main, where the
        // test looks for the update dialog.
        preference.isNeverAskLanguage = true
        preference.isNeverAskMode = true
        app.start(app.launcherIntent())
        val main = app.followNext() as MainActivity
        app.idle(600)
        val dialog = main.supportFragmentManager.findFragmentByTag("ForceUpdateDialog") as DialogFragment
        dialog.dialog!!.findViewById<android.view.View>(app.id("btnOK")).performClick()
        app.idle(600)
        // OK on the dialog starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, nextStarted()?.action)
        // 23 * 3600 * 1000 is 82,800,000 ms. The stored time must lie more than that beyond now,
        // which shows the next dialog was put off by about a day.
        assertTrue(preference.forceUpdateTime > System.currentTimeMillis() + 23 * 3600 * 1000L)

        val again = startMain()
        // A second Main started within that day shows no update dialog.
        assertNull(again.supportFragmentManager.findFragmentByTag("ForceUpdateDialog"))
    }

    @Test
    fun anActiveSubscriptionFoundAtStartSkipsTheLanguagePromptNextTime() {
        BillingClient.testSubscriptions += Purchase("""{"productIds":["ringtone_marker_pro_yearly"],"autoRenewing":true}""", "")
        app.start(app.launcherIntent())
        // On this start the splash still goes on to the language screen, but by then it has stored
        // premium.
        assertEquals(LanguageActivity::class.java, app.followNext()?.javaClass)
        assertTrue(preference.isPremium)

        val nextStart = AppStarter()
        nextStart.start(nextStart.launcherIntent())
        // The next start skips the language screen and opens Mode directly.
        assertEquals(ModeActivity::class.java, nextStart.followNext()?.javaClass)
        startMain()
        // A premium user no longer sees the upgrade button.
        assertEquals(View.GONE, app.view("btnPro").visibility)
    }

    @Test
    fun theModePageAsksForAModeBeforeGoingOn() {
        val mode = app.start(Intent(context, ModeActivity::class.java)) as ModeActivity
        mode.binding.viewPager.currentItem = 3
        app.idle(600)
        val page = (mode.binding.viewPager.adapter as FragmentStatePagerAdapter).instantiateItem(mode.binding.viewPager, 3) as Fragment
        // Next on the mode page, with no mode picked.
        page.requireView().findViewById<View>(app.id("btnNext")).performClick()
        // Nor does its 6 s timer go on without a mode.
        app.idle(6500)
        // A toast asks for a mode, and nothing starts even after the timer has run out.
        assertEquals(context.getString(R.string.txt_select_mode_please), ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())
    }

    @Test
    fun aPurchaseEndsUnpaidUntilTheStoreHoldsIt() {
        // The store offers the weekly subscription and the lifetime product: the screen shows both prices.
        BillingClient.testProductDetails += ProductDetails(
            """{"productId":"ringtone_marker_pro_weekly","type":"subs","subscriptionOfferDetails":[{"offerToken":"w","pricingPhases":[{"formattedPrice":"$1.99","billingPeriod":"P1W"}]}]}"""
        )
        BillingClient.testProductDetails += ProductDetails(
            """{"productId":"ringtone_marker_pro","type":"inapp","oneTimePurchaseOfferDetails":{"formattedPrice":"$19.99"}}"""
        )
        app.start(Intent(context, PremiumActivity::class.java))
        app.idle(1500)
        // Each price view shows the formattedPrice of its own product.
        assertEquals("$1.99", (app.view("txtPriceWeek") as TextView).text.toString())
        assertEquals("$19.99", (app.view("txtPriceLifeTime") as TextView).text.toString())
        app.click("llWeek")
        app.click("btnContinue")
        // The weekly product is offered but the store holds no purchase, so Continue ends in the
        // not-found toast and premium stays off.
        assertEquals(context.getString(R.string.txt_premium_not_found), ShadowToast.getTextOfLatestToast())
        assertFalse(preference.isPremium)

        BillingClient.testProductDetails += ProductDetails(
            """{"productId":"ringtone_marker_pro_yearly","type":"subs","subscriptionOfferDetails":[{"offerToken":"o","pricingPhases":[{"formattedPrice":"$9.99","billingPeriod":"P1Y"}]}]}"""
        )
        // Now the store offers the yearly product and also holds a yearly subscription.
        BillingClient.testSubscriptions += Purchase("""{"productIds":["ringtone_marker_pro_yearly"],"autoRenewing":true}""", "")
        // A new Premium screen, started after the store changed.
        val premium = app.start(Intent(context, PremiumActivity::class.java))
        app.idle(600)
        app.click("llYear")
        app.click("btnContinue")
        assertEquals(context.getString(R.string.txt_premium_activated), ShadowToast.getTextOfLatestToast())
        assertTrue(preference.isPremium)
        // Once the purchase is found, the screen shows the activated toast, stores premium and
        // closes itself.
        assertTrue(premium.isFinishing)
    }

    @Test
    fun aVideoOpenedFromAnotherAppGoesToVideoToMp3() {
        val video = MediaFiles.video(File(context.filesDir, "clip.mp4"))
        // The preview plays it; Robolectric's MediaPlayer needs to be told the file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // The provider class from AppStartTest is filled with this one video and registered under
        // MediaStore's authority, so media store queries in this test find only that file.
        AppStartTest.AudioMediaStore.files.apply { clear(); add(video) }
        Robolectric.setupContentProvider(AppStartTest.AudioMediaStore::class.java, MediaStore.AUTHORITY)
        // Opened as another app would open it: ACTION_VIEW with the file's Uri and a video type,
        // aimed at DownloadActivity.
        val download = app.start(Intent(Intent.ACTION_VIEW).setClass(context, DownloadActivity::class.java).setDataAndType(Uri.fromFile(video), "video/mp4")) as DownloadActivity
        app.idle(1000)
        app.click("ivPlay")
        assertTrue(download.mediaPlayer!!.isPlaying)
        app.click("btnConvert")
        // Convert starts Main; the test then starts that same intent so Main can pass the video
        // on.
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        startMain(main)
        assertEquals(VideoToMp3Activity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun aShareWithNothingToOpenSaysSoAndCloses() {
        // ACTION_SEND with a type but no stream extra gives the screen nothing to open.
        val download = app.start(Intent(Intent.ACTION_SEND).setClass(context, DownloadActivity::class.java).setType("video/mp4"))
        app.idle(1000)
        assertEquals(context.getString(R.string.file_not_supported), ShadowToast.getTextOfLatestToast())
        assertTrue(download.isFinishing)
    }
}
