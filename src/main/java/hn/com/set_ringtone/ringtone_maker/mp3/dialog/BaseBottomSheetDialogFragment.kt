/*
 * Base bottom sheet that gives subclasses a shared CompositeDisposable, AppPreference and
 * FileRepository injected lazily through Koin, and a sheet that opens fully expanded each time it
 * starts.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Subclasses add to this. It is disposed only after super.onDestroyView() has returned.
     */
    protected val compositeDisposable = CompositeDisposable()

    protected val appPreference: AppPreference by inject()
    protected val fileRepository: FileRepository by inject()

    override fun onDestroyView() {
        // Disposal comes after the superclass teardown, and once the container is disposed, any
        // Disposable added to it later is disposed at once.
        super.onDestroyView()
        compositeDisposable.dispose()
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog as? BottomSheetDialog
        // The safe cast skips a null dialog or one that is not a BottomSheetDialog, leaving its
        // state unchanged.
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
