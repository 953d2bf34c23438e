/*
 * Converts an AudioFile into a new file_selected row. Id 0 lets the insert assign a row id, and
 * saveAt is set to the current time, so the row sorts last in getAllFiles.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.database

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

fun AudioFile.toFileEntity(): FileEntity {
    return FileEntity(
        id = 0,  // Room sẽ tự set nếu autoGenerate = true
        fileId = this.fileId,
        contentUri = this.contentUri.toString(),
        path = this.path,
        name = this.name,
        parentName = this.parentName,
        size = this.size,
        duration = this.duration,
        date = this.dateAdded,
        saveAt = System.currentTimeMillis()
    )
}
