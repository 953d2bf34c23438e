package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn

/**
 * Both handlers are empty, so results and errors are dropped once delivered on the main thread.
 */
fun <T : Any> SingleSubscribeOn<T>.subscribeOnMain() {
    observeOn(AndroidSchedulers.mainThread()).subscribe({}, {})
}

/**
 * Runs the work on the io scheduler for its side effect; the result and any error are dropped.
 */
fun <T : Any> Single<T>.subscribeSilently(): Disposable =
    subscribeOn(Schedulers.io()).subscribe({}, {})

/** Cancels what the holder still runs; a missing holder is ignored. */
fun CompositeDisposable?.safeDispose() {
    this?.clear()
}
