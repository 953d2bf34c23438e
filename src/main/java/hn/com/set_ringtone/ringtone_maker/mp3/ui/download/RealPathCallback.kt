package hn.com.set_ringtone.ringtone_maker.mp3.ui.download

import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Media-scan callback for a downloaded file: once the scan ends, the file's own path is the real
 * path.
 */
class RealPathCallback(private val emitter: SingleEmitter<String>, private val url: String) : () -> Unit {
    override fun invoke() {
        emitter.onSuccess(url)
    }
}
