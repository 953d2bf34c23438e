/*
 * Shows the result screen after a ringtone is set. It reads the chosen type from the launching
 * intent, loads the device's current ringtone, notification and alarm, and lets the user preview
 * or reset each one. getCurrentRingtone fills the labels and then calls
 * insertOrUpdateRingtoneDefault three times. Those saves share the pendingUpdates counter, and
 * when it reaches zero the stored defaults are read back to decide which reset buttons are
 * visible. A successful reset calls getCurrentRingtone again, which restarts that cycle, and
 * onResume/onPause attach and detach the listener that drives the progress bars.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BasePlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.MediaPlaybackListener
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityCongratulationBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.invisible
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneData
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.model.StateMediaPlayer
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class CongratulationActivity : BasePlayerActivity() {
    private lateinit var binding: ActivityCongratulationBinding

    /**
     * Set by previewRingtone and read by the playback listener to pick which of the three progress
     * bars moves; while null, progress updates are ignored.
     */
    private var selectType: RingtoneSelectType? = null
    /**
     * Null until the first getCurrentRingtone succeeds, so a preview tapped before then shows the
     * error toast.
     */
    private var ringtoneData: RingtoneData? = null

    /**
     * Resolved once, on first use; API 33+ uses the typed overload, and a missing intent, a
     * missing extra or a value of another type all fall back to ALL.
     */
    private val ringtoneTypeExtra by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra("EXTRA_RINGTONE_TYPE", RingtoneSelectType::class.java)
            } else {
                it.getSerializableExtra("EXTRA_RINGTONE_TYPE") as? RingtoneSelectType
            }
        } ?: RingtoneSelectType.ALL
    }

    // Default saves still pending before the reset buttons are refreshed
    private var pendingUpdates = 3

    companion object {
        /**
         * Compared against pendingUpdates to detect that all three default saves of the current
         * round have been counted.
         */
        const val NO_VALUE = 0
        /**
         * The type is passed as a Serializable extra under the key read back by
         * ringtoneTypeExtra.
         */
        fun newIntent(context: FragmentActivity, ringtoneSelectType: RingtoneSelectType): Intent {
            return Intent(context, CongratulationActivity::class.java).apply {
                putExtra("EXTRA_RINGTONE_TYPE", ringtoneSelectType)
            }
        }
    }
    /**
     * Saves one current default through the repository and counts it off pendingUpdates. A null
     * URI is counted without saving, so the other two can still bring the counter to zero. The
     * refresh runs only from a save's success callback, so if all three URIs are null the reset
     * buttons keep their current visibility.
     */
    private fun insertOrUpdateRingtoneDefault(uri: Uri?, type: RingtoneSelectType, data: RingtoneData){
        if (uri == null) {
            pendingUpdates--
            return
        }
        (fileRepository as FileRepositoryImpl).saveRingtone(uri, data, type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // For example, three successful saves take the counter 3 → 2 → 1 → 0, and only
                    // the last one reads the stored rows. A failed save goes to Timber::e without
                    // decrementing, so no refresh happens in that round.
                    pendingUpdates--
                    if (pendingUpdates == NO_VALUE) {
                        (fileRepository as FileRepositoryImpl).ringtoneDao.getAll()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { list ->
                                    list.firstOrNull { it.type == 1 }?.let {
                                        // The row with type 1 is paired with the ringtone URI
                                        // here; the reset button shows only when that stored URI
                                        // differs from the current one. If no such row exists, the
                                        // button's visibility is left unchanged.
                                        binding.btnResetRingtone.isVisible =
                                            it.contentUri != data.ringtoneUri.toString()
                                    }
                                    // Same comparison for the type 2 row against the current
                                    // notification URI.
                                    list.firstOrNull { it.type == 2 }?.let {
                                        binding.btnResetNotification.isVisible =
                                            it.contentUri != data.notificationUri.toString()
                                    }
                                    // Same comparison for the type 4 row against the current alarm
                                    // URI.
                                    list.firstOrNull { it.type == 4 }?.let {
                                        binding.btnResetAlarm.isVisible =
                                            it.contentUri != data.alarmUri.toString()
                                    }

                                },
                                Timber::e
                            )
                            .let { compositeDisposable.add(it) }

                    }
                },
                Timber::e
            ).let { compositeDisposable.add(it) }
    }
    private fun previewRingtone(type: RingtoneSelectType) {
        selectType = type

        // Any other type, such as ALL, falls through to previewing the ringtone URI.
        var ringtoneUri = when (type) {
            RingtoneSelectType.RINGTONE -> ringtoneData?.ringtoneUri
            RingtoneSelectType.NOTIFICATION -> ringtoneData?.notificationUri
            RingtoneSelectType.ALARM -> ringtoneData?.alarmUri
            else -> ringtoneData?.ringtoneUri
        }

        if (ringtoneUri != null) {
            controlPlayback("", ringtoneUri, StateMediaPlayer.UPDATE, false)
        } else
            ToastUtil.showToast(this, getString(R.string.error))
    }

    /**
     * After the repository reset succeeds, the screen reloads so the labels, stored defaults and
     * button visibility reflect the new state.
     */
    private fun resetRingtone(type: RingtoneSelectType) {
        (fileRepository as FileRepositoryImpl).resetRingtone(type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    ToastUtil.showToast(this, "Reset success")
                    getCurrentRingtone()
                },
                Timber::e
            ).let { compositeDisposable.add(it) }

    }
    private fun getCurrentRingtone() {
        (fileRepository as FileRepositoryImpl).getCurrentRingtone()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // This must be set before the three calls below, because each of them
                    // decrements it. A count left over from an earlier round would make the
                    // refresh fire early or never.
                    pendingUpdates = 3
                    ringtoneData = it
                    binding.lblRingtoneCurrent.text = it.ringtoneTitle
                    binding.lblNotificationCurrent.text = it.notificationTitle
                    binding.lblAlarmCurrent.text = it.alarmTitle
                    insertOrUpdateRingtoneDefault(it.ringtoneUri, RingtoneSelectType.RINGTONE, it)
                    insertOrUpdateRingtoneDefault(
                        it.notificationUri,
                        RingtoneSelectType.NOTIFICATION,
                        it
                    )
                    insertOrUpdateRingtoneDefault(it.alarmUri, RingtoneSelectType.ALARM, it)
                },
                Timber::e
            ).let { compositeDisposable.add(it) }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCongratulationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A rawType of 7 drops the type name, so the label reads " set successfully"; any other
        // type uses its text as the prefix.
        val type = if (ringtoneTypeExtra.rawType == 7) {
            ""
        } else ringtoneTypeExtra.text


        binding.lblContent.text = "$type set successfully"


        binding.myAdView.loadAd(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            CacheAd.SCREEN.RESULT
        )

        // Starts the asynchronous load that fills ringtoneData and the labels; previews depend on
        // it finishing.
        getCurrentRingtone()
        initMediaPlayer()

        // Each click subscription goes into compositeDisposable, like the data streams above.
        binding.btnClose.click {
            finish()
        }.let { compositeDisposable.add(it) }

        binding.btnResetAlarm.click {
            resetRingtone(RingtoneSelectType.ALARM)
        }.let { compositeDisposable.add(it) }
            binding.btnResetRingtone.click {
                resetRingtone(RingtoneSelectType.RINGTONE)
            }.let { compositeDisposable.add(it) }

        binding.btnResetNotification.click {
            resetRingtone(RingtoneSelectType.NOTIFICATION)
        }.let { compositeDisposable.add(it) }


        binding.btnSetupRingtone.click {
            previewRingtone(RingtoneSelectType.RINGTONE)
        }.let { compositeDisposable.add(it) }

        binding.btnSetupNotification.click {
            previewRingtone(RingtoneSelectType.NOTIFICATION)
        }.let { compositeDisposable.add(it) }

        binding.btnSetupAlarm.click {
            previewRingtone(RingtoneSelectType.ALARM)
        }.let { compositeDisposable.add(it) }


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // The listener is cleared before the player stops so no progress callback reaches the bars
        // after pause; the player is reset and the progress timer cancelled as well.
        playbackListener = null
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        progressTimer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Recreated on every resume because onPause sets it to null. Each progress tick shows only
        // the bar for selectType and hides the other two.
        playbackListener = object : MediaPlaybackListener {
            override fun onProgressChanged(progress: Float) {
                when (selectType) {
                    RingtoneSelectType.RINGTONE -> {
                        binding.progressRingtonesView.currentProgress = progress
                        binding.progressRingtonesView.show()
                        binding.progressAlarmView.invisible()
                        binding.progressNotifyView.invisible()

                    }

                    RingtoneSelectType.NOTIFICATION -> {
                        binding.progressNotifyView.currentProgress = progress
                        binding.progressNotifyView.show()
                        binding.progressRingtonesView.invisible()
                        binding.progressAlarmView.invisible()
                    }

                    RingtoneSelectType.ALARM -> {
                        binding.progressAlarmView.currentProgress = progress
                        binding.progressAlarmView.show()
                        binding.progressRingtonesView.invisible()
                        binding.progressNotifyView.invisible()
                    }

                    else -> {}
                }
            }

            // Left empty, so nothing changes on the bars when playback finishes.
            override fun onPlaybackCompleted() {

            }

        }
    }

}
