/*
 * Upload reply: error flag, message, stored file name and path.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

data class UploadResponse(
    val error: Boolean,
    val message: String,
    val file_name: String,
    val file_path: String
)
