/*
 * Activity that wires one click handler per plan row, then connects the billing repository and
 * passes the result to ConnectGoogleBilling consumers. selectedKind is the shared state. Row
 * clicks and CountDownDiscountTimer.onFinish change it only through selectKind, and purchase()
 * reads it to choose the product. Purchase, restore and the OnRestoreOneTime consumers all end in
 * onPremiumResult or showErrorDialog. loadProductDetails runs separate subscription and one-time
 * queries, and companion helpers turn ProductDetails into offer and price text.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

import android.os.Bundle
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityPremiumBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showAlertDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.repository.SubRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.SubRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject

/**
 * Premium screen: subscriptions (week, month, year, year on flash sale) and the lifetime product,
 * bought and restored through Play Billing.
 */
class PremiumActivity : BaseActivity() {

    /**
     * Each value has exactly one branch in purchase(). LIFE_TIME is the one that uses the one-time
     * purchase flow.
     */
    enum class ButtonSubClick { WEEK, MONTH, YEAR, YEAR_SALE, LIFE_TIME }

    lateinit var binding: ActivityPremiumBinding
    /**
     * Injected lazily; subRepository() resolves it on first call.
     */
    private val subRepositoryLazy: Lazy<SubRepository> = inject()
    /**
     * Cancelled in onDestroy, because its ticks and its finish write into this activity's binding.
     */
    var discountTimer: CountDownDiscountTimer? = null
    /**
     * Starts at YEAR and changes only through selectKind.
     */
    private var selectedKind = ButtonSubClick.YEAR

    /**
     * While the flash sale runs the yearly sale offer is preselected, otherwise the yearly one.
     */
    val defaultKind: ButtonSubClick
        get() = if (appPreference.timeSaleOff > System.currentTimeMillis()) ButtonSubClick.YEAR_SALE else ButtonSubClick.YEAR

    /**
     * Every repository call goes through here, so the injection happens at first use.
     */
    fun subRepository(): SubRepository = subRepositoryLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        compositeDisposable.addAll(
            binding.btnClose.click { finish() },
            binding.llWeek.click(WeekClick(this)),
            binding.llMonth.click(MonthClick(this)),
            binding.llYear.click(YearClick(this)),
            binding.llYearSaleOff.click(YearSaleClick(this)),
            binding.llLifeTime.click(LifeTimeClick(this)),
            binding.btnContinue.click { purchase() },
            binding.txtRestoreSubscription.click(RestoreSubscriptionClick(this)),
            binding.txtRestoreOneTime.click(RestoreOneTimeClick(this)),
        )

        // The spinner is shown before connecting.
        binding.loadingView.show()
        compositeDisposable.add(
            (subRepository() as SubRepositoryImpl).connect()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectGoogleBillingSuccessConsumer(this), ConnectGoogleBillingErrorConsumer(this))
        )
    }

    override fun onDestroy() {
        // Stops the countdown before the activity goes away.
        discountTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Two independent streams: a failure in the subscription query does not stop the one-time
     * query. Only the first stream has a doFinally step.
     */
    fun loadProductDetails() {
        compositeDisposable.add(
            subRepository().followQueryProductDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(premium.PremiumAction(this, 0))
                .subscribe(ProductDetailConsumer(this), ProductDetailErrorConsumer(this))
        )
        // The one-time query results go to their own pair of consumers.
        compositeDisposable.add(
            subRepository().followQueryOneTimeProductDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OneTimeProductDetailConsumer(this), OneTimeProductDetailErrorConsumer)
        )
    }

    /**
     * Searches a copy of the billing singleton's details. Returns null when no loaded product has
     * that type's productId, for example before the query finishes.
     */
    fun findProductDetail(type: GoogleBilling.ProductSubType): ProductDetails? =
        GoogleBilling.getInstance(this).productDetails.toList().firstOrNull { it.productId == type.productId }

    /**
     * Exactly one row ends up selected, because each row compares against the same kind.
     */
    fun selectKind(kind: ButtonSubClick) {
        selectedKind = kind
        binding.llWeek.isSelected = kind == ButtonSubClick.WEEK
        binding.llMonth.isSelected = kind == ButtonSubClick.MONTH
        binding.llYear.isSelected = kind == ButtonSubClick.YEAR
        binding.llYearSaleOff.isSelected = kind == ButtonSubClick.YEAR_SALE
        binding.llLifeTime.isSelected = kind == ButtonSubClick.LIFE_TIME
    }

    private fun purchase() {
        // The four subscription kinds differ only in the ProductSubType passed. The lifetime kind
        // takes the one-time flow, which needs no type.
        val purchase = when (selectedKind) {
            ButtonSubClick.WEEK -> subRepository().followLaunchPurchase(GoogleBilling.ProductSubType.WEEK, this)
            ButtonSubClick.MONTH -> subRepository().followLaunchPurchase(GoogleBilling.ProductSubType.MONTH, this)
            ButtonSubClick.YEAR -> subRepository().followLaunchPurchase(GoogleBilling.ProductSubType.YEAR, this)
            ButtonSubClick.YEAR_SALE -> subRepository().followLaunchPurchase(GoogleBilling.ProductSubType.YEAR_SALE_OFF, this)
            ButtonSubClick.LIFE_TIME -> subRepository().followOneTimeLaunchPurchase(this)
        }
        // Only a result equal to true counts as premium; false or any other value shows the
        // not-found toast. Errors open the error dialog.
        compositeDisposable.add(
            purchase.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onPremiumResult(it == true) }, { showErrorDialog() })
        )
    }

    /**
     * Shows the spinner first, like onCreate.
     */
    fun restoreSubscription() {
        binding.loadingView.show()
        compositeDisposable.add(
            subRepository().followStateSubscription()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(premium.PremiumAction(this, 1))
                .subscribe({ onPremiumResult(it == true) }, { showErrorDialog() })
        )
    }

    /**
     * A purchase or restore that ended paid closes the screen; otherwise the user is told so.
     */
    fun onPremiumResult(isPremium: Boolean) {
        if (isPremium) {
            ToastUtil.showToast(this, getString(R.string.txt_premium_activated))
            finish()
        } else {
            ToastUtil.showToast(this, getString(R.string.txt_premium_not_found))
        }
    }

    fun showErrorDialog() {
        // Skips the dialog when the activity is already closing, for example after onPremiumResult
        // called finish().
        if (!isFinishing) {
            showAlertDialog(title = getString(R.string.txt_alert), message = getString(R.string.txt_premium_error))
        }
    }

    companion object {
        /**
         * Offer text and price of a subscription. When the offer has an introductory phase before
         * the recurring one, the text tells its price and period; the price is the recurring one.
         */
        fun buildOffer(productDetails: ProductDetails, type: GoogleBilling.ProductSubType): Pair<String, String> {
            // Uses only the first offer. With phases [Free/P3D, $9.99/P1Y] the result is ("Free /
            // P3D", "$9.99"). With the single phase [$9.99/P1Y] it is ("", "$9.99"). With no offer
            // or no phases it is ("", "").
            val phases = productDetails.subscriptionOfferDetails
                ?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()
            val first = phases.firstOrNull()
            val offer = if (first != null && phases.size > 1) "${first.formattedPrice} / ${first.billingPeriod}" else ""
            return offer to phases.lastOrNull()?.formattedPrice.orEmpty()
        }

        fun setOfferText(textView: TextView, offer: String, defaultText: String) {
            // An empty offer string falls back to defaultText, so products without an introductory
            // phase show the default text.
            textView.text = offer.ifEmpty { defaultText }
        }
    }
}
