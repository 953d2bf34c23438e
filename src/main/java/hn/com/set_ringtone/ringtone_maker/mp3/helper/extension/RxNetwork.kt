/*
 * Wraps the isNetworkAvailable check in a Single that emits true when online and otherwise fails
 * with NoNetworkException.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

import android.content.Context

import io.reactivex.rxjava3.core.Single

object RxNetwork {
    fun checkNetwork(context: Context): Single<Boolean> {
        return Single.fromCallable {
            context.isNetworkAvailable()
        }.flatMap {
            if (it) Single.just(true) else Single.error(NoNetworkException())
        }
    }
}
