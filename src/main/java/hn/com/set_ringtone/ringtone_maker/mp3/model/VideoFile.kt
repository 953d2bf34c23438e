package hn.com.set_ringtone.ringtone_maker.mp3.model

/**
 * First entry is the selected "all" folder counting every file, then one unselected entry per
 * parentName.
 */
fun List<AudioFile>.toFolderVideo(textAll: String): List<FolderVideo> {
    if (this.isEmpty()) return emptyList()

    val folderVideos = mutableListOf<FolderVideo>()

    val files = this.first()
    folderVideos.add(
        FolderVideo(
            path = files.path ?: "",
            title = textAll,
            numberVideo = this.size,
            isSelect = true
        )
    )

    // groupBy keeps first-seen order; files with a null parentName share one group titled "".
    this.groupBy { it.parentName }.forEach { (_, list) ->
        val file = list.first()
        folderVideos.add(
            FolderVideo(
                path = file.path ?: "",
                title = file.parentName ?: "",
                numberVideo = list.size,
                isSelect = false
            )
        )
    }

    return folderVideos
}
