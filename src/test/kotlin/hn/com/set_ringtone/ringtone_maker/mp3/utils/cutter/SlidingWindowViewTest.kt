package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import com.top1.mp3.ringtones.ringtonemaker.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cutter's window: -/+ steps move a bar by pixels, and pixels map linearly onto the track's time. */
@RunWith(RobolectricTestRunner::class)
class SlidingWindowViewTest {
    // MyApplication starts Koin in every test's Application; Koin's context is static.
    @After
    fun stopApp() = stopKoin()

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun stepsMoveTheBarsAndTheCutLengthFollows() {
        // A 60 s track over a 200 px track (220 px less the 20 px bar): 300 ms a pixel.
        val view = SlidingWindowView(context, null).apply {
            barWidth = 20
            totalDuration = 60_000L
            layout(0, 0, 220, 40)
            rightPosition = width - barOffset
            selectionEnd = totalDuration
        }
        var failure: String? = null
        view.adjustStart(isIncrease = false, threshold = 10f, onSuccess = { _, _ -> }, onFailed = { failure = it })
        assertEquals(context.getString(R.string.txt_validate_start_time), failure)

        var time = -1L
        view.adjustStart(isIncrease = true, threshold = 10f, onSuccess = { _, t -> time = t }, onFailed = {})
        assertEquals(3_000L, time)
        view.adjustEnd(isIncrease = false, threshold = 50f, onSuccess = { _, t -> time = t }, onFailed = {})
        assertEquals(45_000L, time)
        assertEquals(42_000L, view.durationCutout)

        // Trimming the middle cuts out the selection, so what is left is the rest of the track.
        view.isTrimMiddle = true
        assertEquals(18_000L, view.durationCutout)

        view.setTimeStart(30_000L)
        assertEquals(100f, view.leftPosition)
    }
}
