package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.OnUpdateListener
import hn.com.set_ringtone.ringtone_maker.mp3.google.InterstitialAds
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FFMpegRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import com.top1.mp3.ringtones.ringtonemaker.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Base of the app's screens: the repositories and preferences they use, the subscriptions they
 * hold for their lifetime, back handling and the interstitial shown before a screen moves on.
 */
abstract class BaseActivity : AppCompatActivity() {

    val compositeDisposable = CompositeDisposable()

    val fileRepository: FileRepository by inject()

    val ffmpegRepository: FFMpegRepository by inject()

    val appPreference: AppPreference by inject()

    /** Told when a file shown by this screen was changed (deleted, renamed). */
    var onUpdateListener: OnUpdateListener? = null

    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every back press goes to handleBackPressed, which a screen overrides.
        registerBackHandler { handleBackPressed() }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroy()
    }

    /** What a back press does on this screen; by default [defaultBackPressed]. */
    open fun handleBackPressed() {
        defaultBackPressed()
    }

    /** Leaves the screen after the interstitial (if any) is closed. */
    fun defaultBackPressed() {
        showInterstitialThen { finish() }
    }

    fun registerBackHandler(action: () -> Unit) {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                action()
            }
        })
    }

    /**
     * Shows the interstitial ad, then runs [action] once it is closed, or at once when there is no
     * ad to show (premium user, no fill). [audioFile] is the file the next step works on: it
     * becomes the one row of file_selected, the worker's input, before [action] runs.
     */
    fun showInterstitialThen(audioFile: AudioFile? = null, action: () -> Unit) {
        if (audioFile != null) {
            compositeDisposable.add(
                fileRepository.deleteAll().flatMap { fileRepository.insertAudioFile(audioFile) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showInterstitialThen(null, action) }, { Timber.e(it) })
            )
            return
        }
        if (appPreference.isPremium) {
            action()
            return
        }
        InterstitialAds.getInstance(this).showAd(this, action)
    }

    /** Runs [action] on the io scheduler for the lifetime of the screen. */
    fun ioThread(action: () -> Unit) {
        compositeDisposable.add(
            Completable.fromAction(action)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { Timber.e(it) })
        )
    }

    /** Removes [audioFile] from the app's list, then runs [onDone] on the main thread. */
    fun removeFileInDB(audioFile: AudioFile, onDone: () -> Unit = {}) {
        compositeDisposable.add(
            fileRepository.deleteAudioFile(audioFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onUpdateListener?.onUpdate()
                    onDone()
                }, { Timber.e(it) })
        )
    }

    /** A ringtone, notification sound or alarm was set from this screen. */
    fun onRingtoneSet(ringtoneSelectType: RingtoneSelectType) {
        loadingDialog.setLoading(false)
        ToastUtil.showToast(this, getString(R.string.txt_set_success))
    }

    open fun setupViews() {}

    open fun onNextClicked() {}

    open fun showExitConfirmation() {}

    /** Thrown by hand-written bindings when a view they need is not in the layout. */
    fun missingView(@IdRes id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
