package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn

/**
 * Both handlers are empty, so results and errors are dropped once delivered on the main thread.
 */
fun <T : Any> SingleSubscribeOn<T>.subscribeOnMain() {
    observeOn(AndroidSchedulers.mainThread()).subscribe({}, {})
}
