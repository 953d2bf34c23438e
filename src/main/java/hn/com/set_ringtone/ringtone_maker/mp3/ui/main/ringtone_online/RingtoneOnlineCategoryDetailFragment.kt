/*
 * Shows the ringtones of one online category, which it reads from the fragment arguments. It fills
 * a header with the category's blurred cover, icon, title and info, and loads the category's
 * entries from the Firebase repository into a list. Each row reports back through the
 * RingtoneOnlineClickListener methods: a tap downloads the sound and updates that row's
 * downloading and downloaded flags, a long press toggles the row's actions, and preview or set
 * opens a preview dialog. A set action stores the file path and action type in fields and calls
 * requestWriteSettings; onWriteSettingsGranted reads those fields to either open the contact
 * screen or set the sound through the file repository.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.ringtone_online

import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.compat.CategoryOffsetListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.RingtoneOnlineClickListener
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentRingtoneOnlineCategoryDetailsBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.toAudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryDetailOnline
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryDetailOnlineState
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryOnline
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FirebaseRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FirebaseRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.MediaTaskSubscriber
import hn.com.set_ringtone.ringtone_maker.mp3.service.logFirebaseEvent
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.PreviewAudioDialog
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.ContactFragment
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import jp.wasabeef.glide.transformations.BlurTransformation
import org.koin.android.ext.android.inject
import timber.log.Timber

@Suppress("TooManyFunctions")
class RingtoneOnlineCategoryDetailFragment :
    BaseCachedViewFragment(),
    RingtoneOnlineClickListener {

    /**
     * Assigned in createView and dereferenced with !! everywhere else, so setupView and
     * setupListeners must only run after createView has inflated the layout.
     */
    var binding: FragmentRingtoneOnlineCategoryDetailsBinding? = null

    /**
     * Created once per fragment; its items are the RingtoneOnlineTypeDataType rows built in
     * loadDataSuccess, and the positions passed to the click callbacks index into them.
     */
    private val fileAdapter by lazy {
        FileAdapter()
    }

    private val firebaseRepository: FirebaseRepository by inject()

    /**
     * Resolved once, on first use, from the "EXTRA_CATEGORY" argument: the typed getParcelable on
     * API 33 and later, otherwise the deprecated untyped call with a safe cast. Missing arguments,
     * a missing key or a value of another type all fall back to RingtoneCategoryOnline.EMPTY,
     * whose id is then what the repository is queried with.
     */
    private val ringtoneCategoryOnline by lazy {
        val extras = arguments
        val item = extras?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(
                    "EXTRA_CATEGORY",
                    RingtoneCategoryOnline::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("EXTRA_CATEGORY") as? RingtoneCategoryOnline
            }
        }
        item ?: RingtoneCategoryOnline.EMPTY
    }

    /**
     * Path of the downloaded file for a pending set action, stored by onItemAction and read by
     * onWriteSettingsGranted; it stays empty until a non-cutter action is chosen.
     */
    private var filePath = ""

    /**
     * Pending set action kept alongside filePath; NONE until onItemAction replaces it.
     */
    private var actionAudioType = ActionAudioType.NONE

    /**
     * The back-button subscription goes into disposables so it is released together with the
     * fragment's other subscriptions.
     */
    private fun setupListeners() {
        disposables.addAll(
            binding!!.btnBack.click {
                popFragment()
            }
        )

        binding!!.appBarLayout.addOnOffsetChangedListener(
            CategoryOffsetListener(this)
        )
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = FragmentRingtoneOnlineCategoryDetailsBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    /**
     * When restored is true nothing here runs, so the adapter, the data subscription, the images,
     * the texts and the listeners are set up only for a view that has not been restored.
     */
    override fun setupView(view: View, restored: Boolean) {
        if (!restored) {
            // logging screen view
            context?.logFirebaseEvent("RingtoneOnlineDetailsScreen")
            val linearLayoutManager = LinearLayoutManager(context)
            binding!!.recyclerView.run {
                layoutManager = linearLayoutManager
                adapter = fileAdapter
                // With no item animator, the notifyItemChanged calls from updateDownloadState and
                // onItemLongClick redraw a row without a change animation.
                itemAnimator = null
            }

            // Results are observed on the main thread because loadDataSuccess changes the adapter;
            // an error is only logged, so the list stays empty.
            disposables.add(
                firebaseRepository.getRingtoneCategoryDetailOnline(ringtoneCategoryOnline.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        loadDataSuccess(),
                        loadDataError()
                    )
            )

            binding!!.coverCategory.run {
                // The cover shows the category image blurred, while the icon below loads the same
                // URL without the transformation.
                Glide.with(this)
                    .load(ringtoneCategoryOnline.imageUrl)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation()))
                    .into(this)
            }
            binding!!.iconCategory.run {
                Glide.with(this)
                    .load(ringtoneCategoryOnline.imageUrl)
                    .into(this)
            }

            binding!!.lblCoverTitle.text = ringtoneCategoryOnline.title
            binding!!.lblTitle.text = ringtoneCategoryOnline.title
            binding!!.lblCategoryInfo.text = ringtoneCategoryOnline.info()

            // init controller
            setupListeners()
        }
    }

    /**
     * Clearing before adding replaces the whole list, so each new emission from the repository
     * shows only its own entries instead of appending duplicates.
     */
    private fun loadDataSuccess() = Consumer<List<RingtoneCategoryDetailOnlineState>> { data ->
        fileAdapter.clearItems()
        fileAdapter.addItems(data.map {
            toRingtoneCategoryDetailOnlineTypeData(it)
        })
    }

    private fun toRingtoneCategoryDetailOnlineTypeData(ringtoneCategoryDetailOnlineState: RingtoneCategoryDetailOnlineState) =
        FileViewType.RingtoneOnlineTypeDataType(
            ringtoneCategoryDetailOnlineState = ringtoneCategoryDetailOnlineState,
            ringtoneOnlineClickListener = this
        )

    private fun loadDataError() = Consumer<Throwable> { throwable ->
        Timber.e(throwable)
    }

    override fun onItemSelected(
        position: Int,
        ringtoneCategoryDetailOnlineState: RingtoneCategoryDetailOnlineState
    ) {
        // When offline, only a toast is shown and no row state changes.
        if (context.isNetworkAvailable()) {
            // The row is marked downloading before the task starts; success then sets downloading
            // false and downloaded true, and failure sets both false, so a failed row can be
            // tapped again.
            updateDownloadState(fileAdapter, position, true, false)
            // MediaTaskSubscriber runs on the io scheduler with the entry's save folder and sound
            // name; the cast requires the injected repository to be a FirebaseRepositoryImpl.
            disposables.add(
                Single.create(
                    MediaTaskSubscriber(
                        ringtoneCategoryDetailOnlineState.folderSave,
                        ringtoneCategoryDetailOnlineState.ringtoneCategoryDetailOnline.soundName,
                        firebaseRepository as FirebaseRepositoryImpl
                    )
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Recorded in preferences once any download succeeds.
                            appPreference.ringtoneOnlineDownloaded = true
                            updateDownloadState(fileAdapter, position, false, true)
                        },
                        {
                            updateDownloadState(fileAdapter, position, false, false)
                            // Crashlytics receives a new Throwable that carries only the message,
                            // while Timber logs the original error and the toast shows its
                            // message, or an empty text when it has none.
                            FirebaseCrashlytics.getInstance()
                                .recordException(Throwable("Download ringtone online = ${it.message.orEmpty()}"))
                            Timber.e(it)
                            ToastUtil.showToast(context, it.message.orEmpty())
                        }
                    )
            )
        } else {
            ToastUtil.showToast(context, "Please check internet connection")
        }
    }

    /**
     * Positions outside the list, or rows of another view type, give null from getOrNull or the
     * safe cast, so nothing is changed or notified; for example position 3 in a two-item list is
     * ignored.
     */
    private fun updateDownloadState(
        list: FileAdapter,
        position: Int,
        downloading: Boolean,
        downloaded: Boolean
    ) {
        (
            (list.items.getOrNull(position) as? FileViewType.RingtoneOnlineTypeDataType)
                ?.apply {
                    this.downloading = downloading
                    this.ringtoneCategoryDetailOnlineState.downloaded = downloaded
                    list.notifyItemChanged(position)
                }
            ) ?: return
    }

    override fun onItemAction(
        ringtoneCategoryDetailOnlineState: RingtoneCategoryDetailOnlineState,
        actionAudioType: ActionAudioType
    ) {
        // The cutter opens on the downloaded file with 0L as its first argument; if the fragment
        // has no context, the method returns without starting anything.
        if (actionAudioType == ActionAudioType.CUTTER) {
            startActivity(
                AudioCutterActivity.createIntent(0L, context ?: return, ringtoneCategoryDetailOnlineState.pathFileDownloaded)
            )
        } else {
            // Every other action is stored in filePath and actionAudioType so that
            // onWriteSettingsGranted can complete it.
            filePath = ringtoneCategoryDetailOnlineState.pathFileDownloaded
            actionAudioType.also {
                this.actionAudioType = it
            }
            requestWriteSettings()
        }
    }

    override fun onItemPreview(ringtoneCategoryDetailOnlineState: RingtoneCategoryDetailOnlineState) {
        // Preview and set both use the same tag and create the same PreviewAudioDialog for the
        // entry.
        childFragmentManager.showDialogOnce(
            "PreviewAudioDialog"
        ) { PreviewAudioDialog.newInstance(ringtoneCategoryDetailOnlineState) }
    }

    override fun onItemSet(ringtoneCategoryDetailOnlineState: RingtoneCategoryDetailOnlineState) {
        childFragmentManager.showDialogOnce(
            "PreviewAudioDialog"
        ) { PreviewAudioDialog.newInstance(ringtoneCategoryDetailOnlineState) }
    }

    override fun onItemLongClick(
        position: Int,
        ringtoneCategoryDetailOnlineState: RingtoneCategoryDetailOnlineState
    ) {
        // Each long press flips showAction, so a second long press on the same row hides the
        // actions again; an invalid position or another row type is ignored.
        val fileAdapter = this.fileAdapter
        (
            (fileAdapter.items.getOrNull(position) as? FileViewType.RingtoneOnlineTypeDataType)
                ?.apply {
                    showAction = showAction.not()
                    fileAdapter.notifyItemChanged(position)
                }
            ) ?: return
    }

    override fun onWriteSettingsGranted() {
        // The AudioFile is built from the stored path; SET_CONTACT hands it to ContactFragment
        // instead of setting a system sound.
        val audioFile = File(filePath).toAudioFile()
        if (actionAudioType == ActionAudioType.SET_CONTACT) {
            pushFragment(ContactFragment.newInstance(audioFile))
        } else {
            // Ringtone, notification and alarm map to their matching type; any other action,
            // including NONE, maps to ALL.
            val ringtoneSelectType = when (actionAudioType) {
                ActionAudioType.SET_RINGTONE -> RingtoneSelectType.RINGTONE
                ActionAudioType.SET_NOTIFICATION -> RingtoneSelectType.NOTIFICATION
                ActionAudioType.SET_ALARM -> RingtoneSelectType.ALARM
                else -> RingtoneSelectType.ALL
            }

            // As the result screen does, the file is read from the media store by its path, so
            // the sound is set by its content Uri.
            disposables.add(
                fileRepository.getAudioFileFromPath(filePath).flatMap {
                    (fileRepository as FileRepositoryImpl).setRingtoneApp(
                        audioFile = it,
                        ringtoneSelectType = ringtoneSelectType
                    )
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ringtoneSetSuccess(ringtoneSelectType),
                        ringtoneSetError()
                    )
            )
        }
    }

    /**
     * Accepts any success value from setRingtoneApp; the flag is set before the toast.
     */
    private fun ringtoneSetSuccess(ringtoneSelectType: RingtoneSelectType) = Consumer<Any> {
        // The Ringtones tab reloads the sounds in use when it comes back.
        appPreference.ringtoneChanged = true
        ToastUtil.showToast(context, getString(R.string.txt_set_success))
    }

    /**
     * A failure shows the error text and logs the throwable; the stored path and action are left
     * as they are.
     */
    private fun ringtoneSetError() = Consumer<Throwable> {
        ToastUtil.showToast(context, getString(R.string.txt_set_error))
        Timber.e(it)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
