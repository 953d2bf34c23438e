/*
 * Shows a list of ringtones for one ringtone type, with the currently set ringtone first and the
 * stored history after it, and applies the chosen entry on OK. setupView reads the type from the
 * arguments, wires the buttons and the list, then loads the current ringtone on an IO thread and
 * passes it to loadHistories. loadHistories reads the history table, convert turns the rows into
 * adapter items whose tap callbacks call selectHistoryItem, and the OK handler looks for the
 * single item flagged as selected. Every subscription goes into the shared disposables.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.history_ringtone

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun1Callback
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneEntity
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneHistoryEntity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentRingtoneHistoryBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.PreviewAudioDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.RingtoneSubscriber
import hn.com.set_ringtone.ringtone_maker.mp3.service.logFirebaseEvent
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class RingtoneHistoryDetailFragment : BaseCachedViewFragment() {

    /**
     * Assigned in createView and dereferenced with !! in setupView, so createView must run before
     * setupView.
     */
    private var binding: FragmentRingtoneHistoryBinding? = null

    private var selectType: RingtoneSelectType = RingtoneSelectType.RINGTONE

    private val fileAdapter: FileAdapter by lazy {
        FileAdapter()
    }

    /**
     * Keeps at most one item selected: it clears every history item's flag, then flags the tapped
     * one. For example, with A selected and B tapped at position 1, A becomes false, B becomes
     * true, and the whole list redraws.
     */
    private fun selectHistoryItem(
        fileAdapter: FileAdapter,
        position: Int
    ) {
        fileAdapter.items.filterIsInstance<FileViewType.RingtoneHistoryType>()
            .forEach { it.isSelected = false }
        (fileAdapter.items.getOrNull(position) as? FileViewType.RingtoneHistoryType)?.let {
            it.isSelected = true

            fileAdapter.notifyDataSetChanged()
        }
    }

    override fun createView(inflater: LayoutInflater, root: ViewGroup?): View {
        return FragmentRingtoneHistoryBinding.inflate(inflater, root, false).also {
            binding = it
        }.root
    }

    override fun setupView(view: View, isReturning: Boolean) {
        // On a returning cached view the listeners, adapter and subscriptions already exist, so
        // setting them up again would add duplicate click handlers and reload the list.
        if (isReturning) {
            return
        }

        // API 33 and above use the typed getSerializable overload, while older versions cast the
        // untyped result. A missing argument or one of another type falls back to RINGTONE.
        selectType = when {
            Build.VERSION.SDK_INT >= 33 -> {
                arguments?.getSerializable("EXTRA_POSITION", RingtoneSelectType::class.java)
            }

            else -> {
                arguments?.getSerializable("EXTRA_POSITION") as? RingtoneSelectType?
            }
        } ?: RingtoneSelectType.RINGTONE

        context?.logFirebaseEvent("RingtoneHistoryDetailFragment")

        binding!!.toolbar.btnBack.click {
            popFragment()
        }.also(disposables::add)

        // The elvis branch runs only when no item is selected, because a started subscription
        // always yields a non-null disposable.
        binding!!.toolbar.btnOK.click {
            getFileAdapter()
                .items
                .filterIsInstance<FileViewType.RingtoneHistoryType>()
                .find { it.isSelected }
                ?.ringtoneHistoryEntity
                ?.toAudioFile()
                ?.let {
                    fileRepository
                        .setRingtoneApp(it, selectType)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // Sets the flag only after the repository reports success, and the
                                // callbacks run on the main thread because of observeOn.
                                appPreference.ringtoneChanged = true
                                ToastUtil.showToast(context, "Reset Success")
                            },
                            {
                                ToastUtil.showToast(context, "Reset error!")
                                Timber.e(it)
                            }
                        ).also(disposables::add)
                } ?: ToastUtil.showToast(context, "Please select file")
        }.also(disposables::add)

        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            .let(binding!!.recyclerView::setLayoutManager)

        binding!!.recyclerView.adapter = getFileAdapter()

        // Removes item animations, so the full refresh that follows each selection redraws without
        // animating.
        binding!!.recyclerView.itemAnimator = null

        // Falls back to the empty entity when the current ringtone cannot be read
        Single.create(RingtoneSubscriber(fileRepository, 1, selectType))
            .map { it as RingtoneEntity }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loadHistories(it)
                },
                {
                    loadHistories(RingtoneEntity.EMPTY)

                    Timber.e(it)
                }
            ).also(disposables::add)
    }

    /**
     * The map runs after observeOn, so convert builds the items on the main thread. Because the
     * adapter is cleared before items are added, a later emission replaces the rows instead of
     * appending to them.
     */
    private fun loadHistories(ringtoneEntity: RingtoneEntity) {
        (fileRepository as FileRepositoryImpl).ringtoneHistoryDao.getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { histories ->
                convert(ringtoneEntity, histories)
            }
            .subscribe(
                {
                    getFileAdapter().clearItems()
                    getFileAdapter().addItems(it)
                },
                {
                    Timber.e(it)
                }
            )
            .also(disposables::add)
    }

    /**
     * For a current ringtone plus three history rows this returns four items, with the current
     * ringtone at position 0. An entity whose id is -111 adds no leading item.
     */
    private fun convert(
        ringtoneEntity: RingtoneEntity,
        histories: List<RingtoneHistoryEntity>
    ): List<FileViewType> {
        val fileViewTypes = mutableListOf<FileViewType>()

        // The current ringtone is shown first as a selectable entry
        if (ringtoneEntity.id != -111) {
            // The current ringtone is wrapped as a synthetic history entity with fileId -99991,
            // its content URI also used as the path, and zero duration, size and date, so the same
            // item type and toAudioFile path can handle it.
            fileViewTypes.add(
                FileViewType.RingtoneHistoryType(
                    ringtoneHistoryEntity = RingtoneHistoryEntity.EMPTY.copy(
                        ringtoneSetType = selectType.rawType,
                        fileId = -99991,
                        path = ringtoneEntity.contentUri,
                        contentUri = ringtoneEntity.contentUri,
                        name = ringtoneEntity.name,
                        duration = 0,
                        size = 0,
                        date = 0,
                    ),
                    onSelectFile = Fun2Callback { position, _ ->
                        selectHistoryItem(getFileAdapter(), position)
                    },
                    onPlayAudio = Fun1Callback {
                        showPreviewAudio(it)
                    }
                )
            )
        }

        // History rows keep their stored entity. They share the same select and preview callbacks,
        // and selection goes by adapter position.
        fileViewTypes.addAll(histories.map { history ->
            FileViewType.RingtoneHistoryType(
                ringtoneHistoryEntity = history,
                onPlayAudio = Fun1Callback {
                    showPreviewAudio(it)
                },
                onSelectFile = Fun2Callback { position, _ ->
                    selectHistoryItem(getFileAdapter(), position)
                }
            )
        })

        return fileViewTypes
    }

    private fun showPreviewAudio(ringtoneHistoryEntity: RingtoneHistoryEntity) {
        // The preview opens with ActionAudioType.NONE from the entity's local audio file, because
        // isStream is false.
        childFragmentManager.showDialogOnce(
            "PreviewAudioDialog"
        ) {
            PreviewAudioDialog.newInstance(
                audioFile = ringtoneHistoryEntity.toAudioFile(),
                actionAudioType = ActionAudioType.NONE,
                isStream = false
            )
        }
    }

    @JvmName("adapter")
    private fun getFileAdapter(): FileAdapter = fileAdapter
}
