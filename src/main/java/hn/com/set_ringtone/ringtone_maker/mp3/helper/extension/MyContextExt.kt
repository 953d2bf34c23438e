package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

import hn.com.set_ringtone.ringtone_maker.mp3.Constants
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType

import java.io.File

/**
 * Each tool type writes into its own directory, and unlisted types fall back to Constants.a. The
 * title is used verbatim with ".mp3" appended, so the same type and title always give the same
 * path.
 */
fun getToolOutputFile(type: ToolType, title: String): File {
    val outputPath: String
    val fileName: String = title
    var outputFile: File = when (type) {
        ToolType.CUTTER -> {
            outputPath = Constants.b
            File(outputPath)
        }
        ToolType.MERGER -> {
            outputPath = Constants.c
            File(outputPath)
        }
        ToolType.MIXER -> {

            outputPath = Constants.d

            File(outputPath)
        }
        ToolType.RECORDER -> {
            outputPath = Constants.e
            File(outputPath)
        }
        ToolType.AUDIO_CONVERTER -> {
            outputPath = Constants.f
            File(outputPath)
        }
        ToolType.VOICE_CHANGER -> {
            outputPath = Constants.g
            File(outputPath)
        }
        ToolType.TEXT_TO_AUDIO -> {
            outputPath = Constants.F
            File(outputPath)
        }

        ToolType.VOCAL_REMOVER -> {
            outputPath = Constants.j
            File(outputPath)
        }

        else -> {
            outputPath = Constants.a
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
