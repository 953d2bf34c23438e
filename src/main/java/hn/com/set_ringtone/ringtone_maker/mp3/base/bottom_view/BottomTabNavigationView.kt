/*
 * A four-tab bottom bar built from an inflated layout. Each tab's click handler passes through
 * selectTab, which asks onTabSelected for approval, records the previous and new index, and then
 * marks only the chosen tab as selected. Clicking the tab that is already selected fires
 * onTabReselected instead. Both indices are saved and restored with Icepick, so the selection is
 * reapplied after a state restore.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.bottom_view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import icepick.Icepick
import icepick.State
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BottomTabNavigationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var onTabSelected: ((Int) -> Boolean)? = null

    var onTabReselected: ((Int) -> Unit)? = null

    @State
    @JvmField
    var selectedTabIndex = HOME_INDEX

    private val disposables = CompositeDisposable()

    @State
    @JvmField
    var prevTabIndex = HOME_INDEX

    private val tabIds = arrayOf(
        R.id.bottomTabHome,
        R.id.bottomTabOnline,
        R.id.bottomTabManager,
        R.id.bottomTabContact,
    )

    // The layout has to be inflated before the tab views are looked up.
    init {
        View.inflate(context, R.layout.view_bottom_navigation, this)
    }

    private val tabViews = Array(tabIds.size) {
        findViewById<BottomTabView>(tabIds[it])
    }

    init {
        tabViews.forEach { view ->
            disposables.add(view.click {
                // Maps the clicked view's id back to its position in tabIds, and an unknown id
                // falls back to the home tab.
                val index = when (view.id) {
                    R.id.bottomTabHome -> HOME_INDEX
                    R.id.bottomTabOnline -> 1
                    R.id.bottomTabManager -> 2
                    R.id.bottomTabContact -> 3
                    else -> HOME_INDEX
                }
                selectTab(index, true)
            })
        }
        // onTabSelected is still null at this point, so the home tab is always marked as selected
        // and no reselect callback is sent.
        selectTab(HOME_INDEX, false)
    }

    override fun onDetachedFromWindow() {
        // Releases the click subscriptions that the init block collected when the bar leaves the
        // window.
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
        // After the indices are restored, this reapplies the selection if the saved tab is not
        // shown as selected yet. An out-of-range index gives null and is skipped.
        if (tabViews.getOrNull(selectedTabIndex)?.isSelected == false) {
            selectTab(selectedTabIndex, false)
        }
    }

    override fun onSaveInstanceState(): Parcelable? =
        Icepick.saveInstanceState(this, super.onSaveInstanceState())

    fun selectTab(index: Int, notifyReselected: Boolean) {
        val currentTab = tabViews.getOrNull(index)
        if (currentTab?.isSelected == true) {
            if (notifyReselected) {
                onTabReselected?.invoke(index)
            }
            return
        }
        // A listener that returns false vetoes the switch and leaves both indices unchanged, while
        // a missing listener allows it.
        if (onTabSelected?.invoke(index) == false) {
            return
        }
        prevTabIndex = selectedTabIndex
        selectedTabIndex = index
        // For example, selectTab(2, true) from index 0 sets prevTabIndex to 0 and selectedTabIndex
        // to 2, so only the manager tab ends up marked.
        tabViews.forEachIndexed { i, tab -> tab?.isSelected = i == selectedTabIndex }
    }


    companion object {
        const val HOME_INDEX = 0
    }
}
