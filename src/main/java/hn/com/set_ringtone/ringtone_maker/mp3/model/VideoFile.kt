/*
 * Turns audio files into folder entries: first an "all" entry with the total count, then one entry
 * per parent folder, each showing its first file's path.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

fun List<AudioFile>.toFolderVideo(textAll: String): List<FolderVideo> {
    if (this.isEmpty()) return emptyList()

    val folderVideos = mutableListOf<FolderVideo>()

    val files = this.first()
    folderVideos.add(
        FolderVideo(
            firstVideo = files.path ?: "",
            parentName = textAll,
            length = this.size,
            isAllVideo = true
        )
    )

    // Groups keep first-appearance order and a null parentName becomes "", so parents A, A, B give
    // all(3), A(2), B(1).
    this.groupBy { it.parentName }.forEach { (_, list) ->
        val file = list.first()
        folderVideos.add(
            FolderVideo(
                firstVideo = file.path ?: "",
                parentName = file.parentName ?: "",
                length = list.size,
                isAllVideo = false
            )
        )
    }

    return folderVideos
}
