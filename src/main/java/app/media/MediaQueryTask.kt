/*
 * Runs one of five background jobs chosen by taskType, casting the single argument to the type
 * that job needs. 0 resolves an image Uri to a path, 1 lists files for a ToolType, 2 deletes a
 * VideoEditor's entity inside a transaction, 3 writes a Bitmap to a PNG file, and any other value
 * gathers audio items for a SelectRingtoneTab. Each job takes its context or DAO from the shared
 * repository. A wrong argument type throws ClassCastException, and callers must cast the Any?
 * result to what their taskType yields.
 */
package app.media

import android.graphics.Bitmap
import android.net.Uri
import androidx.room.RoomDatabase
import com.torsavia.videotomp3.VideoEditor
import hn.com.set_ringtone.ringtone_maker.mp3.Constants
import hn.com.set_ringtone.ringtone_maker.mp3.database.VideoToMp3Dao_Impl
import hn.com.set_ringtone.ringtone_maker.mp3.database.toVideoToMp3Entity
import hn.com.set_ringtone.ringtone_maker.mp3.helper.FileUtils
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.storageExt.getAudioFilesIn
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.toAudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.getAllAudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.getFilesWithToolType
import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.getRingtones
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderAudio
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.select_ringtone.SelectRingtoneTab
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

class MediaQueryTask(private val repository: FileRepositoryImpl, private val argument: Any, private val taskType: Int) : Callable<Any?> {
     override fun call(): Any? {
         return when (taskType) {
            0 -> { // Get image real path
                FileUtils.getImageRealPath(repository.context, argument as Uri)
            }
            1 -> { // Get files with ToolType
                repository.context.getFilesWithToolType(argument as ToolType)
            }
            2 -> { // Run deleteIfExists for the entity in a transaction
                val entity = (argument as VideoEditor).toVideoToMp3Entity()
                val dao = repository.videoToMp3Dao as VideoToMp3Dao_Impl
                val database: RoomDatabase = dao.database
                // The delete is committed only if deleteIfExists returns normally; if it throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back.
                database.beginTransaction()
                try {
                    VideoToMp3Dao_Impl.deleteIfExists(dao, entity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Yields Unit rather than a result, so the caller cannot tell whether a row was
                // there to delete.
                Unit
            }
            3 -> { // Save bitmap to file
                val bitmap = argument as Bitmap
                val context = repository.context
                // The name is the current time in milliseconds inside filesDir/Cropped, e.g.
                // 12345.png, so two saves in the same millisecond map to the same file.
                val file = File(File(context.filesDir, "Cropped"), "${System.currentTimeMillis()}.png")
                val outputFile = File(file.absolutePath)
                val format = Bitmap.CompressFormat.PNG
                // mkdirs creates the Cropped folder on first use; without it createNewFile would
                // throw IOException because the parent is missing.
                outputFile.parentFile?.mkdirs()
                // If the file already exists, createNewFile leaves it in place and
                // FileOutputStream then overwrites it.
                outputFile.createNewFile()
                // use closes the stream even if compress throws; the quality of 100 is ignored for
                // PNG, which is lossless.
                FileOutputStream(outputFile).use { stream ->
                    bitmap.compress(format, 100, stream)
                    stream.flush()
                }
                outputFile
            }
            else -> { // Get audio files for the selected tab
                val list = ArrayList<Any>()
                val context = repository.context
                val tab = argument as SelectRingtoneTab
                // Each check compares against a different constant, so at most one adds items; a
                // tab that is none of these four returns an empty list.
                if (tab == SelectRingtoneTab.MUSIC_ON_DEVICE) {
                    list.addAll(
                        context.getAllAudioFile(
                            AudioType.AUDIO,
                            FolderAudio.ALL
                        )
                    )
                }
                if (tab == SelectRingtoneTab.DOWNLOADED) {
                    // Scans the files in Constants.DOWNLOAD_FOLDER and converts each one to an
                    // AudioFile.
                    list.addAll(
                        File(Constants.DOWNLOAD_FOLDER)
                            .getAudioFilesIn()
                            .map { it.toAudioFile() }
                    )
                }
                if (tab == SelectRingtoneTab.EXPORTED) {
                    // Gives the same list that taskType 1 returns when its argument is
                    // ToolType.ALL.
                    list.addAll(
                        context.getFilesWithToolType(ToolType.ALL)
                    )
                }
                if (tab == SelectRingtoneTab.SYSTEM) {
                    list.addAll(
                        getRingtones(context, RingtoneSelectType.ALL.rawType)
                    )
                }
                list
            }
        }
    }
}
