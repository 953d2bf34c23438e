/*
 * Declares the operations the app's screens use on files: queries over device media, the table of
 * files picked for a tool, the video-to-MP3 settings, and the ringtones set for the phone or for
 * contacts. Every operation returns an RxJava Single, which ends with one value or one error.
 * Callers chain it, choose their threads, and keep the subscription in a CompositeDisposable, such
 * as the one getDisposables returns, so it can be cancelled with their screen.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository

import android.net.Uri
import com.torsavia.videotomp3.VideoEditor
import hn.com.set_ringtone.ringtone_maker.mp3.database.FileEntity
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneHistoryEntity
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ContactFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderAudio
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderVideo
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneData
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.VideoToMp3Data
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The app's files: the media on the device (MediaStore), the files the user picked for a tool
 * (the "selected" table), the app's outputs, and the ringtones set from the app.
 */
interface FileRepository {
    /** Work the repository runs for a screen; the screen cancels it when it goes away. */
    fun getDisposables(): CompositeDisposable

    // Media on the device
    fun getAudioFiles(audioType: AudioType, folderAudio: FolderAudio): Single<List<AudioFile>>
    /**
     * Video folders yield AudioFile items too, so videos, images and audio all use the same model.
     */
    fun getVideos(folderVideo: FolderVideo): Single<List<AudioFile>>
    fun loadFolderImages(folderVideo: FolderVideo): Single<List<AudioFile>>
    fun getAudioFileFromPath(path: String): Single<AudioFile>
    fun getVideoFileFromPath(path: String): Single<AudioFile>
    /**
     * uri is nullable here and in getRealPathFromUri, but the results are non-null types, so a
     * missing uri can only end as an error of the Single, never as a null value.
     */
    fun getAudioFileFromUri(uri: Uri?, toolType: ToolType): Single<AudioFile>
    fun getRealPathFromUri(uri: Uri?): Single<String>
    /**
     * Both path loaders take paths as strings and return a MutableList, so a caller may edit the
     * result in place.
     */
    fun loadAudioFiles(list: ArrayList<String>): Single<MutableList<AudioFile>>
    fun loadVideoFiles(list: ArrayList<String>): Single<MutableList<AudioFile>>
    fun query(toolType: ToolType): Single<List<AudioFile>>
    fun countAudioFileInApp(): Single<Int>
    fun countAudioFileOutput(): Single<Int>

    // Files picked for a tool
    fun getSelectedFiles(): Single<List<AudioFile>>
    fun getSelectedVideos(): Single<List<AudioFile>>
    fun getAllFileEntity(): Single<List<FileEntity>>
    fun getFileCount(): Single<Int>
    /**
     * Changes report through Single<Boolean>, so a caller must handle two kinds of failure: a
     * false value and an error.
     */
    fun insertAudioFile(audioFile: AudioFile): Single<Boolean>
    fun insertToDBForWorker(path: String): Single<AudioFile>
    fun selectAudioFile(audioFile: AudioFile): Single<Boolean>
    fun checkExistForConverter(audioFile: AudioFile): Single<Boolean>
    fun deleteAudioFile(audioFile: AudioFile): Single<Boolean>
    fun deleteFile(path: String): Single<Boolean>
    fun renameFile(audioFile: AudioFile, newPath: String): Single<Boolean>
    fun replaceAudio(audioFile: AudioFile, oldPath: String): Single<Boolean>
    fun deleteAll(): Single<Boolean>

    // Video to mp3 settings
    fun getVideoEditors(): Single<List<VideoEditor>>
    fun getAllVideoToMp3(): Single<List<VideoToMp3Data>>
    fun countVideoToMp3(): Single<Int>
    fun updateVideoToMp3(videoEditor: VideoEditor): Single<Boolean>
    /**
     * The value type is Any, so callers can wait for completion but have no typed result to read.
     */
    fun insertAllVideoToMp3(list: List<VideoEditor>): Single<Any>
    fun clearTempVideos(): Single<Boolean>

    // Ringtones
    fun getRingtone(ringtoneSelectType: RingtoneSelectType): Single<List<AudioFile>>
    fun getCurrentRingtone(): Single<RingtoneData>
    fun saveRingtone(ringtoneUri: Uri, ringtoneData: RingtoneData, ringtoneSelectType: RingtoneSelectType): Single<Uri>
    fun setRingtoneApp(audioFile: AudioFile, ringtoneSelectType: RingtoneSelectType): Single<*>
    fun resetRingtone(ringtoneSelectType: RingtoneSelectType): Single<Boolean>
    fun checkHistoryForType(ringtoneSelectType: RingtoneSelectType): Single<List<RingtoneHistoryEntity>>
    /**
     * Keys are group names; ContactFragment shows each key as a header followed by that group's
     * contacts, in the map's iteration order.
     */
    fun loadGroupsContact(): Single<Map<String, List<ContactFile>>>
    fun setContact(contactFile: ContactFile, ringtoneUri: Uri): Single<Boolean>
}
