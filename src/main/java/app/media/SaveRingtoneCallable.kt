/*
 * Saves the chosen sound for one ringtone slot: it takes the title that ringtoneData holds for
 * ringtoneSelectType and builds a RingtoneEntity from the URI as text, the type's raw value and
 * the current time in milliseconds. The entity is then upserted through the DAO inside a
 * transaction that commits only if the upsert returns normally, and call() returns true whenever
 * no exception escapes.
 */
package app.media

import android.net.Uri
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneDao_Impl
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneEntity
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneData
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.model.getRingtoneTitle
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import java.util.concurrent.Callable

class SaveRingtoneCallable(
    @JvmField val repository: FileRepositoryImpl,
    @JvmField val ringtoneData: RingtoneData,
    @JvmField val ringtoneSelectType: RingtoneSelectType,
    @JvmField val ringtoneUri: Uri
) : Callable<Any?> {

    override fun call(): Any? {
        val ringtoneTitle = ringtoneData.getRingtoneTitle(
            ringtoneSelectType
        )
        // id 0 is passed on every save; which row the upsert replaces depends on the DAO's
        // conflict rules.
        val entity = RingtoneEntity(
            id = 0,
            contentUri = ringtoneUri.toString(),
            name = ringtoneTitle,
            type = ringtoneSelectType.rawType,
            saveAt = System.currentTimeMillis()
        )
        val ringtoneDao = repository.ringtoneDao as RingtoneDao_Impl
        val db = ringtoneDao.database
        db.beginTransaction()
        try {
            RingtoneDao_Impl.upsert(ringtoneDao, entity)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return true
    }
}
