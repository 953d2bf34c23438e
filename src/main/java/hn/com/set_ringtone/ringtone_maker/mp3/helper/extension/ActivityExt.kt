/*
 * Extension helpers for activities and fragments: delayed actions tied to the screen's disposable
 * container, and activity-result launchers that split the outcome into success and cancel
 * callbacks.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The timer waits on the io scheduler and delivers on the main thread; the error path also runs
 * the action, so it fires either way. Adding the subscription to compositeDisposable means
 * clearing that container drops a pending action.
 */
fun BaseActivity.postDelay(delay: Long = 1000L, action: (() -> Unit)) {
    Single.timer(delay, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            action.invoke()
        }, {
            action.invoke()
        }).also { compositeDisposable.add(it) }
}

/**
 * Same as the activity version, but the delay is fixed at 1000 ms and the subscription is tracked
 * in disposables.
 */
fun BaseFragment.postDelay(action: (() -> Unit)) {
    Single.timer(1000L, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            action.invoke()
        }, {
            action.invoke()
        }).also { disposables.add(it) }
}


/**
 * As with any registerForActivityResult call, this must run while the fragment is being
 * initialised, not after it has started. RESULT_OK passes the returned intent, which may be null,
 * to onResult; any other code goes to onCancel if given.
 */
fun Fragment.registerActivityResultFragment(
    onResult: (Intent?) -> Unit,
    onCancel: (() -> Unit)? = null
) = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
) { result ->
    if (result.resultCode == Activity.RESULT_OK) onResult(result.data) else onCancel?.invoke()
}

/**
 * Activity counterpart of the fragment helper, with the same registration timing and the same
 * result split.
 */
fun FragmentActivity.registerActivityResult(
    onResult: (Intent?) -> Unit,
    onCancel: (() -> Unit)? = null
) = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
) { result ->
    if (result.resultCode == Activity.RESULT_OK) onResult(result.data) else onCancel?.invoke()
}
