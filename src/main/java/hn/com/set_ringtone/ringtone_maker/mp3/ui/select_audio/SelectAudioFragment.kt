/*
 * Lists audio files, or folders grouping them, from a file repository in a RecyclerView, and lets
 * the user pick files for a tool, queue them for multi-select, or preview them by long press. The
 * host is either SelectAudioActivity or a parent SelectAudioFromMainActivity fragment, so most
 * callbacks try both casts and whichever exists gets counts and navigation. Repository work runs
 * as RxJava Singles observed on the main thread and kept in disposables. Each selection change
 * re-reads the selected list and patches only the matching row, and setupView must run before any
 * load because it attaches the adapter and sets currentScreen.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.BasePlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.deselectItem
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.AudioClickListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.MediaPlaybackListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.resetSelectedItem
import hn.com.set_ringtone.ringtone_maker.mp3.base.setProgress
import hn.com.set_ringtone.ringtone_maker.mp3.base.sortItems
import hn.com.set_ringtone.ringtone_maker.mp3.base.togglePlayback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentSelectAudioBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.FilterAudioDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orFalse
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showTextSortedBy
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.FilterSortOrderType
import hn.com.set_ringtone.ringtone_maker.mp3.model.FilterSortedByType
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderAudio
import hn.com.set_ringtone.ringtone_maker.mp3.model.SelectAudioScreen
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.isTypeMultipleSelect
import hn.com.set_ringtone.ringtone_maker.mp3.model.maxFileSelect
import hn.com.set_ringtone.ringtone_maker.mp3.model.toFolderAudio
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class SelectAudioFragment : BaseCachedViewFragment(), AudioClickListener {

    /**
     * Screen mode from the arguments: API 33 and up uses the typed getSerializable overload, older
     * versions cast with as?, so a wrong type gives null; missing arguments or value fall back to
     * ALL.
     */
    private val selectAudioScreen by lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("EXTRA_AUDIO_SCREEN", SelectAudioScreen::class.java)
            } else {
                bundle.getSerializable("EXTRA_AUDIO_SCREEN") as? SelectAudioScreen
            }
        } ?: SelectAudioScreen.ALL
    }

    /**
     * Decides how loadAudio builds rows; it starts from selectAudioScreen in setupView, becomes
     * ALL when a folder is opened and FOLDER again through btnPrevious.
     */
    private var currentScreen: SelectAudioScreen = SelectAudioScreen.ALL

    val fileAdapter by lazy { FileAdapter() }

    /**
     * Current sort, shown by updateFilterLabel and handed to FilterAudioDialog; it starts as date,
     * descending.
     */
    private var sortedByType = FilterSortedByType.DATE
    private var sortOrderType = FilterSortOrderType.DESCENDING

    /**
     * Set in createView and nulled in onDestroyView, so the binding!! uses below assume the view
     * exists.
     */
    var binding: FragmentSelectAudioBinding? = null

    /**
     * From the mixer, the clicked file goes back to the caller as EXTRA_AUDIO with RESULT_OK and
     * the activity finishes, with no interstitial; otherwise the tool screen opens after the
     * interstitial through whichever host is present.
     */
    override fun onAudioItemClick(audioFile: AudioFile, position: Int) {
        if ((activity as? SelectAudioActivity)?.isFromMixer == true) {
            (activity as? SelectAudioActivity)?.apply {
                val resultIntent = Intent().apply {
                    putExtra("EXTRA_AUDIO", audioFile)
                }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        } else {
            showInterstitialThen {
                (activity as? SelectAudioActivity)?.openScreenWithToolType(audioFile)
                (this@SelectAudioFragment.parentFragment as? SelectAudioFromMainActivity)?.openScreenWithToolType(
                    audioFile, false
                )
            }
        }
    }

    /**
     * Deselecting deletes the file from the repository, then reloads the selected list so the host
     * count is its new size and the row's own count is recomputed.
     */
    override fun onAudioSelected(audioFile: AudioFile) {
        disposables.add(
            fileRepository
                .deleteAudioFile(audioFile).flatMap {
                    fileRepository.getSelectedFiles()
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    notifySelectedCount(it.size)
                    updateSelectedCount(fileAdapter, audioFile, it)
                }, {
                    Timber.e(it)
                })
        )
    }

    override fun onAudioAction(audioFile: AudioFile, actionAudioType: ActionAudioType) {
        // Tool type comes from the activity, then the parent fragment, and is ALL when neither
        // host matches.
        val toolType =
            (activity as? SelectAudioActivity)?.toolType ?: (this@SelectAudioFragment.parentFragment as? SelectAudioFromMainActivity)?.toolType
            ?: ToolType.ALL
        // For the audio converter a file is imported only when checkExistForConverter reports
        // false; a failed check is treated as false, so the file is still imported.
        if (toolType == ToolType.AUDIO_CONVERTER) {
            val onExist: (Boolean) -> Unit = { isExist ->
                if (!isExist) {
                    `import`(toolType, audioFile)
                }
            }
            disposables.add(fileRepository.checkExistForConverter(audioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onExist(it) }, { onExist(false) }))
        } else {
            `import`(toolType, audioFile)
        }
    }

    /**
     * Inserts the file only while the stored count is below the tool's maxFileSelect; with a limit
     * of 3 and 3 already stored, the chain fails with "Max file selected", which is shown as a
     * toast.
     */
    fun `import`(type: ToolType, file: AudioFile) {
        disposables.add(
            fileRepository
                .getFileCount().flatMap { count ->
                    if (count < type.maxFileSelect()) {
                        fileRepository.insertAudioFile(file).map {
                            count + 1
                        }
                    } else Single.error(Throwable("Max file selected"))
                }.flatMap {
                    fileRepository.getSelectedFiles()
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    notifySelectedCount(it.size)
                    updateSelectedCount(fileAdapter, file, it)
                }, {
                    ToastUtil.showToast(requireContext(), it.message.orEmpty())
                    Timber.e(it)
                })
        )
    }

    /**
     * Long press toggles playback of the row at position, playing the clicked file's path.
     */
    override fun onAudioLongClick(position: Int, audioFile: AudioFile) {
        fileAdapter.togglePlayback(position) { item ->
            playFile(audioFile.path, item)
        }
    }


    /**
     * Shows the loading state, clears rows and fetches AUDIO files for the folder;
     * doAfterTerminate shows content again after success or error.
     */
    fun loadAudio(folderAudio: FolderAudio) {
        binding!!.stateLayout.showLoading()
        fileAdapter.clearItems()
        disposables.addAll(
            fileRepository.getAudioFiles(AudioType.AUDIO, folderAudio)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding?.stateLayout?.showContent()
                }
                .map { audioFiles ->
                    val isMultipleSelect = (activity as? SelectAudioActivity)?.let {
                        it.toolType.isTypeMultipleSelect && !it.isFromMixer
                    }.orFalse() || (this@SelectAudioFragment.parentFragment as? SelectAudioFromMainActivity)?.let {
                        it.toolType.isTypeMultipleSelect
                    }.orFalse()
                    // In ALL mode each file becomes a selectable row; otherwise toFolderAudio
                    // groups the files into folder rows.
                    if (currentScreen == SelectAudioScreen.ALL) {
                        audioFiles.map {
                            FileViewType.AudioFileSelectType(isMultipleSelect = isMultipleSelect, audioFile = it, audioClickListener = this@SelectAudioFragment)
                        }
                    } else {
                        audioFiles.toFolderAudio().map {
                            FileViewType.FolderAudioFileType(
                                folderAudio = it,
                                onItemClick = Fun2Callback { _: Int, folderAudio: FolderAudio ->
                                    binding!!.txtFilter.hide()
                                    // Opening a folder hides the sort label, switches to file
                                    // mode, shows the back button and reloads with just that
                                    // folder.
                                    currentScreen = SelectAudioScreen.ALL
                                    binding!!.btnPrevious.show()
                                    loadAudio(folderAudio)
                                })
                        }
                    }
                }.subscribe({ items ->
                    fileAdapter.clearItems()
                    fileAdapter.addItems(items)
                    // After the rows are shown, the stored file count refreshes the host badge;
                    // errors here are ignored.
                    disposables.add(fileRepository.getFileCount()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ notifySelectedCount(it) }, {}))
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Loads every folder; the resulting rows are files or folders depending on currentScreen.
     */
    fun loadAllFolders() {
        loadAudio(FolderAudio.ALL)
    }

    fun updateFilterLabel() {
        // Label text comes from the sort type; the trailing icon points down for descending and up
        // for ascending.
        binding!!.txtFilter.showTextSortedBy(sortedByType.rawValue)
        binding!!.txtFilter.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (sortOrderType == FilterSortOrderType.DESCENDING) R.drawable.icon_sort_down
            else R.drawable.icon_sort_up,
            0
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Clears the playing row and stops playback so preview audio does not continue while the
     * screen is paused.
     */
    override fun onPause() {
        fileAdapter.resetSelectedItem()
        stopPlayback()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume: completion deselects the playing row, and progress updates
        // are pushed to the adapter.
        setPlaybackListener(object : MediaPlaybackListener {
            override fun onPlaybackCompleted() {
                fileAdapter.deselectItem()
            }

            override fun onProgressChanged(progress: Float) {
                fileAdapter.setProgress(progress)
            }
        })
    }

    /**
     * Forwards the count to whichever host type is present.
     */
    fun notifySelectedCount(count: Int) {
        (activity as? SelectAudioActivity)?.updateSelectedCount(count)
        (this@SelectAudioFragment.parentFragment as? SelectAudioFromMainActivity)?.updateSelectedCount(
            count
        )
    }

    fun updateSelectedCount(
        adapter: FileAdapter, audioFile: AudioFile, list: List<AudioFile>
    ) {
        // Counts list entries sharing the file's path, e.g. 2 if it was added twice, 0 once
        // removed.
        val count = list.count { it.path == audioFile.path }
        val index = adapter.items.indexOfFirst {
            it is FileViewType.AudioFileSelectType && it.audioFile.path == audioFile.path
        }.takeIf {
            it != -1
        } ?: return
        (adapter.items[index] as FileViewType.AudioFileSelectType).audioFile.sizeSelected = count
        // Only that row is redrawn, not the whole list.
        adapter.notifyItemChanged(index)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching; the fragment framework adds the root to the container.
        binding = FragmentSelectAudioBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun setupView(view: View, isRecreated: Boolean) {
        // A reused cached view already has its adapter, click subscriptions and data, so rerunning
        // would add duplicate listeners and reload.
        if (isRecreated) return
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = fileAdapter
            // Disables item animations, so the many notifyItemChanged calls from progress and
            // count updates redraw rows without animating.
            itemAnimator = null
        }
        updateFilterLabel()
        disposables.addAll(
            binding!!.txtFilter.click {
                // The tag keeps one dialog at a time; it is told whether the screen started as
                // folders and the current sort.
                childFragmentManager.showDialogOnce("FilterAudioDialog") {
                    val dialog = FilterAudioDialog()
                    dialog.arguments = Bundle().apply {
                        putBoolean("EXTRA_IS_FROM_FOLDER", selectAudioScreen == SelectAudioScreen.FOLDER)
                        putSerializable("EXTRA_FILTER_SORTED_BY", sortedByType)
                        putSerializable("EXTRA_FILTER_SORT_ORDER", sortOrderType)
                    }
                    // A new sort updates the fields and label and reorders the current rows in
                    // place without querying the repository.
                    dialog.onFilterChangedListener = { sortT, sortO ->
                        sortedByType = sortT
                        sortOrderType = sortO
                        updateFilterLabel()
                        fileAdapter.sortItems(sortT, sortO, selectAudioScreen)
                    }
                    dialog
                }
            },
            binding!!.btnPrevious.click {
                // Back returns from a single folder's files to the folder list, restoring the sort
                // label.
                binding!!.btnPrevious.hide()
                binding!!.txtFilter.show()
                currentScreen = SelectAudioScreen.FOLDER
                loadAllFolders()
            }
        )
        (activity as? BasePlayerActivity)?.initMediaPlayer()
        // currentScreen must be set before loading, since loadAudio reads it to choose the row
        // type.
        currentScreen = selectAudioScreen
        loadAllFolders()
    }
}
