/*
 * Records the result of converting one input path; the flags below tell a started, finished or
 * failed conversion apart.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

data class ConvertedData(
    val inputPath: String,
    val finalPath: String,
    val success: Boolean
) {
    /**
     * Success with a blank final path means started, as in EMPTY.
     */
    val isStart: Boolean
        get() = success && finalPath.isBlank()

    val isSuccess: Boolean
        get() = success && finalPath.isNotBlank()

    val isError: Boolean
        get() = !success

    companion object {
        val EMPTY = ConvertedData("", "", true)
        val ERROR = ConvertedData("", "", false)
    }
}
