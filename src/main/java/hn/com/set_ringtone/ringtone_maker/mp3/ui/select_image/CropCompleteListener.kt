/*
 * Handles the cropper's completion callback. When a bitmap came back, it builds a MediaQueryTask
 * from the activity's file repository, the bitmap and the value 3, and runs it on the io
 * scheduler. The resulting File is mapped by the activity's SaveMapper on the main thread and
 * handed to SaveConsumer, or the error goes to SaveErrorConsumer. ActivityCallbackAction with 4
 * runs after either outcome.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.select_image

import app.callbacks.ActivityCallbackAction
import com.canhub.cropper.CropImageView
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.media.MediaQueryTask
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import java.io.File
import java.util.concurrent.Callable

class CropCompleteListener(private val activity: CropImageActivity) :
    CropImageView.OnCropImageCompleteListener {
    /**
     * The repository cast needs activity.fileRepository to be a FileRepositoryImpl; any other
     * implementation throws a ClassCastException before the save starts.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // Save the cropped bitmap in the background, then hand the result to the activity
        result.bitmap?.let { bitmap ->
            val disposable = Single.fromCallable(
                MediaQueryTask(activity.fileRepository as FileRepositoryImpl, bitmap, 3) as Callable<File>
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(ActivityCallbackAction(activity, 4))
                .map(CropImageActivity.SaveMapper(activity))
                .subscribe(CropImageActivity.SaveConsumer(activity), CropImageActivity.SaveErrorConsumer)

            // Adding the subscription to the activity's compositeDisposable ties it to that
            // container, so it is disposed along with the activity's other subscriptions.
            activity.compositeDisposable.add(disposable)
        } ?: run {
            // A missing bitmap means nothing is saved, so the loading view is hidden here and the
            // failure is reported to the user.
            activity.binding.loadingView.hide()
            ToastUtil.showToast(activity, "Crop image fail")
        }
    }
}
