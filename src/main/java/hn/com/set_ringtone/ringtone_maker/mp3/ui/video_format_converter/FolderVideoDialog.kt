/*
 * Bottom sheet that lists video folders passed in its arguments, reports the tapped one through
 * onFolderSelected, then dismisses itself. The folder list is read lazily from the arguments:
 * through IntentExtras on API 33 and above, or from the "EXTRA_DATA" parcelable list below that.
 * The binding lives from onCreateView until onDestroy, and onViewCreated wires the close button,
 * the RecyclerView and the adapter items.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.top1.mp3.ringtones.ringtonemaker.R
import app.compat2.IntentExtras
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogFolderVideoBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.BaseBottomSheetDialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderVideo

class FolderVideoDialog : BaseBottomSheetDialogFragment() {
    /**
     * Must be set before a tap, or the tap only dismisses the dialog.
     */
    var onFolderSelected: ((FolderVideo) -> Unit)? = null
    private var binding: DialogFolderVideoBinding? = null
    /**
     * Missing arguments or a null list both give an empty list, so the sheet shows no rows.
     */
    private val folderList: ArrayList<FolderVideo> by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            IntentExtras.getFolderVideos(
                arguments ?: return@lazy arrayListOf()
            )
        } else {
            arguments?.getParcelableArrayList<FolderVideo>(
                "EXTRA_DATA"
            )
        }
            ?: arrayListOf()
    }
    private val fileAdapter by lazy {
        FileAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialogView = inflater.inflate(R.layout.dialog_folder_video, container, false)
        binding = DialogFolderVideoBinding.bind(dialogView)
        return dialogView
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        compositeDisposable.add(binding!!.btnClose.click {
            dialog?.dismiss()
        })
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.let {
            it.layoutManager = layoutManager
            it.adapter = fileAdapter
            // With no item animator, rows appear without change animations.
            it.itemAnimator = null
        }
        // The lazily kept adapter outlives a recreated view, so it is cleared first to avoid
        // adding the folders twice.
        fileAdapter.clearItems()
        val videoClickListener: (Int, FolderVideo) -> Unit = { position, video ->
            onFolderSelected?.invoke(video)
            dialog?.dismiss()
        }
        fileAdapter.addItems(folderList.map { folder ->
            FileViewType.FolderVideoFileType(folderVideo = folder, onItemClick = Fun2Callback(videoClickListener))
        })
    }

    companion object {
        const val initialState = 0
    }
}
