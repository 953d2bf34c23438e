/*
 * Runs the end of a conversion on the converting screen, reading and writing shared preference
 * fields and the activity's file adapter. Mode 0 aborts: it deletes the worker's output file,
 * clears its stored path, detaches the convert listener and marks every converting row as failed.
 * Any other mode reads the stored conversion results, switches the buttons and status for success
 * or failure, then copies each result onto its matching row at full progress.
 */
package app.converting

import android.view.View
import com.torsavia.videotomp3.VideoAction
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType.ConvertingType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ConvertedData
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import java.io.File

class ConvertingCompletionTask(
    val activity: ConvertingActivity,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            // Cancels the conversion and marks every item as failed
            0 -> {
                // Deletes the file at the stored path before the stored path is blanked on the
                // next line, since the path is lost after that.
                File(activity.appPreference.outputPathConvertWorker).delete()
                activity.appPreference.outputPathConvertWorker = ""
                VideoAction.getInstance().removeConvertListener()
                val adapter = activity.fileAdapter
                // Collects the converting rows first and marks them in a second pass;
                // non-converting rows in the adapter stay untouched.
                val list: MutableList<ConvertingType> = mutableListOf()
                for (next in adapter.items) {
                    if (next is ConvertingType) {
                        list.add(next)
                    }
                }
                for (fileViewType in list) {
                    fileViewType.convertedData = ConvertedData.ERROR
                }
                // A full refresh is used because any number of rows may have changed.
                adapter.notifyDataSetChanged()
            }
            // Shows the final results of the conversion
            else -> {
                val data = activity.appPreference.getConvertedData2()
                // Despite its name, this is true when at least one result succeeded, and every
                // branch below reads it that way.
                val none =
                    data.any { conversionEntity -> conversionEntity.isSuccess }
                activity.appPreference.needReloadHome = none
                activity.binding.btnBack.visibility = if (none) View.INVISIBLE else View.VISIBLE
                // With no successful result, the back button stays visible and the button switches
                // to HOME. With at least one success, home is flagged for reload, back is hidden,
                // the worker id is cleared and the status reads completed.
                if (!none) {
                    activity.buttonEventType = ConvertingActivity.ButtonEventType.HOME
                    activity.updateButtons()
                } else {
                    activity.appPreference.uuidConvertWorker = ""
                    activity.buttonEventType = ConvertingActivity.ButtonEventType.DONE
                    activity.binding.tvStatus.text = activity.getString(R.string.txt_completed)
                    activity.updateButtons()
                }
                for (conversionEntity in data) {
                    val adapter = activity.fileAdapter
                    // If it stays -1, no row matched, and that result is skipped without a
                    // refresh.
                    var indexOf = -1
                    val iterator = adapter.items.iterator()
                    while (true) {
                        if (iterator.hasNext()) {
                            val next = iterator.next()
                            val matches =
                                next is ConvertingType && (next.fileEntity.path == conversionEntity.inputPath || next.fileEntity.path == conversionEntity.finalPath)
                            if (matches) {
                                indexOf = adapter.items.indexOf(next)
                                break
                            }
                        } else {
                            break
                        }
                    }
                    if (indexOf != -1) {
                        (adapter.items[indexOf] as ConvertingType).let {
                            it.convertedData = conversionEntity
                            it.progress = 100
                        }
                        adapter.notifyItemChanged(indexOf)
                    }
                }
            }
        }
    }

}
