/*
 * Lets the user pick a sort field and a sort direction for a list, then reports the choice through
 * onFilterChangedListener. The caller passes the current settings in arguments. onCreateDialog
 * wraps the view from createDialogView in an AlertDialog, and createDialogView preselects the
 * radio buttons and wires up OK and Cancel. When EXTRA_IS_FROM_FOLDER is true, the third option is
 * relabelled "number of files" and maps to COUNT_FILE instead of DURATION.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogFilterAudioBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.FilterSortOrderType
import hn.com.set_ringtone.ringtone_maker.mp3.model.FilterSortedByType

class FilterAudioDialog : BaseDialogFragment() {

    /**
     * Assigned in createDialogView, so reading it before onCreateDialog has run throws.
     */
    private lateinit var binding: DialogFilterAudioBinding

    /**
     * Read once on first use; missing arguments or a missing key both give false.
     */
    private val isFromFolder: Boolean by lazy {
        arguments?.getBoolean("EXTRA_IS_FROM_FOLDER", false) ?: false
    }

    /**
     * Receives the chosen field and direction; if it is null, the choice is dropped but OK still
     * dismisses the dialog.
     */
    var onFilterChangedListener: ((sortedBy: FilterSortedByType, sortOrder: FilterSortOrderType) -> Unit)? =
        null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mBuilder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        // With no context, createDialogView returns null and the dialog is built with no custom
        // view.
        createDialogView()?.let { mBuilder.setView(it) }
        return mBuilder.create()
    }

    private fun createDialogView(): FrameLayout? {
        val currentContext = context ?: return null
        val layoutInflater = currentContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater
        // No parent is passed because the AlertDialog supplies the container when setView attaches
        // the root.
        val root = layoutInflater.inflate(R.layout.dialog_filter_audio, null, false)
        binding = DialogFilterAudioBinding.bind(root)
        with(binding) {
            if (isFromFolder) {
                btnDuration.text = getString(R.string.txt_number_of_files)
            }
            // On API 33 and later the typed getSerializable is used; older versions use the
            // untyped call with a safe cast, so a value of the wrong type becomes null. A missing
            // or null value falls back to DATE.
            val filterSortedBy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("EXTRA_FILTER_SORTED_BY", FilterSortedByType::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable("EXTRA_FILTER_SORTED_BY") as? FilterSortedByType
            } ?: FilterSortedByType.DATE
            // The same lookup is done for the sort direction, with DESCENDING as the fallback.
            val filterSortOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("EXTRA_FILTER_SORT_ORDER", FilterSortOrderType::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable("EXTRA_FILTER_SORT_ORDER") as? FilterSortOrderType
            } ?: FilterSortOrderType.DESCENDING

            // Any sortedBy value other than these four leaves the whole group unchecked; OK then
            // reads -1 and falls back to DATE.
            btnDate.isChecked = filterSortedBy == FilterSortedByType.DATE
            btnName.isChecked = filterSortedBy == FilterSortedByType.NAME
            // DURATION and COUNT_FILE share one button, so either value checks it.
            btnDuration.isChecked = filterSortedBy == FilterSortedByType.DURATION
                    || filterSortedBy == FilterSortedByType.COUNT_FILE
            btnDescending.isChecked = filterSortOrder == FilterSortOrderType.DESCENDING
            btnAscending.isChecked = filterSortOrder == FilterSortOrderType.ASCENDING
            compositeDisposable.addAll(
                btnOK.click {
                    // checkedRadioButtonId is -1 when nothing is checked, which lands in the else
                    // branches below.
                    val selectedSortedById = groupSortedBy.checkedRadioButtonId
                    val selectedSortOrderId = groupSortOrder.checkedRadioButtonId
                    val sortedBy = when (selectedSortedById) {
                        R.id.btnDate -> FilterSortedByType.DATE
                        R.id.btnName -> FilterSortedByType.NAME
                        R.id.btnDuration -> {
                            // Example: opened with EXTRA_IS_FROM_FOLDER true and btnDuration
                            // checked gives COUNT_FILE; opened without that flag, the same button
                            // gives DURATION.
                            if (isFromFolder) FilterSortedByType.COUNT_FILE
                            else FilterSortedByType.DURATION
                        }

                        else -> FilterSortedByType.DATE
                    }
                    val sortOrder = when (selectedSortOrderId) {
                        R.id.btnDescending -> FilterSortOrderType.DESCENDING
                        R.id.btnAscending -> FilterSortOrderType.ASCENDING
                        else -> FilterSortOrderType.DESCENDING
                    }
                    // The listener runs before the dialog is dismissed, so it still sees the
                    // fragment attached.
                    onFilterChangedListener?.invoke(sortedBy, sortOrder)
                    dialog?.dismiss()
                },
                btnCancel.click {
                    dialog?.dismiss()
                }
            )
            // This return inside with exits createDialogView itself.
            return binding.root
        }
    }

    companion object {
        const val initialValue = 0
    }
}
