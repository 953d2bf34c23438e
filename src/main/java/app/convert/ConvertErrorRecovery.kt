/*
 * Handles a failed conversion when no file is tied to it. It reports the error with an empty path
 * and returns a ConvertedData with empty values and false.
 */
package app.convert

import hn.com.set_ringtone.ringtone_maker.mp3.model.ConvertedData
import hn.com.set_ringtone.ringtone_maker.mp3.service.ConvertWorker
import io.reactivex.rxjava3.functions.Function

class ConvertErrorRecovery(private val worker: ConvertWorker) : Function<Throwable, ConvertedData> {
    override fun apply(t: Throwable): ConvertedData {
        worker.reportError("")
        return ConvertedData("", "", false)
    }
}
