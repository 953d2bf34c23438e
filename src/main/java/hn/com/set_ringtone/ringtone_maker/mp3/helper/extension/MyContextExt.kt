package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

import hn.com.set_ringtone.ringtone_maker.mp3.Constants
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType

import java.io.File

/**
 * Each tool type writes into its own directory, and unlisted types fall back to Constants.pathFolderAll. The
 * title is used verbatim with ".mp3" appended, so the same type and title always give the same
 * path.
 */
fun getToolOutputFile(type: ToolType, title: String): File {
    val outputPath: String
    val fileName: String = title
    var outputFile: File = when (type) {
        ToolType.CUTTER -> {
            outputPath = Constants.pathFolderCutter
            File(outputPath)
        }
        ToolType.MERGER -> {
            outputPath = Constants.pathFolderMerger
            File(outputPath)
        }
        ToolType.MIXER -> {

            outputPath = Constants.pathFolderMixer

            File(outputPath)
        }
        ToolType.RECORDER -> {
            outputPath = Constants.pathFolderRecorder
            File(outputPath)
        }
        ToolType.AUDIO_CONVERTER -> {
            outputPath = Constants.pathFolderAudioConverter
            File(outputPath)
        }
        ToolType.VOICE_CHANGER -> {
            outputPath = Constants.pathFolderVoiceChanger
            File(outputPath)
        }
        ToolType.TEXT_TO_AUDIO -> {
            outputPath = Constants.pathFolderTextToAudio
            File(outputPath)
        }

        ToolType.VOCAL_REMOVER -> {
            outputPath = Constants.pathFolderVocalRemover
            File(outputPath)
        }

        else -> {
            outputPath = Constants.pathFolderAll
            File(outputPath)
        }
    }

    // mkdirs creates any missing parents. Its result is not checked, so the returned File can
    // still point into a directory that does not exist.
    if (!outputFile.exists()) {
        outputFile.mkdirs()
    }
    return File(outputFile, "$fileName.mp3")
}
