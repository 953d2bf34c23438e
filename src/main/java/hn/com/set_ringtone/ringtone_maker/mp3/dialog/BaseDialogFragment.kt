/*
 * Base dialog fragment whose CompositeDisposable lives until onDestroy, past view teardown, and is
 * disposed before the superclass destroy runs.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import androidx.fragment.app.DialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

open class BaseDialogFragment : DialogFragment() {

    private val appPreference: AppPreference by inject()

    protected val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
