/*
 * Shows one tab of a ringtone screen, picked by the "EXTRA_POS" argument: ringtone, notification
 * or alarm. setupView loads that type's files from the repository and fills the adapter with a
 * default "in use" row, a row that opens the file-picker or exported-files screen, and one row per
 * file. Tapping a file opens a preview dialog. Confirming it records the file and action, asks for
 * write-settings access, and onWriteSettingsGranted applies the choice and refreshes the default
 * row. Navigation that needs storage access goes through pendingAction and checkStoragePermission,
 * which runs again when the settings screen returns.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.AudioClickListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.VoidCallback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentRingtoneBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hasAudioPermission
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.navigateToAppSettings
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResultFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ContactFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.model.toRingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.PreviewAudioDialog
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.RuntimePermissionDialog
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.select_ringtone.SelectRingtoneFileFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.history_ringtone.RingtoneHistoryDetailFragment
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

class RingtoneFragment() : BaseCachedViewFragment(), AudioClickListener {

    private var binding: FragmentRingtoneBinding? = null
    /**
     * Tab position: 0 is ringtone, 1 is notification, and any other value is alarm. setupView
     * overwrites it from the arguments.
     */
    private var selectType = defaultPosition
    /**
     * The row callbacks set this value. checkStoragePermission clears it only once permission is
     * held, so the request survives a trip through the app settings screen.
     */
    private var pendingAction = 0 // 0: None, 1: Select ringtone file, 2: Exported files
    /**
     * Both values are copied into the select-system row only when the list is built, so setting
     * them later does not change a row already on screen.
     */
    var iconResId = 0
    var iconTintResId = 0

    val fileAdapter by lazy { FileAdapter() }

    /**
     * Registered when the fragment is constructed. Both a result and a cancel run the permission
     * check again, so a pending action goes ahead if access was granted, or the permission dialog
     * path runs again.
     */
    private val permissionLauncher =
        registerActivityResultFragment(onResult = {
            checkStoragePermission()
        }, onCancel = {
            checkStoragePermission()
        })

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_ringtone, parent, false)
        binding = FragmentRingtoneBinding.bind(view)
        // Safe to dereference because binding was assigned on the line above.
        return binding!!.root
    }

    override fun setupView(view: View, viewCreated: Boolean) {
        // When viewCreated is true the list is already built, so returning here avoids a second
        // load and a second subscription.
        if (viewCreated) return
        // A missing key yields 0. defaultPosition applies only when there are no arguments at all.
        selectType = arguments?.getInt("EXTRA_POS", 0) ?: defaultPosition
        // Setup adapter and recyclerview
        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = fileAdapter
            // Without an animator, the in-place notifyItemChanged updates on the default row
            // redraw without a change animation.
            this.itemAnimator = null
        }

        // Uses the same mapping as toSelectType. For example, position 2 or 5 both give ALARM.
        val selectRingtoneType = when (selectType) {
            0 -> RingtoneSelectType.RINGTONE
            1 -> RingtoneSelectType.NOTIFICATION
            else -> RingtoneSelectType.ALARM
        }
        // Load audio files, then build the list items on the main thread
        (fileRepository as FileRepositoryImpl).getRingtone(selectRingtoneType)
            .observeOn(AndroidSchedulers.mainThread())
            .map { files ->
                val items = ArrayList<FileViewType>()
                // The default row reads ringtoneUri, ringtoneTitle and isSelected at the moment
                // map runs. Any updateRingtone call made before the row existed is therefore
                // picked up here.
                items.add(
                    FileViewType.RingtoneDefaultType(
                        position = selectType,
                        showReset = isSelected,
                        title = context?.getString(
                            when (selectType) {
                                0 -> R.string.txt_ringtone_in_use
                                1 -> R.string.txt_notification_in_use
                                else -> R.string.txt_alarm_in_use
                            }
                        ) ?: "",
                        ringtoneUri = ringtoneUri,
                        ringtoneTitle = ringtoneTitle,
                        onReset = VoidCallback {
                            onResetRingtone()
                        },
                        onPlayDefault = Fun2Callback { uri: Uri, title: String ->
                            val audioFile = AudioFile.EMPTY.copy(
                                contentUri = uri,
                                path = uri.toString(),
                                name = title
                            )
                            // This preview is opened without an action type or confirm callback,
                            // unlike showPreviewAudio.
                            showPreviewAudioDefault(audioFile)
                        }
                    )
                )
                items.add(
                    FileViewType.RingtoneSelectSystemType(
                        title = when (selectType) {
                            0 -> context?.getString(R.string.txt_choose_ringtone)
                            1 -> context?.getString(R.string.txt_choose_notification)
                            else -> context?.getString(R.string.txt_choose_alarm)
                        } ?: "",
                        countAudioFileInApp = iconResId,
                        countAudioFileOutput = iconTintResId,
                        onOpenAudioScreen = VoidCallback {
                            // Records which screen to open, then checks permission. If access is
                            // already granted, navigation happens immediately.
                            pendingAction = 1
                            checkStoragePermission()
                        },
                        onOpenOutputScreen = VoidCallback {
                            pendingAction = 2
                            checkStoragePermission()
                        }
                    )
                )
                // Each file row uses this fragment as its listener, so taps and long presses
                // arrive in the onAudio methods below.
                items.addAll(files.map { file ->
                    FileViewType.RingtoneFileInTabType(
                        audioFile = file,
                        audioClickListener = this,
                    )
                })
                items
            }.subscribe(
                { items ->
                    fileAdapter.clearItems()
                    fileAdapter.addItems(items)
                },
                { error ->
                    Timber.e(error)
                }
            ).also { disposables.add(it) }
    }

    /**
     * After the interstitial, clears the default row (empty title, Uri.EMPTY, reset hidden) before
     * opening the history detail screen for this tab's type.
     */
    private fun onResetRingtone() {
        showInterstitialThen {
            updateRingtone("", Uri.EMPTY, false)
            // Reset picks a past entry of this type on the history screen.
            pushFragment(RingtoneHistoryDetailFragment().apply {
                arguments = Bundle().apply { putSerializable("EXTRA_POSITION", selectType.toSelectType()) }
            })
        }
    }

    /**
     * With access granted, runs the pending navigation behind an interstitial. Without it, shows
     * the permission dialog, which leads to the app settings screen.
     */
    private fun checkStoragePermission() {
        if (context.hasAudioPermission()) {
            if (pendingAction == 1) {
                showInterstitialThen {
                    pushFragment(SelectRingtoneFileFragment.newInstance(ContactFile.EMPTY))
                }
            }
            if (pendingAction == 2) {
                showInterstitialThen {
                    pushFragment(ExportedFileFragment().apply { arguments = Bundle() })
                }
            }
            // Cleared after navigating so that a later launcher result does not open the same
            // screen again. The value is kept while access is still missing.
            pendingAction = 0
        } else {
            // Ask the user to grant the permission from the app settings screen
            childFragmentManager.showDialogOnce("RuntimePermissionDialog") {
                RuntimePermissionDialog.newInstance {
                    requireContext().navigateToAppSettings {
                        // The launcher's result or cancel calls checkStoragePermission again.
                        permissionLauncher.launch(it)
                    }
                }
            }
        }
    }

    private fun showPreviewAudio(file: AudioFile) {
        // The action follows the tab. For example, tab 1 previews with SET_NOTIFICATION, and
        // confirming passes that action to openWriteSettings.
        val actionAudioType = when (selectType) {
            0 -> ActionAudioType.SET_RINGTONE
            1 -> ActionAudioType.SET_NOTIFICATION
            else -> ActionAudioType.SET_ALARM
        }
        childFragmentManager.showDialogOnce("PreviewAudioDialog") {
            PreviewAudioDialog.newInstance(file, actionAudioType) {
                openWriteSettings(file, actionAudioType)
            }
        }
    }

    private fun showPreviewAudioDefault(file: AudioFile) {
        childFragmentManager.showDialogOnce("PreviewAudioDialog") {
            PreviewAudioDialog.newInstance(file)
        }
    }

    private var ringtoneTitle = ""
    private var ringtoneUri: Uri = Uri.EMPTY
    private var isSelected = false
    /**
     * If the default row is already in the adapter, patches it in place and redraws only that row,
     * leaving the fields untouched. Otherwise stores the values for setupView to use when it
     * builds the row.
     */
    fun updateRingtone(ringtoneTitle: String, ringtoneUri: Uri, isSelected: Boolean) {
        val index = fileAdapter.items.indexOfFirst {
            it is FileViewType.RingtoneDefaultType
        }
        //Update ringtone default if found
        if (index != -1) {
            val ringtoneDefaultType =
                fileAdapter.items[index] as FileViewType.RingtoneDefaultType
            ringtoneDefaultType.position = selectType
            ringtoneDefaultType.ringtoneTitle = ringtoneTitle
            ringtoneDefaultType.ringtoneUri = ringtoneUri
            ringtoneDefaultType.showReset = isSelected
            fileAdapter.notifyItemChanged(index)
            return
        }
        this.ringtoneTitle = ringtoneTitle
        this.ringtoneUri = ringtoneUri
        this.isSelected = isSelected
    }

    override fun onAudioSelected(audioFile: AudioFile) {}
    override fun onAudioAction(audioFile: AudioFile, actionAudioType: ActionAudioType) {
        ToastUtil.showToast(context, "Coming soon")
    }

    /**
     * A long press and a normal tap both open the same preview.
     */
    override fun onAudioLongClick(position: Int, audioFile: AudioFile) {
        showPreviewAudio(audioFile)
    }

    override fun onAudioItemClick(audioFile: AudioFile, position: Int) {
        showPreviewAudio(audioFile)
    }

    /**
     * Holds the pending choice between openWriteSettings and onWriteSettingsGranted. Neither field
     * is cleared after use.
     */
    var selectedAudio: AudioFile? = null
    var selectedAction: ActionAudioType? = null

    /**
     * Records the choice; onWriteSettingsGranted applies it once writing settings is allowed.
     */
    private fun openWriteSettings(audioFile: AudioFile, action: ActionAudioType) {
        selectedAudio = audioFile
        selectedAction = action
        requestWriteSettings()
    }

    /**
     * Returns without doing anything if no choice was recorded or the fragment is detached.
     */
    override fun onWriteSettingsGranted() {
        val audioFile = selectedAudio ?: return
        val actionType = selectedAction ?: return
        val ctx = context ?: return
        (fileRepository as FileRepositoryImpl).setRingtoneApp(
            audioFile = audioFile,
            ringtoneSelectType = actionType.toRingtoneSelectType()
        ).observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { }
            .subscribe(
                {
                    ToastUtil.showToast(context, getString(R.string.toast_set_ringtone_success))
                    val index = fileAdapter.items.indexOfFirst {
                        it is FileViewType.RingtoneDefaultType
                    }
                    // Only an action matching this tab's type refreshes the default row; other
                    // results show the toast alone.
                    if (index != -1 && actionType.toRingtoneSelectType() == selectType.toSelectType()) {
                        val ringtoneDefaultType =
                            fileAdapter.items[index] as FileViewType.RingtoneDefaultType
                        ringtoneDefaultType.position = selectType
                        ringtoneDefaultType.ringtoneTitle = audioFile.name
                        ringtoneDefaultType.ringtoneUri = audioFile.contentUri
                        // Showing reset lets the user undo the choice through onResetRingtone.
                        ringtoneDefaultType.showReset = true
                        fileAdapter.notifyItemChanged(index)
                    }
                },
                {
                    // Uses the context captured when the grant arrived.
                    ToastUtil.showToast(ctx, ctx.getString(R.string.toast_set_ringtone_failed))
                    Timber.e(it)
                }
            ).also { disposables.add(it) }
    }


    companion object {
        /**
         * Position 0, the ringtone tab, is used when the fragment has no arguments.
         */
        const val defaultPosition = 0

        /** The page position as its ringtone type: 0 ringtone, 1 notification, else alarm. */
        private fun Int.toSelectType(): RingtoneSelectType = when (this) {
            0 -> RingtoneSelectType.RINGTONE
            1 -> RingtoneSelectType.NOTIFICATION
            else -> RingtoneSelectType.ALARM
        }
    }
}
