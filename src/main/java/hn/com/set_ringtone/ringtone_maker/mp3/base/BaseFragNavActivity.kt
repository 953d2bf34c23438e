/*
 * Base activity that holds the FragNavController and the transactionPending flag that
 * BaseCachedViewFragment uses to space out pushes. Tab and fragment transactions both reach
 * notifyFragmentChanged, but only while a controller is set.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ncapdevi.fragnav.FragNavController

/**
 * Base activity that hosts fragment navigation through a [FragNavController].
 */
abstract class BaseFragNavActivity : BasePlayerActivity(),
    FragmentNavigation,
    FragNavController.TransactionListener,
    FragNavController.RootFragmentListener {

    var transactionPending: Boolean = false
    var navController: FragNavController? = null

    fun notifyFragmentChanged() {
        (navController?.currentFrag as? BaseCachedViewFragment)?.apply {
        }
    }

    fun popFragment() {
        navController?.apply {
            navController?.popFragment()
        }
    }

    fun switchTab(position: Int) {
        // Inside apply, switchTab resolves to the controller's own method, not this one. The index
        // is clamped to 0..3, so -1 becomes 0 and 7 becomes 3.
        navController?.apply {
            if (position < 0) {
                switchTab(0)
            } else if (position >= 4) {
                // only 4 tabs allowed
                switchTab(3)
            } else {
                switchTab(position)
            }
        }
    }

    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        navController?.let {
            notifyFragmentChanged()
        }
    }

    override fun onFragmentTransaction(
        fragment: Fragment?,
        transactionType: FragNavController.TransactionType
    ) {
        navController?.let {
            notifyFragmentChanged()
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // The controller's state is written into the bundle before the superclass saves its own
        // state.
        navController?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

}
