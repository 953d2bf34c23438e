/*
 * Tracks which row of a FileAdapter is playing audio, and reorders the rows. Playback state lives
 * on the three audio row kinds. The playing flag marks the selected row, and progress above zero
 * with playing off marks a paused row. togglePlayback chooses between start, resume, pause and
 * switch, updates the flags, redraws the rows it touched and reports the choice through the
 * StateMediaPlayer callback. The other helpers find the first playing row and change or clear it.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import hn.com.set_ringtone.ringtone_maker.mp3.model.FilterSortOrderType
import hn.com.set_ringtone.ringtone_maker.mp3.model.FilterSortedByType
import hn.com.set_ringtone.ringtone_maker.mp3.model.SelectAudioScreen
import hn.com.set_ringtone.ringtone_maker.mp3.model.StateMediaPlayer

/**
 * Only the three audio row kinds can count as selected, and only while playing; every other kind
 * returns false.
 */
fun FileViewType.isSelected(): Boolean {
    if (this is FileViewType.AudioFileType && this.playing) return true
    if (this is FileViewType.AudioFileSelectType && this.playing) return true
    if (this is FileViewType.VocalRemoverFileType && this.playing) return true
    return false
}

/**
 * Clearing progress as well means togglePlayback no longer treats the row as paused.
 */
fun FileViewType.resetState() {
    if (this is FileViewType.AudioFileType) {
        this.playing = false
        this.progress = 0f
    }
    if (this is FileViewType.AudioFileSelectType) {
        this.playing = false
        this.progress = 0f
    }
    if (this is FileViewType.VocalRemoverFileType) {
        this.playing = false
        this.progress = 0f
    }
}

/**
 * Changes only the playing flag and keeps progress, so a row turned off here can still be resumed
 * later.
 */
fun setSelected(type: FileViewType, selected: Boolean) {
    if (type is FileViewType.AudioFileType) type.playing = selected
    if (type is FileViewType.AudioFileSelectType) type.playing = selected
    if (type is FileViewType.VocalRemoverFileType) type.playing = selected
}

/**
 * Only the first playing row changes, and only that index is redrawn; when no row is playing,
 * nothing happens.
 */
fun FileAdapter.deselectItem() {
    val index: Int = items.indexOfFirst { it.isSelected() }
    if (index != -1) {
        items.getOrNull(index)?.apply {
            setSelected(this, false)
        }
        this.notifyItemChanged(index)
    }
}

fun FileAdapter.resetSelectedItem() {
    val index: Int = items.indexOfFirst { it.isSelected() }
    if (index != -1) {
        items.getOrNull(index)?.resetState()
        this.notifyItemChanged(index)
    }
}

/**
 * Progress is written only to a playing row, so values that arrive while nothing plays are
 * dropped.
 */
fun FileAdapter.setProgress(progress: Float) {
    val index: Int = items.indexOfFirst { it.isSelected() }
    if (index != -1) {
        items.getOrNull(index)?.apply {
            if (this is FileViewType.AudioFileType) this.progress = progress
            if (this is FileViewType.AudioFileSelectType) this.progress = progress
            if (this is FileViewType.VocalRemoverFileType) this.progress = progress
        }
        this.notifyItemChanged(index)
    }
}

fun FileAdapter.togglePlayback(index: Int, callBack: (StateMediaPlayer) -> Unit) {
    val selectedIndex: Int = items.indexOfFirst { it.isSelected() }
    // Nothing is playing. If the tapped row is the paused one, it resumes; otherwise any paused
    // row is cleared and the tapped row starts.
    if (selectedIndex == -1) {
        val progressIndex = items.indexOfFirst {
            (it is FileViewType.AudioFileType && it.progress > 0F) || (it is FileViewType.AudioFileSelectType && it.progress > 0F)
                    || (it is FileViewType.VocalRemoverFileType && it.progress > 0F)
        }

        if (progressIndex != -1 && progressIndex == index) {
            setSelected(items[index], true)
            this.notifyItemChanged(index)
            callBack(StateMediaPlayer.RESUME)
            return
        }
        // A paused row that was not tapped loses its place. For example, if row 2 is paused at 0.4
        // and row 5 is tapped, row 2 drops to 0 and row 5 starts with UPDATE.
        if (progressIndex != -1) {
            items[progressIndex].resetState()
            this.notifyItemChanged(progressIndex)
        }

        // Start audio
        items.getOrNull(index)?.apply {
            setSelected(this, true)
        }
        this.notifyItemChanged(index)
        callBack(StateMediaPlayer.UPDATE)
    } else {
        // Tapping the playing row flips its playing flag and keeps its progress. Tapping a
        // different row stops and clears the playing one, then starts the tapped row.
        if (index == selectedIndex) {
            // Pause or resume audio
            if (items[selectedIndex].isSelected()) {
                callBack(StateMediaPlayer.PAUSE)
            } else {
                callBack(StateMediaPlayer.RESUME)
            }

            items[selectedIndex].apply {
                if (this is FileViewType.AudioFileType) this.playing = !this.playing
                if (this is FileViewType.AudioFileSelectType) this.playing =
                    !this.playing
                if (this is FileViewType.VocalRemoverFileType) this.playing =
                    !this.playing
            }
            this.notifyItemChanged(selectedIndex)
        } else {
            // Stop audio playing
            items[selectedIndex].resetState()
            this.notifyItemChanged(selectedIndex)

            // Start audio
            items.getOrNull(index)?.apply {
                setSelected(this, true)
            }
            this.notifyItemChanged(index)
            callBack(StateMediaPlayer.UPDATE)
        }
    }
}

/**
 * Reorders the rows of the screen: files in ALL, folders in FOLDER. Name ignores case; COUNT_FILE
 * applies to folders, DURATION to files, and DATE to both.
 */
fun FileAdapter.sortItems(sortedBy: FilterSortedByType, sortOrder: FilterSortOrderType, screen: SelectAudioScreen) {
    // Rows that don't belong to the screen get a null key. The comparison puts null keys first
    // when ascending and last when descending.
    val key: (FileViewType) -> Comparable<*>? = { item ->
        when {
            screen == SelectAudioScreen.ALL && item is FileViewType.AudioFileSelectType -> when (sortedBy) {
                FilterSortedByType.NAME -> item.audioFile.name.lowercase()
                FilterSortedByType.DURATION -> item.audioFile.duration
                else -> item.audioFile.dateAdded
            }

            screen == SelectAudioScreen.FOLDER && item is FileViewType.FolderAudioFileType -> when (sortedBy) {
                FilterSortedByType.NAME -> item.folderAudio.nameFolder.lowercase()
                FilterSortedByType.COUNT_FILE -> item.folderAudio.length
                else -> item.folderAudio.dateAdded
            }

            else -> null
        }
    }
    // The sort is stable, so rows with equal keys, such as folders with the same file count, keep
    // their order. The whole list is then redrawn.
    items.sortWith(if (sortOrder == FilterSortOrderType.DESCENDING) compareByDescending(key) else compareBy(key))
    notifyDataSetChanged()
}
