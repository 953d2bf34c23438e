/*
 * Shows a dialog that lists the MergeAudioVolume items passed in its arguments and lets the user
 * toggle which of them feed the volume setting. onCreateDialog inflates the binding, fills
 * FileAdapter with one row per item, and wires each row's callback to flip checkedToVolume on the
 * matching entry. Select sends the adapter's current items to onConfirm and dismisses, while
 * Cancel only dismisses. The click subscriptions are held in compositeDisposable, and binding is
 * cleared in onDestroy.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun1Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogMergeAudioVolumeBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeAudioVolume

class MergeAudioVolumeDialog : BaseDialogFragment() {

    private var binding: DialogMergeAudioVolumeBinding? = null
    /**
     * Receives every row's MergeAudioVolume, checked or not, when Select is pressed; if it is null
     * the result is dropped and the dialog still closes.
     */
    var onConfirm: ((MutableList<MergeAudioVolume>) -> Unit)? = null

    /**
     * Reads the list once, on first use, with the typed getter on API 33 and later and the
     * deprecated one before that; missing arguments or a missing key yield an empty list, so the
     * dialog shows no rows.
     */
    private val mergeVolumes: ArrayList<MergeAudioVolume> by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("EXTRA_MERGE_STYLE", MergeAudioVolume::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<MergeAudioVolume>("EXTRA_MERGE_STYLE")
            }
        } ?: arrayListOf()
    }

    private val fileAdapter: FileAdapter by lazy {
        FileAdapter()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        // Get the layout inflater.
        context?.let {
            val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflate and set the layout for the dialog.
            // Pass null as the parent view because it's going in the dialog layout.
            binding = DialogMergeAudioVolumeBinding.inflate(inflater)
            binding?.let { dialogBinding ->

                val layoutManager = LinearLayoutManager(activity)
                dialogBinding.recyclerView.apply {
                    this.layoutManager = layoutManager
                    this.adapter = fileAdapter
                    // With no animator, the notifyItemChanged call made on each toggle redraws the
                    // row without a change animation.
                    itemAnimator = null
                }
                // setup data
                fileAdapter.clearItems()
                val fileTypes = mergeVolumes.map { volume ->
                    FileViewType.MergeAudioVolumeType(mergeAudioVolume = volume, onCheckToVolume = Fun1Callback { item ->
                        item as MergeAudioVolume
                        // Items without audio ignore taps, so their flag never changes here.
                        if (!item.haveAudio) {
                            return@Fun1Callback
                        }
                        // Rows are matched by videoPath and the first match wins; if two rows
                        // share a path, a tap on either one toggles only the first row.
                        val index =
                            fileAdapter.items.indexOfFirst { check ->
                                check is FileViewType.MergeAudioVolumeType && check.mergeAudioVolume.videoPath == item.videoPath
                            }
                        if (index != -1) {
                            val type = fileAdapter.items[index] as FileViewType.MergeAudioVolumeType
                            type.mergeAudioVolume.checkedToVolume =
                                !type.mergeAudioVolume.checkedToVolume
                            fileAdapter.notifyItemChanged(index)
                        }
                    })
                }
                fileAdapter.addItems(fileTypes)

                // track disposable
                compositeDisposable.addAll(
                    dialogBinding.btnSelect.click {
                        // Reads from the adapter rather than mergeVolumes, so the list carries the
                        // toggles made in this dialog.
                        val data = fileAdapter.items
                            .filterIsInstance<FileViewType.MergeAudioVolumeType>()
                            .map { it.mergeAudioVolume }
                        onConfirm?.invoke(data.toMutableList())
                        dismiss()
                    },

                    dialogBinding.btnCancel.click {
                        dismiss()
                    }
                )
            }
        }
        // If context is null, binding stays null and the dialog is built with no view.
        builder.setView(binding?.root)
        // Create the AlertDialog
        return builder.create()
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
