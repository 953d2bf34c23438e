/*
 * Carries the outcome of an audio job as an error flag, a message and three output paths. EMPTY
 * has no error and blank strings.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

data class AudioResultResponse(
    val error: Boolean,
    val message: String,
    val file_path: String,
    val vocal_path: String,
    val instrumental_path: String
) {
    companion object {
        val EMPTY = AudioResultResponse(
            false,
            "",
            "",
            "",
            ""
        )
    }
}
