/*
 * Shows a list of online ringtones fetched from the repository with argument 9, lets the user
 * download a row, and lets them preview, cut or set a downloaded sound. Tab position 0 shows only
 * the downloaded entries, and other positions show all of them. A download runs
 * MediaTaskSubscriber on the io scheduler and updates that row's state. It also sets
 * appPreference.ringtoneOnlineDownloaded, which makes the position-0 instance reload in onResume.
 * The set actions store selectedPath and actionType, then request write-settings permission, and
 * onWriteSettingsGranted reads both fields back.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.ringtone_online

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.safedk.android.utils.Logger
import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.RingtoneOnlineClickListener
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentRingtoneOnlineDataBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.PreviewAudioDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.toAudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryDetailOnlineState
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FirebaseRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FirebaseRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.MediaTaskSubscriber
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.ContactFragment
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import org.koin.android.ext.android.inject

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

/**
 * Each row built in loadData gets this fragment as its click listener, so every row callback below
 * lands here.
 */
class RingtoneOnlineDataFragment : BaseCachedViewFragment(), RingtoneOnlineClickListener {

    private var _binding: FragmentRingtoneOnlineDataBinding? = null
    /**
     * Throws if read before createView has assigned _binding.
     */
    private val binding get() = _binding!!

    private val firebaseRepositoryLazy: Lazy<FirebaseRepository> = inject()
    /**
     * Reads the tab index from the "EXTRA_POS" argument, and falls back to 0 when there are no
     * arguments or no such key.
     */
    private val positionLazy = lazy { arguments?.getInt("EXTRA_POS", 0) ?: 0 }
    private val fileAdapterLazy = lazy { FileAdapter() }

    /**
     * This field and actionType carry the chosen action from onItemAction to
     * onWriteSettingsGranted across the permission request.
     */
    private var selectedPath = ""
    private var actionType = ActionAudioType.NONE

    /**
     * Does nothing when the position is out of range or the row is another view type, so a stale
     * index after a reload cannot crash.
     */
    private fun FileAdapter.updateItemDownloadState(
        position: Int, isDownloading: Boolean, isDownloaded: Boolean
    ) {
        (items.getOrNull(position) as? FileViewType.RingtoneOnlineTypeDataType)?.apply {
            downloading = isDownloading
            ringtoneCategoryDetailOnlineState.downloaded = isDownloaded
            // Redraws only the one affected row.
            notifyItemChanged(position)
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        _binding = FragmentRingtoneOnlineDataBinding.inflate(inflater, parent, false)

        return requireNotNull(_binding).root
    }

    override fun setupView(view: View, isRestored: Boolean) {
        // A restored cached view keeps its recycler and items, so data is loaded only on first
        // setup.
        if (!isRestored) {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@RingtoneOnlineDataFragment.context)
                adapter = fileAdapter
                // With no animator, the frequent per-row notifyItemChanged calls redraw in place
                // without change animations.
                itemAnimator = null
            }
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the downloaded-only tab reacts to the flag, and clearing it means one download
        // triggers one reload.
        if (positionLazy.value == 0 && appPreference.ringtoneOnlineDownloaded) {
            loadData()
            appPreference.ringtoneOnlineDownloaded = false
        }
    }

    private val fileAdapter by fileAdapterLazy

    private fun loadData() {
        // For example, with 5 fetched entries of which 2 are downloaded, tab 0 shows those 2 and
        // any other tab shows all 5.
        val dataObservable = if (positionLazy.value == 0) {
            firebaseRepositoryLazy.value.getRingtoneCategoryDetailOnline(9)
                .map { list -> list.filter { it.downloaded } }
        } else {
            firebaseRepositoryLazy.value.getRingtoneCategoryDetailOnline(9)
        }
        // No subscribeOn is set here, so the fetch runs on whatever scheduler the repository's
        // stream uses.
        val disposable = dataObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ringtones ->
                fileAdapter.apply {
                    // Clearing first makes a reload replace the list instead of appending
                    // duplicates; on error the old items stay and the error is only logged.
                    clearItems()
                    addItems(ringtones.map {
                        FileViewType.RingtoneOnlineTypeDataType(ringtoneCategoryDetailOnlineState = it, ringtoneOnlineClickListener = this@RingtoneOnlineDataFragment)
                    })
                }
            }, { error ->
                Timber.e(error)
            })
        disposables.add(disposable)
    }

    override fun onItemSelected(
        position: Int, ringtoneCategoryDetailOnlineState: RingtoneCategoryDetailOnlineState
    ) {
        // With no network, the else branch only shows a toast and the row is left unchanged.
        if (context.isNetworkAvailable()) {
            // The row shows downloading before the task starts, and later either success or
            // failure resets it.
            fileAdapter.updateItemDownloadState(position, isDownloading = true, isDownloaded = false)
            // The injected repository must be a FirebaseRepositoryImpl, or this cast throws before
            // the download begins.
            val disposable = Single.create(
                MediaTaskSubscriber(
                    ringtoneCategoryDetailOnlineState.folderSave,
                    ringtoneCategoryDetailOnlineState.ringtoneCategoryDetailOnline.soundName,
                    firebaseRepositoryLazy.value as FirebaseRepositoryImpl
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ path ->
                    appPreference.ringtoneOnlineDownloaded = true
                    ((parentFragment?.childFragmentManager?.fragments?.last()) as? RingtoneOnlineDataFragment)?.loadData()
                    // The reload above is asynchronous, so this update still hits the row
                    // currently shown at this position.
                    fileAdapter.updateItemDownloadState(position, isDownloading = false, isDownloaded = true)
                }, { error ->
                    fileAdapter.updateItemDownloadState(position, isDownloading = false, isDownloaded = false)
                    // A null error message becomes empty text, both in the Crashlytics report and
                    // in the toast.
                    FirebaseCrashlytics.getInstance().recordException(Throwable("Download ringtone online = ${error.message.orEmpty()}"))
                    Timber.e(error)
                    ToastUtil.showToast(context, error.message.orEmpty())
                })
            disposables.add(disposable)
        } else {
            // The message is a fixed English string, not a string resource.
            ToastUtil.showToast(context, "Please check internet connection")
        }
    }

    override fun onItemAction(
        ringtoneCategoryDetailOnlineState: RingtoneCategoryDetailOnlineState,
        actionAudioType: ActionAudioType
    ) {
        if (actionAudioType == ActionAudioType.CUTTER) {
            // If context is null, the whole method returns and no activity is started.
            startActivitySafely(AudioCutterActivity.createIntent(0L, context ?: return, ringtoneCategoryDetailOnlineState.pathFileDownloaded))
        } else {
            // The other actions first need write-settings permission, and onWriteSettingsGranted
            // finishes them using these fields.
            selectedPath = ringtoneCategoryDetailOnlineState.pathFileDownloaded
            actionType = actionAudioType
            requestWriteSettings()
        }
    }

    override fun onItemPreview(ringtoneCategoryDetailOnlineState: RingtoneCategoryDetailOnlineState) {
        // Not-yet-downloaded entries are played as a stream, and downloaded ones are played from
        // their file.
        childFragmentManager.showDialogOnce("PreviewAudioDialog") {
            PreviewAudioDialog.newInstance(
                AudioFile.EMPTY.copy(
                    path = ringtoneCategoryDetailOnlineState.getCorrectPath(),
                    name = ringtoneCategoryDetailOnlineState.ringtoneCategoryDetailOnline.soundName
                ), actionAudioType = ActionAudioType.NONE, isStream = !ringtoneCategoryDetailOnlineState.downloaded
            )
        }
    }

    override fun onItemSet(ringtoneCategoryDetailOnlineState: RingtoneCategoryDetailOnlineState) {
        // Opens the same preview dialog as onItemPreview with action NONE, under the same tag.
        childFragmentManager.showDialogOnce("PreviewAudioDialog") {
            PreviewAudioDialog.newInstance(
                AudioFile.EMPTY.copy(
                    path = ringtoneCategoryDetailOnlineState.getCorrectPath(),
                    name = ringtoneCategoryDetailOnlineState.ringtoneCategoryDetailOnline.soundName
                ), actionAudioType = ActionAudioType.NONE, isStream = !ringtoneCategoryDetailOnlineState.downloaded
            )
        }
    }

    override fun onItemLongClick(
        position: Int, ringtoneCategoryDetailOnlineState: RingtoneCategoryDetailOnlineState
    ) {
        fileAdapter.apply {
            (items.getOrNull(position) as? FileViewType.RingtoneOnlineTypeDataType)?.apply {
                // The visibility of the action bar is stored on the row item, so it survives
                // redraws of that row.
                showAction = !showAction
                notifyItemChanged(position)
            }
        }
    }

    override fun onWriteSettingsGranted() {
        // The converted file is used only by the contact branch, and the other actions work from
        // selectedPath.
        File(selectedPath).toAudioFile().also { file ->
            if (actionType != ActionAudioType.SET_CONTACT) {
                // Any action not listed here, for example CUTTER or NONE, falls back to ALL;
                // SET_CONTACT never reaches this switch.
                val type = when (actionType) {
                    ActionAudioType.SET_RINGTONE -> RingtoneSelectType.RINGTONE
                    ActionAudioType.SET_ALARM -> RingtoneSelectType.ALARM
                    ActionAudioType.SET_NOTIFICATION -> RingtoneSelectType.NOTIFICATION
                    else -> RingtoneSelectType.ALL
                }
                // As the result screen does, the file is read from the media store by its path, so
                // the sound is set by its content Uri.
                val disposable = fileRepository.getAudioFileFromPath(selectedPath)
                    .flatMap { fileRepository.setRingtoneApp(it, type) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The pending action is reset only on success, so after an error the same
                        // path and action stay stored.
                        actionType = ActionAudioType.NONE
                        selectedPath = ""
                        appPreference.ringtoneChanged = true
                        (activity as? BaseActivity)?.onRingtoneSet(type)
                    }, { error ->
                        ToastUtil.showToast(context, getString(R.string.txt_set_error))
                        Timber.e(error)
                    })
                disposables.add(disposable)
            } else {
                // The contact branch leaves selectedPath and actionType as they are.
                pushFragment(ContactFragment.newInstance(file))
            }
        }
    }

    companion object {
        /**
         * A null intent is ignored instead of being passed to startActivity.
         */
        fun Fragment.startActivitySafely(intent: Intent?) {
            // This log line is written before the null check, so it also appears when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            intent ?: return
            startActivity(intent)
        }
    }
}
