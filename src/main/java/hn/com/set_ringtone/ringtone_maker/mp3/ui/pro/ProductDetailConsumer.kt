/*
 * Fills the four subscription rows once product details are loaded. For each plan it looks up the
 * product on the premium screen and passes it to buildOffer, which returns a pair: the first part
 * feeds the offer text and the second the price label. It then applies the default selection. It
 * chooses between the sale row and the regular yearly row from the stored sale end time, and
 * starts a countdown while the sale lasts.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

import android.graphics.Paint

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling

import io.reactivex.rxjava3.functions.Consumer

internal class ProductDetailConsumer(private val activity: PremiumActivity) : Consumer<Any> {
    @Throws(Throwable::class)
    override fun accept(t: Any) {
        t as Boolean
        // All rows are shown first; the sale branch below then hides one of the two yearly rows.
        activity.binding.llYear.show()
        activity.binding.llYearSaleOff.show()
        activity.binding.llMonth.show()
        activity.binding.llWeek.show()
        val weekSub =
            activity.findProductDetail(GoogleBilling.ProductSubType.WEEK)?.let {
                PremiumActivity.buildOffer(it, GoogleBilling.ProductSubType.WEEK)
            }
        val monthSub =
            activity.findProductDetail(GoogleBilling.ProductSubType.MONTH)?.let {
                PremiumActivity.buildOffer(it, GoogleBilling.ProductSubType.MONTH)
            }
        val yearSub =
            activity.findProductDetail(GoogleBilling.ProductSubType.YEAR)?.let {
                PremiumActivity.buildOffer(it, GoogleBilling.ProductSubType.YEAR)
            }
        val yearSaleSub =
            activity.findProductDetail(GoogleBilling.ProductSubType.YEAR_SALE_OFF)?.let {
                PremiumActivity.buildOffer(it, GoogleBilling.ProductSubType.YEAR_SALE_OFF)
            }
        // A missing plan falls back to empty strings, so its row keeps blank labels instead of
        // failing.
        PremiumActivity.setOfferText(activity.binding.txtOfferTextWeek, weekSub?.first.orEmpty(), "Weekly")
        activity.binding.txtPriceWeek.text = weekSub?.second.orEmpty()
        PremiumActivity.setOfferText(activity.binding.txtOfferTextMonth, monthSub?.first.orEmpty(), "Monthly")
        activity.binding.txtPriceMonth.text = monthSub?.second.orEmpty()
        PremiumActivity.setOfferText(activity.binding.txtOfferTextYearSaleOff, yearSaleSub?.first.orEmpty(), "Yearly")
        activity.binding.txtPriceYearSaleOff.text = yearSaleSub?.second.orEmpty()
        activity.binding.txtPriceYearOriginal.text = yearSub?.second.orEmpty()
        // Strikes through the regular yearly price; OR-ing keeps the other paint flags, and
        // running it again changes nothing.
        activity.binding.txtPriceYearOriginal.paintFlags =
            activity.binding.txtPriceYearOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        PremiumActivity.setOfferText(activity.binding.txtOfferTextYear, yearSub?.first.orEmpty(), "Yearly")
        activity.binding.txtPriceYear.text = yearSub?.second.orEmpty()
        activity.selectKind(activity.defaultKind)
        // Example: if timeSaleOff is 90000 ms after now, remainingTime is 90000, so the sale row
        // shows and a 90000 ms countdown starts and is kept in discountTimer.
        val remainingTime = activity.appPreference.timeSaleOff - System.currentTimeMillis()
        // The sale-off offer replaces the yearly one while the flash sale is running
        if (remainingTime <= 0) {
            activity.binding.llYearSaleOff.hide()
            activity.binding.llYear.show()
        } else {
            activity.binding.llYearSaleOff.show()
            activity.binding.llYear.hide()
            CountDownDiscountTimer(remainingTime, activity).also { activity.discountTimer = it }.start()
        }
        // Any missing plan shows the error dialog, but only after every row has already been
        // filled and the selection applied.
        if (weekSub === null || monthSub === null || yearSub === null || yearSaleSub === null) {
            activity.showErrorDialog()
        }
    }
}
