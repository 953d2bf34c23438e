/*
 * A Parcelable data record for one audio or video file that holds a MediaStore-style id and
 * content Uri, a filesystem path and display name, timestamps, size and duration, plus mutable UI
 * state such as selection and favorite flags. Its computed properties derive folder names, file
 * kind, date text and the "extension | duration | size" line shown in lists from those fields.
 * writeToParcel and CREATOR must stay in the same field order, because a parcel is read back by
 * position. EMPTY is the sentinel value, with a blank path, Uri.EMPTY and zeroed numbers.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.MimeTypeMap
import com.torsavia.videotomp3.listFormatExtensionVideo
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatDateForFileName
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatDuration
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatFileSize
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.getFileUri
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class AudioFile(
    val fileId: Long,
    val contentUri: Uri,
    var path: String,
    var name: String,
    val dateAdded: Long,
    val dateModified: Long,
    val size: Long,
    val parentName: String,
    val duration: Long,
    var typeAudioType: AudioType = AudioType.AUDIO,
    var sizeSelected: Int = 0,
    var isFavorite: Boolean = false,
    var isSelected: Boolean = false,
    var contentShowInRecycler: String = "",
) : Parcelable {
    val file: File
        get() {
            return File(path)
        }
    val pathFolder: String
        get() {
            return file.parent ?: ""
        }

    /**
     * Uses the stored content Uri unless it is blank or Uri.EMPTY, as it is for EMPTY and for
     * entries built from a bare path; in that case the Uri is resolved from path through
     * context.getFileUri.
     */
    fun correctContentUri(context: Context): Uri {
        return if (this.contentUri.toString()
                .isBlank() || contentUri == Uri.EMPTY
        ) context.getFileUri(this.path) else this.contentUri
    }

    val isDirectory: Boolean
        get() = File(path).isDirectory

    /**
     * Only an empty path counts as empty, so EMPTY and any record built with path "" match here.
     */
    val isEmpty: Boolean
        get() = this.path == ""

    // Known video extension, or a MIME type of the extension that starts with "video"
    val isVideo: Boolean
        get() = listFormatExtensionVideo.contains(file.extension) ||
                (MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(file.extension) ?: "*/*").startsWith("video")

    /**
     * A record is an error when its path is empty or its duration is 0, so EMPTY always reports an
     * error.
     */
    fun isError(): Boolean {
        return this.isEmpty || this.duration == 0L
    }

    val dateInfo: String
        get() {
            // dateAdded is taken as epoch seconds and multiplied by 1000 to get milliseconds for
            // Date; a value of 0 yields an empty string instead of a formatted date.
            return if (dateAdded == 0L) "" else SimpleDateFormat(
                "E, yyyy MMM dd - HH:mm",
                Locale.getDefault()
            ).format(Date(dateAdded * 1000))
        }

    /**
     * Prefers the stored parentName; when it is empty, this falls back to the parent directory of
     * path, and to "" when the path has no parent.
     */
    val folderParent: String
        get() = parentName.ifEmpty {
            this.file.parent ?: ""

        }

    val sizeInfo: String
        get() = size.formatFileSize()

    val fileNameForVocalRemover: String
        get() {
            // Keeps the text before the first dot, so "song.live.mp3" gives "song" and ".mp3"
            // gives "" and then "File"; a timestamp from the current time is appended so repeated
            // runs get different names.
            return (name.split(".").firstOrNull() ?: "").ifEmpty {
                "File"
            } + formatDateForFileName(System.currentTimeMillis())
        }

    val contentForMultipleVideoToMp3: String
        get() {
            return "%s | %s".format(formatDuration(duration), size.formatFileSize())
        }

    private val contentFile: String
        get() {
            // A zero duration drops the middle field, giving "mp3 | <size>" instead of "mp3 |
            // <duration> | <size>".
            return if (duration == 0L) "%s | %s".format(file.extension, size.formatFileSize())
            else "%s | %s | %s".format(
                file.extension, formatDuration(duration), size.formatFileSize()
            )
        }


    val contentText: String
        get() {
            // A non-empty contentShowInRecycler overrides the computed extension, duration and
            // size line.
            return contentShowInRecycler.ifEmpty {
               contentFile
            }
        }

    val coverAudio: Uri
        get() {
            // Built from fileId alone, so records with fileId 0 still get an album-art Uri of the
            // same form.
            return Uri.parse("content://media/external/audio/media/$fileId/albumart")
        }

    /**
     * True only when the record has a non-zero id and a real content Uri, as it does for entries
     * taken from the media store.
     */
    val isFileFromMedia: Boolean
        get() = fileId != 0L && contentUri != Uri.EMPTY

    /**
     * The field order here must match the reads in createFromParcel. The enum is written by name,
     * and the booleans are written as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(fileId)
        out.writeParcelable(contentUri, flags)
        out.writeString(path)
        out.writeString(name)
        out.writeLong(dateAdded)
        out.writeLong(dateModified)
        out.writeLong(size)
        out.writeString(parentName)
        out.writeLong(duration)
        out.writeString(typeAudioType.name)
        out.writeInt(sizeSelected)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(contentShowInRecycler)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioFile> = object : Parcelable.Creator<AudioFile> {
            // Reads the fields in the order they were written. The !! calls throw if a string or
            // Uri comes back null, and valueOf throws if the stored name is not an AudioType
            // constant.
            override fun createFromParcel(parcel: Parcel): AudioFile {
                return AudioFile(
                    fileId = parcel.readLong(),
                    contentUri = parcel.readParcelable<Uri>(AudioFile::class.java.classLoader)!!,
                    path = parcel.readString()!!,
                    name = parcel.readString()!!,
                    dateAdded = parcel.readLong(),
                    dateModified = parcel.readLong(),
                    size = parcel.readLong(),
                    parentName = parcel.readString()!!,
                    duration = parcel.readLong(),
                    AudioType.valueOf(parcel.readString()!!),
                    sizeSelected = parcel.readInt(),
                    isFavorite = parcel.readInt() != 0,
                    isSelected = parcel.readInt() != 0,
                    contentShowInRecycler = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AudioFile?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * The remaining fields take their declared defaults: AUDIO, 0, false, false and "".
         */
        val EMPTY = AudioFile(
            0,
            Uri.EMPTY,
            "",
            "",
            0,
            0,
            0,
            "",
            0
        )
    }
}
