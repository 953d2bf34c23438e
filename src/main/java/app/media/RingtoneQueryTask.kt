/*
 * Loads ringtone data for one RingtoneSelectType as a Callable. taskType 0 returns a list of audio
 * items, and any other value returns the stored RingtoneEntity for that type. Both paths read the
 * context or DAO from the shared repository.
 */
package app.media

import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneEntity
import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.getAllAudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.getRingtones
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderAudio
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import java.util.concurrent.Callable

class RingtoneQueryTask(private val repository: FileRepositoryImpl, private val selectType: RingtoneSelectType, private val taskType: Int) : Callable<Any?> {
    override fun call(): Any? {
        return when (taskType) {
            0 -> { // Get ringtones for selectType
                val list = ArrayList<Any>()
                val context = repository.context
                // AUDIO lists every audio file on the device; any other type is passed to
                // getRingtones by its rawType.
                if (selectType == RingtoneSelectType.AUDIO) {
                    list.addAll(
                        context.getAllAudioFile(
                            AudioType.AUDIO,
                            FolderAudio.ALL
                        )
                    )
                } else {
                    list.addAll(getRingtones(context, selectType.rawType))
                }
                list
            }
            else -> { // Get ringtone entity for selectType, or the empty one
                // Falls back to RingtoneEntity.EMPTY, so this branch never returns null.
                repository.ringtoneDao.getByType(selectType.rawType) ?: RingtoneEntity.EMPTY
            }
        }
    }
}
