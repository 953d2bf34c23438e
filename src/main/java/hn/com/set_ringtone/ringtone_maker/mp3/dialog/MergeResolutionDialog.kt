/*
 * Shows a list of merge resolutions passed in the fragment arguments and lets the user mark
 * exactly one of them as selected. The arguments feed a lazily read list, which is wrapped into
 * FileAdapter rows when the dialog is built. Each row's select callback clears every row's flag
 * and then flags the row that matches by sameFile. Select hands every row's resolution, with its
 * selected flag, to resultCallback and closes the dialog; Cancel only closes it.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun1Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogMergeResolutionBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeResolution

class MergeResolutionDialog : BaseDialogFragment() {

    private var binding: DialogMergeResolutionBinding? = null

    /**
     * Read once on first use: API 33 and above use the typed overload. Missing arguments or a
     * missing key give an empty list, so the dialog shows no rows.
     */
    private val mergeResolutionList: ArrayList<MergeResolution> by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(EXTRA_MERGE_STYLE, MergeResolution::class.java)
            } else {
                it.getParcelableArrayList(EXTRA_MERGE_STYLE)
            }
        } ?: arrayListOf()
    }

    private val fileAdapter: FileAdapter by lazy {
        FileAdapter()
    }

    @Suppress("HasPlatformType")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        // With no attached context the dialog is built without a view.
        val root = context?.run {
            val binding = DialogMergeResolutionBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            this@MergeResolutionDialog.binding = binding
            binding.fileAdapter()
            binding.root
        }
        builder.setView(root)
        return builder.create()
    }

    private fun DialogMergeResolutionBinding.fileAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = fileAdapter
        recyclerView.itemAnimator = null

        // Clearing first keeps a repeated onCreateDialog on the same fragment from appending
        // duplicate rows.
        fileAdapter.clearItems()
        fileAdapter.addItems(
            this@MergeResolutionDialog.mergeResolutionList.map {
                FileViewType.ResolutionMergeType(mergeResolution = it, onSelect = Fun1Callback<MergeResolution> { resolution ->
                    // Only one resolution can be selected at a time
                    fileAdapter.items
                        .filterIsInstance<FileViewType.ResolutionMergeType>()
                        .forEach { type ->
                            type.mergeResolution.selected = false
                        }
                    // Redraws every row after the flags are cleared. For example, tapping the
                    // second of three rows clears all three, then flags index 1 and refreshes that
                    // row.
                    fileAdapter.notifyDataSetChanged()
                    val index = fileAdapter.items.indexOfFirst { item ->
                        item is FileViewType.ResolutionMergeType && item.mergeResolution.sameFile(resolution)
                    }
                    // If no row matches, all rows stay unselected.
                    if (index != -1) {
                        (fileAdapter.items[index] as FileViewType.ResolutionMergeType).mergeResolution.selected = true
                        fileAdapter.notifyItemChanged(index)
                    }
                })
            }
        )

        // Events
        compositeDisposable.addAll(
            btnSelect.click {
                // Every resolution row is passed, not just the selected one, so the receiver must
                // read the selected flag itself.
                val localItems = fileAdapter.items.filterIsInstance<FileViewType.ResolutionMergeType>()
                resultCallback?.invoke(localItems.map { it.mergeResolution })
                dismiss()
            },
            btnCancel.click {
                dismiss()
            }
        )
    }

    /**
     * Must be set before Select is tapped; if it is null, Select only dismisses.
     */
    var resultCallback: ((List<MergeResolution>) -> Unit)? = null

    override fun onDestroy() {
        // Drops the view binding so the fragment holds no views after it is destroyed.
        binding = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_MERGE_STYLE = "EXTRA_MERGE_STYLE"
    }
}
