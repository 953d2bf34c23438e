package hn.com.set_ringtone.ringtone_maker.mp3

import android.os.Environment
import java.io.File

/**
 * Where the app keeps its files: one folder named APP_FOLDER_NAME in the shared Music folder, with a
 * subfolder per tool. Every value is an absolute path (except APP_FOLDER_NAME), read anew on each
 * call so it follows the current external storage. A tool's output folder (CUTTER_FOLDER, ...) is
 * the same folder its pathFolder* search path names, so getFilesWithToolType finds what the tool
 * wrote.
 */
object Constants {
    const val APP_FOLDER_NAME = "Ringtone Maker"

    val pathFolderAll: String
        get() = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
            APP_FOLDER_NAME
        ).absolutePath

    val pathFolderCutter: String get() = "$pathFolderAll/Cutter"
    val pathFolderMerger: String get() = "$pathFolderAll/Merger"
    val pathFolderMixer: String get() = "$pathFolderAll/Mixer"
    val pathFolderRecorder: String get() = "$pathFolderAll/Recorder"
    val pathFolderAudioConverter: String get() = "$pathFolderAll/Converter"
    val pathFolderVoiceChanger: String get() = "$pathFolderAll/Voice Changer"
    val pathFolderTextToAudio: String get() = "$pathFolderAll/Text To Audio"
    val pathFolderVocalRemover: String get() = "$pathFolderAll/Vocal Remover"
    val pathFolderAudioCompressor: String get() = "$pathFolderAll/Compressor"
    val pathFolderVolume: String get() = "$pathFolderAll/Volume"
    val pathFolderAudioReverse: String get() = "$pathFolderAll/Audio Reverse"
    val pathFolderAudioSpeed: String get() = "$pathFolderAll/Audio Speed"
    val pathFolderSetRingtone: String get() = "$pathFolderAll/Ringtones"
    val pathFolderVideoConverter: String get() = "$pathFolderAll/Video Converter"
    val pathFolderVideoCutter: String get() = "$pathFolderAll/Video Cutter"
    val pathFolderVideoSpeed: String get() = "$pathFolderAll/Video Speed"
    val pathFolderVideoCompressor: String get() = "$pathFolderAll/Video Compressor"
    val pathFolderVideoToMp3: String get() = "$pathFolderAll/Video To Mp3"
    val pathFolderVideoMerger: String get() = "$pathFolderAll/Video Merger"

    // Output folders handed to createUniqueFile, one per tool.
    val CUTTER_FOLDER: String get() = pathFolderCutter
    val MERGER_FOLDER: String get() = pathFolderMerger
    val MIXER_FOLDER: String get() = pathFolderMixer
    val VOLUME_FOLDER: String get() = pathFolderVolume
    val AUDIO_SPEED_FOLDER: String get() = pathFolderAudioSpeed
    val CONVERTER_FOLDER: String get() = pathFolderAudioConverter
    val CONVERTER_ROOT_DIR: String get() = pathFolderAudioConverter
    val COMPRESSOR_FOLDER: String get() = pathFolderAudioCompressor
    val VIDEO_CUTTER_FOLDER: String get() = pathFolderVideoCutter
    val VIDEO_CONVERTER_FOLDER: String get() = pathFolderVideoConverter
    val VIDEO_COMPRESSOR_FOLDER: String get() = pathFolderVideoCompressor
    val VIDEO_SPEED_FOLDER: String get() = pathFolderVideoSpeed
    val VIDEO_MERGER_FOLDER: String get() = pathFolderVideoMerger
    val VIDEO_TO_MP3_ROOT_DIR: String get() = pathFolderVideoToMp3

    /**
     * Online ringtones are saved under here (createOutputFile adds the category folder), and the
     * Downloaded tab lists the same folder.
     */
    val PATH_RINGTONE: String get() = pathFolderSetRingtone
    val DOWNLOAD_FOLDER: String get() = PATH_RINGTONE
}
