/*
 * Turns the callback-driven billing object kept at MyApplication.instance.googleBilling into
 * RxJava Singles for connecting, querying product details, launching purchases and checking
 * subscription state. Each follow method first runs connect(), then inside flatMap stores a small
 * callback object in one of the billing object's hook fields and starts the matching billing call;
 * calling that object is what settles the Single. The hooks are shared, app-wide fields, so a
 * later call replaces the hook an earlier one stored. The hook must be stored before the call
 * starts, or an early finish would reach the previous hook.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import android.content.Context
import hn.com.set_ringtone.ringtone_maker.mp3.MyApplication
import hn.com.set_ringtone.ringtone_maker.mp3.repository.SubRepository
import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling
import hn.com.set_ringtone.ringtone_maker.mp3.ui.pro.PremiumActivity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

class SubRepositoryImpl(val context: Context) : SubRepository {

    /**
     * Each callback class holds the emitter of one Single and settles it when the billing object
     * calls it; they differ only in whether they emit a fixed true or pass on a Boolean.
     */
    private inner class ConnectSuccessCallback(private val emitter: SingleEmitter<Boolean>) :
        (() -> Unit) {
        override fun invoke() {
            emitter.onSuccess(true)
        }
    }

    private inner class ConnectFailureCallback(private val emitter: SingleEmitter<Boolean>) :
        (() -> Unit) {
        override fun invoke() {
            // A failed connection becomes an error with a fixed message, so connect() and every
            // follow method that chains on it fail with that error instead of emitting.
            emitter.onError(Throwable("Connect google fail!"))
        }
    }

    private inner class QueryProductDetailsCallback(private val emitter: SingleEmitter<Boolean>) :
        () -> Unit {
        override fun invoke() {
            emitter.onSuccess(true)
        }
    }

    private inner class OnLaunchPurchaseCallback(private val emitter: SingleEmitter<Boolean>) :
        (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            // The flag is passed on as is, so a false result still arrives as a success holding
            // false, not as an error.
            emitter.onSuccess(p1)
        }
    }

    private inner class QueryOneTimeProductDetailsCallback(private val emitter: SingleEmitter<Boolean>) :
        () -> Unit {
        override fun invoke() {
            emitter.onSuccess(true)
        }
    }

    private inner class FollowOneTimeLaunchPurchaseCallback(private val emitter: SingleEmitter<Boolean>) :
        (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            emitter.onSuccess(p1)
        }
    }

    private inner class CheckStateSubscriptionCallback(private val emitter: SingleEmitter<Boolean>) :
        (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            emitter.onSuccess(p1)
        }
    }

    private inner class CheckStateInAppCallback(private val emitter: SingleEmitter<Boolean>) :
        (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            emitter.onSuccess(p1)
        }
    }

    // Emits true once the billing client is connected, connecting first if needed
    fun connect(): Single<Boolean> {
        return Single.create<Boolean> {
            try {
                // When already connected it emits at once and leaves the connect hooks untouched.
                if (MyApplication.instance.googleBilling.isConnect) {
                    it.onSuccess(true)
                } else {
                    // Both hooks are set before connectGoogleBilling starts, and they replace any
                    // hooks stored by an earlier, still pending connect.
                    MyApplication.instance.googleBilling.onConnectSuccess =
                        ConnectSuccessCallback(it)
                    MyApplication.instance.googleBilling.onConnectFailure =
                        ConnectFailureCallback(it)
                    MyApplication.instance.googleBilling.connectGoogleBilling(context)
                }
            } catch (exception: Exception) {
                // Only exceptions thrown while setting up or starting the connection reach this
                // catch; later failures arrive through the failure hook.
                it.onError(exception)
            }

        }.subscribeOn(Schedulers.io())
    }

    override fun followQueryProductDetail(): Single<*> {
        // The query starts only after connect emits; if connect fails, the error passes through
        // and the query never runs.
        return connect().flatMap {
            Single.create<Boolean> { emitter ->
                // The two queries share the hook: each sets it and starts its query as one step.
                synchronized(MyApplication.instance.googleBilling) {
                    MyApplication.instance.googleBilling.onQueryProductDetailsFinish =
                        QueryProductDetailsCallback(emitter)
                    MyApplication.instance.googleBilling.querySubProductDetails()
                }
            }.subscribeOn(Schedulers.io())
        }.subscribeOn(Schedulers.io())
    }

    override fun followQueryOneTimeProductDetail(): Single<*> {
        return connect().flatMap {
            Single.create<Boolean> { emitter ->
                // The two queries share the hook: each sets it and starts its query as one step.
                synchronized(MyApplication.instance.googleBilling) {
                    MyApplication.instance.googleBilling.onQueryProductDetailsFinish =
                        QueryOneTimeProductDetailsCallback(emitter)
                    MyApplication.instance.googleBilling.queryInAppProductDetails()
                }
            }.subscribeOn(Schedulers.io())
        }.subscribeOn(Schedulers.io())
    }

    override fun followLaunchPurchase(
        type: GoogleBilling.ProductSubType,
        context: PremiumActivity
    ): Single<*> {
        return connect().flatMap {
            Single.create<Boolean> { emitter ->
                MyApplication.instance.googleBilling.onLaunchPurchaseFinish =
                    OnLaunchPurchaseCallback(emitter)
                MyApplication.instance.googleBilling.launchPurchaseFlowSub(type, context)
            }.subscribeOn(Schedulers.io())
        }.subscribeOn(Schedulers.io())
    }

    override fun followOneTimeLaunchPurchase(
        context: PremiumActivity
    ): Single<*> {
        return connect().flatMap {
            Single.create<Boolean> { emitter ->
                MyApplication.instance.googleBilling.onLaunchPurchaseFinish =
                    FollowOneTimeLaunchPurchaseCallback(emitter)
                MyApplication.instance.googleBilling.launchPurchaseFlowInApp(context)
            }.subscribeOn(Schedulers.io())
        }.subscribeOn(Schedulers.io())
    }


    override fun followStateSubscription(): Single<*> {
        return connect().flatMap {
            Single.create<Boolean> { emitter ->
                MyApplication.instance.googleBilling.onCheckStateSubscriptionFinish =
                    CheckStateSubscriptionCallback(emitter)
                // The emitter is both wrapped in the hook and passed to the query, so either path
                // may settle the Single; only the first signal takes effect.
                MyApplication.instance.googleBilling.queryStateSubscription(emitter)
            }.subscribeOn(Schedulers.io())
        }.subscribeOn(Schedulers.io())
    }

}
