package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

import android.os.CountDownTimer
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import java.util.Locale

/**
 * Counts the flash sale down on the premium screen; when it ends, the regular yearly offer takes
 * the sale's place.
 */
class CountDownDiscountTimer(remainingTime: Long, private val activity: PremiumActivity) :
    CountDownTimer(remainingTime, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        activity.binding.txtCountDown.text =
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onFinish() {
        activity.binding.llYearSaleOff.hide()
        activity.binding.llYear.show()
        activity.selectKind(PremiumActivity.ButtonSubClick.YEAR)
    }
}
