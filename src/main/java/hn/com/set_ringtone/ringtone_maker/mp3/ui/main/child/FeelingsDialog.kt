/*
 * Bottom sheet whose content view is a bare RecyclerView. Once the view exists, it fills a
 * FileAdapter with one TodayFeelingType item per entry of getListOfTodayFeeling(). The only state
 * is the appPreference field idTodayFeeling: it marks the selected row and is overwritten by a
 * click.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun1Callback
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.BaseBottomSheetDialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.model.getListOfTodayFeeling

/**
 * Premium users pick today's feeling; the choice is stored and shown as the Home title.
 */
class FeelingsDialog : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Takes no arguments, so the sheet needs no Bundle to restore.
         */
        fun newInstance(): FeelingsDialog = FeelingsDialog()
    }

    /**
     * Created on first use in onCreateView, then reused for the life of this dialog instance.
     */
    private val fileAdapter by lazy { FileAdapter() }

    /**
     * The list is built in code, with no layout file, and the adapter is attached before
     * onViewCreated adds any items.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = fileAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are added only once per view creation. A row is marked selected when its id equals
        // the stored id, so no row is marked if the stored id matches no feeling.
        val feelings = getListOfTodayFeeling()
        fileAdapter.addItems(feelings.map { feeling ->
            FileViewType.TodayFeelingType(
                isSelected = feeling.id == appPreference.idTodayFeeling,
                todayFeeling = feeling,
                onItemClick = Fun1Callback { _: Int ->
                    appPreference.idTodayFeeling = feeling.id
                    // The choice is saved before the sheet closes. dismissAllowingStateLoss avoids
                    // an exception when the host's state has already been saved.
                    dismissAllowingStateLoss()
                }
            )
        })
    }
}
