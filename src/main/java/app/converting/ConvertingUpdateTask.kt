/*
 * Applies one progress or failure report to the converting screen's row list. A failure marks one
 * row as errored at full progress and returns. Otherwise, merge/mix conversions first copy the
 * reported path onto the first converting row, once, guarded by the activity's mergeDone flag.
 * Rows are then found by path. The activity caches the last matched path, index and item in
 * outputPath, outputIndex and outputItem, so repeated reports for the same path skip the search.
 * The status text is set last.
 */
package app.converting

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType.ConvertingType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ConvertedData
import hn.com.set_ringtone.ringtone_maker.mp3.model.isMergeOrMix
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import timber.log.Timber

class ConvertingUpdateTask(
    val progress: Int,
    val activity: ConvertingActivity,
    val inputPath: String,
    val content: String,
    val failed: Boolean,
) : Runnable {
    override fun run() {
        // A failure returns before the status line is updated, so the text from the last progress
        // report stays.
        if (failed) {
            // Marks the matching item (or the first one for merge/mix) as failed
            val adapter = activity.fileAdapter
            val iterator = adapter.items.iterator()
            var indexOf = -1
            while (true) {
                if (iterator.hasNext()) {
                    val next = iterator.next()
                    // Merge and mix produce a single output, so the first converting row stands
                    // for the whole job whatever path was reported.
                    val matches = if (activity.toolType.isMergeOrMix) next is ConvertingType else next is ConvertingType && next.fileEntity.path == inputPath
                    if (matches) {
                        indexOf = adapter.items.indexOf(next)
                        break
                    }
                } else {
                    indexOf = -1
                    break
                }
            }
            if (indexOf != -1) {
                val item = adapter.items[indexOf]
                (item as ConvertingType).let {
                    it.convertedData = ConvertedData.ERROR
                    it.progress = 100
                }
                adapter.notifyItemChanged(indexOf)
                return
            }
            return
        }
        var indexOf2 = 0
        if (activity.toolType.isMergeOrMix) {
            val done = activity.mergeDone
            val path = inputPath
            // For merge/mix the single output item gets the path once it is known
            if (!done && !path.isBlank()) {
                activity.mergeDone = true
                val adapter = activity.fileAdapter
                val iterator = adapter.items.iterator()
                var fileViewType: ConvertingType? = null
                while (true) {
                    if (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next is ConvertingType) {
                            fileViewType = next
                            break
                        }
                    } else {
                        break
                    }
                }
                if (fileViewType != null) {
                    // Renaming the row to the reported path here lets the path search below find
                    // it in this same call.
                    fileViewType.fileEntity = fileViewType.fileEntity.copy(path = path)
                    adapter.notifyItemChanged(0)
                }
            }
        }
        val adapter = activity.fileAdapter
        // Example: the first report for "/x.mp4" searches the rows, finds index 2 and caches it.
        // Later reports for "/x.mp4" update index 2 directly. If no row matches, nothing is cached
        // and only the status text changes.
        if (activity.outputPath != inputPath) {
            val pathIterator = adapter.items.iterator()
            indexOf2 = -1
            while (true) {
                if (pathIterator.hasNext()) {
                    val next2 = pathIterator.next()
                    val matches = next2 is ConvertingType && next2.fileEntity.path == inputPath
                    if (matches) {
                        indexOf2 = adapter.items.indexOf(next2)
                        break
                    }
                } else {
                    break
                }
            }
            if (indexOf2 != -1) {
                Timber.d("AAAAAA outputPath index = $inputPath")
                activity.outputPath = inputPath
                activity.outputIndex = indexOf2
                activity.outputItem = adapter.items[indexOf2] as ConvertingType
                activity.outputItem?.progress = progress
                adapter.notifyItemChanged(indexOf2)
            }
        } else {
            // The safe call makes this a no-op while no item is cached.
            activity.outputItem?.progress = progress
            adapter.notifyItemChanged(activity.outputIndex)
        }
        activity.binding.tvStatus.text = content
    }
}
