/*
 * Base fragment that inflates its view once and returns that same view from every later
 * onCreateView, so a fragment that comes back through the navigation stack keeps its view. The
 * host is captured in onAttach if it implements FragmentNavigation. It is then used as a
 * BaseFragNavActivity to push and pop fragments and to signal fragment changes. Subclasses build
 * the view in createView and configure it in setupView, which is told whether setup has already
 * run.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.postDelay
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

abstract class BaseCachedViewFragment : BaseFragment() {

    private var navigation: FragmentNavigation? = null
    private var cachedView: View? = null
    private var viewInitialized = false

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View;

    abstract fun setupView(view: View, viewInitialized: Boolean)

    /**
     * Falls back to the cached view while the fragment has no current view, such as after its view
     * is destroyed.
     */
    final override fun getView(): View? = super.getView() ?: cachedView

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentNavigation) {
            navigation = context
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (cachedView == null) {
            cachedView = createView(inflater, container)
        }
        return cachedView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is false on the first call and true on every later one, so subclasses can skip
        // one-time setup.
        setupView(view, viewInitialized)
        viewInitialized = true
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (navigation as BaseFragNavActivity?)?.apply {
            navController?.let {
                notifyFragmentChanged()
            }
        }
    }

    fun countInDB(onSuccess: (count: Int) -> Unit) {
        disposables.add(
            (fileRepository as FileRepositoryImpl).getFileCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
                    onSuccess(count)
                }, {
                    // Errors are ignored
                })
        )
    }

    fun popFragment() {
        (navigation as BaseFragNavActivity?)?.apply {
            popFragment()
        }
    }

    fun pushFragment(fragment: BaseCachedViewFragment) {
        try {
            (navigation as BaseFragNavActivity?)?.apply {
                // Once a push starts, further pushes are skipped until the flag is reset after the
                // 1000 delay below. For example, a second tap inside that window opens nothing.
                if (!transactionPending) {
                    transactionPending = true
                    try {
                        navController?.pushFragment(fragment)
                    } catch (e: IllegalStateException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                postDelay(1000) {
                    transactionPending = false
                }
            }
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
