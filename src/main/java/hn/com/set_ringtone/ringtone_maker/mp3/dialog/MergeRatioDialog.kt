/*
 * Shows the merge ratios passed in the fragment arguments as a four-column grid where the user can
 * mark one as selected, then hands the whole list back through onRatiosSelected when the select
 * button is pressed. The list is read lazily from the arguments and wrapped into adapter items.
 * Each item's callback clears every selected flag and sets the flag on the tapped ratio. Both
 * button click subscriptions are added to compositeDisposable, and the binding is held only from
 * dialog creation until onDestroy.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compat2.IntentExtras
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun1Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogMergeRatioBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeRatio
import io.reactivex.rxjava3.disposables.Disposable

class MergeRatioDialog : BaseDialogFragment() {

    /**
     * Read on first access. If there is no bundle or no list in it, the result is an empty list,
     * so the grid simply shows nothing. On Android 13 and later the IntentExtras helper reads the
     * list; older versions read the "EXTRA_MERGE_STYLE" key directly.
     */
    private val mergeRatios: ArrayList<MergeRatio> by lazy {
        arguments
            ?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    IntentExtras.getMergeRatios(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelableArrayList<MergeRatio>("EXTRA_MERGE_STYLE")
                }
            }
            ?: ArrayList()
    }

    /**
     * Receives every ratio, selected or not, so the caller must check the selected flags to find
     * the chosen one. If it is null, pressing select only dismisses the dialog.
     */
    var onRatiosSelected: ((List<MergeRatio>) -> Unit)? = null

    private var binding: DialogMergeRatioBinding? = null

    override fun onDestroy() {
        // Drops the view binding so the fragment no longer holds the inflated views after it is
        // destroyed.
        binding = null
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val alertDialogBuilder = AlertDialog.Builder(context, R.style.Transparent)
        var layoutView: LinearLayoutCompat? = null

        this.context?.let { ctx ->
            val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding0 = DialogMergeRatioBinding.inflate(inflater, null, false)
            binding = binding0

            binding0.run {
                val spanCount = 4
                val gridLayoutManager = GridLayoutManager(activity, spanCount)
                recyclerView.run {
                    layoutManager = gridLayoutManager
                    adapter = fileAdapter
                }
                // Without an item animator, the full refresh after each tap redraws the items
                // without change animations.
                recyclerView.itemAnimator = null

                // The lazy adapter lives as long as the fragment, so clearing it first keeps a
                // recreated dialog from listing the ratios twice.
                fileAdapter.clearItems()
                fileAdapter.addItems(
                    mergeRatios.map {
                        // Keeps the selection to a single item. For example, with three ratios
                        // where the first is selected, tapping the third sets all flags to false
                        // and then sets the flag on the item whose ratio matches by sameFile. If
                        // no item matches, indexOfFirst returns -1, which equals NO_POSITION, and
                        // nothing stays selected.
                        val callback =  Fun1Callback<MergeRatio> {
                            // Bỏ select tất cả các item trước đó, select lại item được click
                            fileAdapter.run {
                                items.filterIsInstance<FileViewType.MergeRatioType>()
                                    .forEach { type ->
                                        type.mergeRatio.selected = false
                                    }

                                items.indexOfFirst { item ->
                                    (item is FileViewType.MergeRatioType) && item.mergeRatio.sameFile(it)
                                }
                                    .let { p ->
                                        if (p != RecyclerView.NO_POSITION) {
                                            (items[p] as FileViewType.MergeRatioType).mergeRatio
                                                .selected = true
                                        }
                                    }

                                // Any item's flag may have changed, so the whole list is rebound.
                                notifyDataSetChanged()
                            }
                        }
                        FileViewType.MergeRatioType(mergeRatio = it, onSelect = callback)
                    }
                )

                // Holds the two click subscriptions; requireNoNulls below throws if either slot
                // was not filled.
                val disposables = arrayOfNulls<Disposable>(2)
                btnSelect.click {
                    // Collect all ratios together with their selection state
                    fileAdapter.run {
                        items
                            .filterIsInstance<FileViewType.MergeRatioType>()
                            .map { it.mergeRatio }
                    }
                        // Callback to parent
                        .run {
                            onRatiosSelected?.invoke(this)
                            dialog?.dismiss()
                        }
                }
                    .let { disposables[0] = it }

                btnCancel.click {
                    dismiss()
                }
                    .let { disposables[1] = it }

                compositeDisposable.addAll(*disposables.requireNoNulls())

                layoutView = this.root
            }
        }

        // layoutView is still null if no context was available, and in that case the dialog is
        // built without a content view.
        alertDialogBuilder.setView(layoutView)

        return alertDialogBuilder.create()
    }

//region ADAPTER - FILE CHOOSER

    private val fileAdapter: FileAdapter by lazy {
        // Shared by the grid and the selection callbacks, which read and change its items.
        FileAdapter()
    }

//endregion

}
