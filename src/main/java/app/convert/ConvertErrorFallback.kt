/*
 * Turns a failed conversion of one file into a normal result. It logs the throwable, tells the
 * worker which path failed, and returns a ConvertedData holding that path, an empty second value
 * and false in place of the error.
 */
package app.convert

import hn.com.set_ringtone.ringtone_maker.mp3.database.FileEntity
import hn.com.set_ringtone.ringtone_maker.mp3.model.ConvertedData
import hn.com.set_ringtone.ringtone_maker.mp3.service.ConvertWorker
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

class ConvertErrorFallback(
    private val worker: ConvertWorker, private val fileEntity: FileEntity
) : Function<Throwable, ConvertedData> {
    override fun apply(t: Throwable): ConvertedData {
        Timber.e(t)
        worker.reportError(fileEntity.path)
        return ConvertedData(fileEntity.path, "", false)
    }
}
