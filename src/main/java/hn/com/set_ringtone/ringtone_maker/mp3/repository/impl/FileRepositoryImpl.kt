/*
 * Implements the FileRepository contract by wrapping media tasks, DAO reads and emitter-based
 * subscribers into RxJava Singles, each run with subscribeOn(Schedulers.io()). Most methods hand a
 * task this instance and an integer selector, then cast the task's untyped answer to the type they
 * promise. Several methods zip a device query with the stored rows of fileDao so that each result
 * can be marked as picked or counted. Chained methods such as insertToDBForWorker, deleteFile and
 * renameFile rely on the order of their flatMap steps: each step starts only after the previous
 * Single succeeds, and any failure ends the chain.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import android.content.Context
import android.net.Uri
import com.torsavia.videotomp3.VideoEditor
import hn.com.set_ringtone.ringtone_maker.mp3.database.FileDao
import hn.com.set_ringtone.ringtone_maker.mp3.database.FileEntity
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneDao
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneHistoryDao
import hn.com.set_ringtone.ringtone_maker.mp3.database.VideoToMp3Dao
import hn.com.set_ringtone.ringtone_maker.mp3.database.toFileEntity
import hn.com.set_ringtone.ringtone_maker.mp3.database.toVideoEditor
import hn.com.set_ringtone.ringtone_maker.mp3.database.toVideoToMp3Entity
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.getFileUri
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ContactFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderAudio
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderVideo
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneData
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.VideoToMp3Data
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneHistoryEntity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.select_ringtone.SelectRingtoneTab
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import app.media.EntitySaveTask
import app.media.FileQueryCallable
import app.media.RingtoneQueryTask
import app.media.FileWriteCallable
import app.media.MediaQueryTask
import app.media.SaveRingtoneCallable
import app.media.VideoFolderQueryCallable

/**
 * The constructor properties are public, and the callback classes in this package read context
 * through the instance they are given.
 */
class FileRepositoryImpl(
    val context: Context,
    val fileDao: FileDao,
    val ringtoneHistoryDao: RingtoneHistoryDao,
    val ringtoneDao: RingtoneDao,
    val videoToMp3Dao: VideoToMp3Dao) : FileRepository {

    /**
     * Nothing in this class adds to this container or clears it; users reach it through
     * getDisposables.
     */
    private val disposables = CompositeDisposable()

    /** Runs one of the media tasks (they answer Any?) as a Single; a null answer is an error. */
    private fun fromTask(task: Callable<*>): Single<Any> =
        Single.fromCallable { task.call() ?: throw NullPointerException("The task returned no value") }

    override fun getDisposables(): CompositeDisposable = disposables

    override fun deleteAll(): Single<Boolean> {
       // The task answers an untyped value, so the Boolean cast happens inside map. If the task
       // answers another type, the Single fails with ClassCastException instead of throwing at the
       // caller.
       return fromTask(FileQueryCallable(this, 0)).map { it as Boolean }.subscribeOn(Schedulers.io())
    }

    override fun deleteAudioFile(audioFile: AudioFile): Single<Boolean> {
        return fromTask(FileWriteCallable(this, audioFile, 3)).map { it as Boolean }.subscribeOn(Schedulers.io())
    }

    override fun getVideoEditors(): Single<List<VideoEditor>> {
        // Each stored video-to-mp3 row becomes one VideoEditor; an empty table gives an empty
        // list.
        return videoToMp3Dao.getAll().map {
            it.map { editor ->
                editor.toVideoEditor()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * zip waits for both the stored rows and the device query, and fails if either one fails. It
     * then sets sizeSelected on each device result in place. For example, stored paths /a.mp3,
     * /a.mp3 and /b.mp3 give the file at /a.mp3 a count of 2 and a file at /c.mp3 a count of 0.
     */
    override fun getAudioFiles(audioType: AudioType, folderAudio: FolderAudio): Single<List<AudioFile>> {
        val obs1 = fileDao.getAllFiles()
        // The cast to List<AudioFile> is unchecked: only the list type is checked, so a wrong
        // element type shows up later, when an element is used.
        val obs2 = Single.fromCallable(FileRepositoryTask(5, this, audioType, folderAudio)).map {
            @Suppress("UNCHECKED_CAST")
            it as List<AudioFile>
        }
        return Single.zip(obs1, obs2, BiFunction { listEntity: List<FileEntity>, audioFiles: List<AudioFile> ->
            // Each audio file counts how many stored entries share its path
            audioFiles.forEach { audio->
               audio.sizeSelected = listEntity.filter { e->
                   e.path == audio.path
               }.size
            }
            // The same list the task produced is emitted, now carrying the counts.
            audioFiles
        }).subscribeOn(Schedulers.io())
    }

    override fun getSelectedFiles(): Single<List<AudioFile>> {
        // Results are built only from the stored rows; no device query is made here.
        return fileDao.getAllFiles().map {
            it.map {
                it.toAudioFile()
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllFileEntity(): Single<List<FileEntity>> {
        // map { it } passes the list through unchanged.
        return fileDao.getAllFiles().map { it }.subscribeOn(Schedulers.io())
    }

    override fun getAllVideoToMp3(): Single<List<VideoToMp3Data>> {
        val obs1 = fileDao.getAllFiles().map {
            it.map { fileEntity ->
                fileEntity.toAudioFile()
            }
        }
        val obs2 = videoToMp3Dao.getAll()
        // Each stored file is paired with the first video-to-mp3 entry whose inputPath equals the
        // file's path. A file with no match gets VideoEditor.EMPTY and its formatText. For
        // example, files /v1.mp4 and /v2.mp4 with one entry for /v2.mp4 give (v1, EMPTY) and (v2,
        // that editor). The output keeps fileDao's order.
        return Single.zip(obs1, obs2, BiFunction { list1, list2 ->
            list1.map {
                val videoEditor = (list2.map { entity -> entity.toVideoEditor() }.firstOrNull { videoEditor ->
                    videoEditor.inputPath == it.path
                }) ?: VideoEditor.EMPTY
                VideoToMp3Data(it, videoEditor, videoEditor.formatText)
            }
        }).subscribeOn(Schedulers.io())
    }

    override fun loadFolderImages(folderVideo: FolderVideo): Single<List<AudioFile>> {
        // The selector, 0 here and 1 in getVideos, is the only difference between the two folder
        // queries.
        val obs1 = fromTask(VideoFolderQueryCallable(this, folderVideo, 0)).map {
            @Suppress("UNCHECKED_CAST")
            it as List<AudioFile>
        }
        val obs2 = getSelectedVideos()
        // A file is selected only when its path exactly equals the path of a stored file entity.
        // getSelectedVideos reads every row of fileDao.getAllFiles().
        return Single.zip(obs1, obs2, BiFunction { listFiles, queryFiles-> Pair(listFiles, queryFiles) }).map { pair->
            val (files, queryList) = pair
            // apply returns the same list after its elements are changed, so the emitted list is
            // the task's own list. The path match is case-sensitive, so /a.mp4 and /A.mp4 do not
            // match.
            files.apply {
                forEach {
                    it.isSelected = (queryList.any { queryFile-> queryFile.path == it.path })
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getVideos(folderVideo: FolderVideo): Single<List<AudioFile>> {
        val obs1 = fromTask(VideoFolderQueryCallable(this, folderVideo, 1)).map {
            @Suppress("UNCHECKED_CAST")
            it as List<AudioFile>
        }
        val obs2 = getSelectedVideos()
        // Uses the same exact-path match as loadFolderImages, against every stored file entity.
        return Single.zip(obs1, obs2, BiFunction { listFiles, queryFiles-> Pair(listFiles, queryFiles) }).map { pair->
            val (files, queryList) = pair
            files.apply {
                forEach { file->
                    file.isSelected = (queryList.any { queryFile-> queryFile.path == file.path })
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Reads the same rows as getSelectedFiles. No media-type filter is applied here.
     */
    override fun getSelectedVideos(): Single<List<AudioFile>> {
       return fileDao.getAllFiles().map {
           it.map { fileEntity->
               fileEntity.toAudioFile()
           }
       }.subscribeOn(Schedulers.io())
    }

    override fun getAudioFileFromPath(path: String): Single<AudioFile> {
        // FilePathSubscriber feeds the emitter here with selector 3. getVideoFileFromPath uses 2,
        // insertToDBForWorker uses 1 and getRealPathFromUri uses 0. Depending on the selector, the
        // same subscriber type emits either an AudioFile or a String, so the casts that follow
        // must agree with it.
        return Single.create(FilePathSubscriber(this, path, 3)).map { it as AudioFile }.subscribeOn(Schedulers.io())
    }

    override fun getAudioFileFromUri(uri: Uri?, toolType: ToolType): Single<AudioFile> {
        // uri must be non-null: !! throws NullPointerException while the Single is being built, so
        // the error reaches the caller directly instead of onError. The task's answer is passed
        // unchanged to RingtoneSubscriber as its third argument.
        return Single.fromCallable(FileRepositoryTask(3, this, uri!!, toolType))
            .flatMap { file ->
                Single.create(RingtoneSubscriber(this, 0, file)).map { it as AudioFile }
            }.subscribeOn(Schedulers.io())
    }

    override fun getFileCount(): Single<Int> {
        return fromTask(FileQueryCallable(this, 1)).map { it as Int }.subscribeOn(Schedulers.io())
    }

    override fun getRealPathFromUri(uri: Uri?): Single<String> {
        // The path is resolved in two steps. MediaQueryTask produces a value that must be a
        // String, or the cast fails inside flatMap. FilePathSubscriber then emits the final
        // String. The same non-null rule as getAudioFileFromUri applies to uri.
        return fromTask(MediaQueryTask(this, uri!!, 0)).flatMap { path->
            Single.create(FilePathSubscriber(this, path as String, 0)).map { it as String }
        }.subscribeOn(Schedulers.io())
    }

    override fun loadAudioFiles(list: ArrayList<String>): Single<MutableList<AudioFile>> {
        // flatMapSingle subscribes to one getAudioFileFromPath Single per path, and toList
        // collects the results as they complete. An empty input list emits an empty list, and a
        // single failing path fails the whole result.
        return Observable.fromIterable(list)
            .flatMapSingle { path->
                getAudioFileFromPath(path)
            }.toList()
            .subscribeOn(Schedulers.io())
    }

    override fun loadVideoFiles(list: ArrayList<String>): Single<MutableList<AudioFile>> {
        // Same behaviour as loadAudioFiles: order is not kept, and one failure fails the
        // whole list.
        return Observable.fromIterable(list)
            .flatMapSingle { path->
                getVideoFileFromPath(path)
            }.toList()
            .subscribeOn(Schedulers.io())
    }

    override fun getCurrentRingtone(): Single<RingtoneData> {
        // The answer must be a RingtoneData; any other type ends the Single with
        // ClassCastException.
        return fromTask(FileQueryCallable(this, 6)).map { it as RingtoneData }.subscribeOn(Schedulers.io())
    }

    override fun getVideoFileFromPath(path: String): Single<AudioFile> {
        return Single.create(FilePathSubscriber(this, path, 2)).map { it as AudioFile }.subscribeOn(Schedulers.io())
    }

    override fun insertAudioFile(audioFile: AudioFile): Single<Boolean> {
        return fromTask(FileWriteCallable(this, audioFile, 0)).map { it as Boolean }.subscribeOn(Schedulers.io())
    }

    override fun selectAudioFile(audioFile: AudioFile): Single<Boolean> {
        // This is the same FileWriteCallable as insertAudioFile but with selector 1 instead of 0.
        // checkExistForConverter uses 2, deleteAudioFile uses 3 and deleteFile uses 4.
        return fromTask(FileWriteCallable(this, audioFile, 1)).map { it as Boolean }.subscribeOn(Schedulers.io())
    }

    override fun saveRingtone(ringtoneUri: Uri, ringtoneData: RingtoneData, ringtoneSelectType: RingtoneSelectType): Single<Uri> {
        // The task's answer is discarded and the Single emits the ringtoneUri it was given. Only a
        // null answer or a thrown exception turns into an error.
        return fromTask(SaveRingtoneCallable(this, ringtoneData, ringtoneSelectType, ringtoneUri)).map { ringtoneUri }.subscribeOn(Schedulers.io())
    }

    override fun insertToDBForWorker(path: String): Single<AudioFile> {
        // deleteAll must complete first, and its Boolean is ignored. The path resolved by
        // FilePathSubscriber is what gets loaded and inserted, not the input path.
        return deleteAll()
            .flatMap {
                // The original path goes in with selector 1; the emitted value is cast to String
                // in the next step.
                Single.create(FilePathSubscriber(this, path, 1))
            }.flatMap { realTimePath ->
                getAudioFileFromPath(realTimePath as String)
            }.map { audioFile->
                fileDao.insert(audioFile.toFileEntity())
                audioFile
            }
            .subscribeOn(Schedulers.io())
    }

    override fun loadGroupsContact(): Single<Map<String, List<ContactFile>>> {
        // Contacts are grouped by the first character of their name, turned into a String. Keys
        // are case-sensitive, so "anna" and "Anna" land under "a" and "A". An empty name makes
        // firstOrNull() return null, and its toString() gives the key "null". groupBy keeps the
        // order in which keys are first seen.
        return fromTask(FileQueryCallable(this, 2))
            .map {
                @Suppress("UNCHECKED_CAST")
                it as List<ContactFile>
            }
            .map { list-> list.groupBy { it.name.firstOrNull().toString() } }
            .subscribeOn(Schedulers.io())
    }

    override fun updateVideoToMp3(videoEditor: VideoEditor): Single<Boolean> {
        // The task's answer is ignored, but only a non-null answer lets map run
        // videoToMp3Dao.removeAndInsert and emit true. A null answer or a task exception skips the
        // database write.
        return fromTask(MediaQueryTask(this, videoEditor, 2))
            .map {
                val sound = videoEditor.toVideoToMp3Entity()
                videoToMp3Dao.removeAndInsert(sound)
                true
            }
            .subscribeOn(Schedulers.io())
    }

    override fun resetRingtone(ringtoneSelectType: RingtoneSelectType): Single<Boolean> {
        // The value emitted by RingtoneSubscriber with selector 1 becomes the fourth argument of
        // FileRepositoryTask. The Boolean result comes from that second step.
        return Single.create(RingtoneSubscriber(this, 1, ringtoneSelectType))
            .flatMap { ringtoneEntity->
                Single.fromCallable(FileRepositoryTask(0, this, ringtoneSelectType, ringtoneEntity)).map { it as Boolean }
            }.subscribeOn(Schedulers.io())
    }

    override fun setRingtoneApp(audioFile: AudioFile, ringtoneSelectType: RingtoneSelectType): Single<*> {

        // Fall back to a URI built from the file path when no usable content URI is stored
        val audioUri = if ((audioFile.contentUri.toString().isBlank()) || (audioFile.contentUri == Uri.EMPTY)) context.getFileUri(audioFile.path) else audioFile.contentUri
        // The first task's answer is ignored. Once it succeeds, the three-argument
        // FileRepositoryTask supplies the emitted value, which is typed only as Single<*>.
        val obs1 = Single.fromCallable(FileRepositoryTask(4, this, ringtoneSelectType, audioUri))
        return obs1.flatMap {
            Single.fromCallable(FileRepositoryTask(this, audioFile, ringtoneSelectType)).subscribeOn(Schedulers.io())
        }.subscribeOn(Schedulers.io())
    }

    /** Whether the file is among the files picked for the converter. */
    override fun checkExistForConverter(audioFile: AudioFile): Single<Boolean> {
        return fromTask(FileWriteCallable(this, audioFile, 2)).map { it as Boolean }.subscribeOn(Schedulers.io())
    }

    /** Deletes the file from the device and from the app's lists. */
    override fun deleteFile(path: String): Single<Boolean> {
        // The AudioFile is looked up first, so its contentUri is known before the file is removed.
        // The Boolean returned by File.delete is ignored, and the content resolver is asked to
        // delete only when contentUri is not Uri.EMPTY. The emitted Boolean comes from
        // FileWriteCallable with selector 4.
        return getAudioFileFromPath(path)
            .map { audioFile ->
                File(path).delete()
                if (audioFile.contentUri != Uri.EMPTY) {
                    context.contentResolver.delete(audioFile.contentUri, null, null)
                }
                audioFile
            }
            .flatMap { audioFile -> fromTask(FileWriteCallable(this, audioFile, 4)).map { it as Boolean } }
            .subscribeOn(Schedulers.io())
    }

    /** Renames the file to [newPath] on the device (rename task 2); its stored entry follows it. */
    override fun renameFile(audioFile: AudioFile, newPath: String): Single<Boolean> {
        // renamed is built before the task runs, and its name is the new file name without its
        // extension, so /music/new.mp3 gives the name new. replaceAudio gets the old path from the
        // unchanged audioFile.
        val renamed = audioFile.copy(path = newPath, name = File(newPath).nameWithoutExtension)
        return Single.create(MediaTaskSubscriber(audioFile, newPath, this, 2))
            .flatMap { replaceAudio(renamed, audioFile.path) }.subscribeOn(Schedulers.io())
    }

    /** Replaces the stored entry of the file at [oldPath] with [audioFile], keeping its place. */
    override fun replaceAudio(audioFile: AudioFile, oldPath: String): Single<Boolean> {
        return Single.fromCallable(FileRepositoryTask(6, this, audioFile, oldPath)).map { it as Boolean }.subscribeOn(Schedulers.io())
    }

    /** The app's output files of a tool. */
    override fun query(toolType: ToolType): Single<List<AudioFile>> {
        return fromTask(MediaQueryTask(this, toolType, 1)).map {
            @Suppress("UNCHECKED_CAST")
            it as List<AudioFile>
        }.subscribeOn(Schedulers.io())
    }

    /** The audio files of a ringtone-picker tab (device, downloaded, exported, system). */
    fun getAudioFilesNoDuration(tab: SelectRingtoneTab): Single<List<AudioFile>> {
        return fromTask(MediaQueryTask(this, tab, 4)).map {
            @Suppress("UNCHECKED_CAST")
            it as List<AudioFile>
        }.subscribeOn(Schedulers.io())
    }

    /** Number of audio files on the device. */
    override fun countAudioFileInApp(): Single<Int> {
        return fromTask(FileQueryCallable(this, 5)).map { it as Int }.subscribeOn(Schedulers.io())
    }

    /** Number of files the app's tools wrote. */
    override fun countAudioFileOutput(): Single<Int> {
        // query already applies subscribeOn(Schedulers.io()), so no scheduler is added here. The
        // count is the size of the ToolType.ALL result.
        return query(ToolType.ALL).map { it.size }
    }

    override fun countVideoToMp3(): Single<Int> {
        // Rows are counted by loading the whole table and taking the size of the list.
        return videoToMp3Dao.getAll().map { it.size }.subscribeOn(Schedulers.io())
    }

    override fun insertAllVideoToMp3(list: List<VideoEditor>): Single<Any> {
        // The task's answer is emitted as Any without a cast; a null answer fails the Single
        // through fromTask.
        return fromTask(EntitySaveTask(this, list, 0)).subscribeOn(Schedulers.io())
    }

    /** Forgets the video-to-mp3 settings kept for the picked videos. */
    override fun clearTempVideos(): Single<Boolean> {
        return fromTask(FileQueryCallable(this, 3)).map { it as Boolean }.subscribeOn(Schedulers.io())
    }

    /** The sounds the system offers for a ringtone type (or every audio file for AUDIO). */
    override fun getRingtone(ringtoneSelectType: RingtoneSelectType): Single<List<AudioFile>> {
        return fromTask(RingtoneQueryTask(this, ringtoneSelectType, 0)).map {
            @Suppress("UNCHECKED_CAST")
            it as List<AudioFile>
        }.subscribeOn(Schedulers.io())
    }

    override fun checkHistoryForType(ringtoneSelectType: RingtoneSelectType): Single<List<RingtoneHistoryEntity>> {
        // The type is passed as its rawType, and the DAO's Single is returned with only the io
        // scheduler added.
        return ringtoneHistoryDao.getByType(ringtoneSelectType.rawType).subscribeOn(Schedulers.io())
    }

    override fun setContact(contactFile: ContactFile, ringtoneUri: Uri): Single<Boolean> {
        // FileRepositoryTask gets selector 2, the contact and the ringtone URI, and its answer
        // must be a Boolean.
        return Single.fromCallable(FileRepositoryTask(2, this, contactFile, ringtoneUri)).map { it as Boolean }.subscribeOn(Schedulers.io())
    }
}
