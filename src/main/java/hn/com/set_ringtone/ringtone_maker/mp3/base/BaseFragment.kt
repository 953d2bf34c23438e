/*
 * Base fragment that owns a CompositeDisposable released in onDestroy, along with injected
 * preferences and a file repository. It also gives shortcuts into the host activity for playback,
 * listeners and interstitial ads. Each playback or listener helper acts only when the activity is
 * a BasePlayerActivity or BaseActivity, and does nothing otherwise. requestWriteSettings calls
 * onWriteSettingsGranted at once if the permission is already held. Otherwise it opens the system
 * settings screen and calls onWriteSettingsGranted on return if the permission was granted.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.MediaPlaybackListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.OnUpdateListener
import hn.com.set_ringtone.ringtone_maker.mp3.google.InterstitialAds
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.canWriteSettings
import hn.com.set_ringtone.ringtone_maker.mp3.model.StateMediaPlayer
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

open class BaseFragment : Fragment() {
    companion object {
        @kotlin.jvm.JvmField
        val initialState: Int = 0
    }

    val disposables = CompositeDisposable()

    val appPreference: AppPreference by inject()

    val fileRepository: FileRepository by inject()

    /**
     * Registered as a field initializer, since launchers must be registered before the fragment is
     * created. The callback checks the permission itself, not the result code, and does nothing if
     * it is still denied.
     */
    private val writeSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (context.canWriteSettings()) onWriteSettingsGranted()
    }

    override fun onDestroy() {
        disposables.run {
            clear()
            // After dispose, the composite disposes anything added later right away, so
            // subscriptions made after onDestroy never run.
            dispose()
        }
        super.onDestroy()
    }

    fun showInterstitialThen(doAfter: () -> Unit) {
        // With no attached activity, no ad is shown and doAfter runs immediately.
        activity?.let {
            InterstitialAds.getInstance(it)
                .showAd(it, doAfter)
        } ?: doAfter()
    }

    fun requestWriteSettings() {
        if (context.canWriteSettings()) {
            onWriteSettingsGranted()
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
            data = Uri.parse("package:com.top1.mp3.ringtones.ringtonemaker")
        }
        writeSettingsLauncher.launch(intent)
    }

    open fun onWriteSettingsGranted() {}

    fun stopPlayback() {
        (activity as? BasePlayerActivity)?.run {
            playbackListener = null
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            progressTimer?.cancel()
        }
    }

    fun playFile(path: String, stateMediaPlayer: StateMediaPlayer) {
        (activity as? BasePlayerActivity)?.apply {
            controlPlayback(path, null, stateMediaPlayer, false)
        }
    }

    fun setPlaybackListener(listener: MediaPlaybackListener?) {
        (activity as? BasePlayerActivity)?.playbackListener = listener
    }

    fun setUpdateListener(listener: OnUpdateListener?) {
        (activity as? BaseActivity)?.onUpdateListener = listener
    }
}
