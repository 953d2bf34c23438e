/*
 * Shows the audio files the repository reports as selected, in a bottom sheet where rows can be
 * dragged to reorder them or removed one at a time. onCreateView builds the view binding by hand,
 * and onViewCreated wires the list, a drag helper and the done button before the first call to
 * loadAudioFiles. Every change goes through the repository first: a reorder replaces all stored
 * entries with the adapter's current order, and a removal deletes one file. Both then reload the
 * list, so the rows and the title match what was stored. Each subscription is added to the shared
 * compositeDisposable.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.media.EntitySaveTask
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun1Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.BottomDialogSelectedAudioBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.BaseBottomSheetDialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.RecyclerRowMoveCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class SelectedAudioBottomDialog : BaseBottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the later binding!! calls assume the view
     * still exists.
     */
    private var binding: BottomDialogSelectedAudioBinding? = null
    /**
     * Lazy, so one adapter belongs to this fragment instance rather than to a single created view.
     */
    private val audioAdapter by lazy { FileAdapter() }
    /**
     * Called only after a removal has been deleted from the repository, before the list is
     * reloaded.
     */
    var onItemRemoved: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.bottom_dialog_selected_audio, container, false)
        // Bind the required child views; fail with the id of the first missing one
        var id = R.id.btnDone
        val btnDone: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
        if (btnDone != null) {
            id = R.id.divider
            val divider: View? = ViewBindings.findChildViewById(view, id)
            if (divider != null) {
                id = R.id.lblTitleSelect
                val lblTitleSelect: TextView? = ViewBindings.findChildViewById(view, id)
                if (lblTitleSelect != null) {
                    id = R.id.rcvSelectedAudios
                    val rcvSelectedAudios: RecyclerView? = ViewBindings.findChildViewById(view, id)
                    if (rcvSelectedAudios != null) {
                        // The cast requires the inflated layout's root to be a ConstraintLayout.
                        binding = BottomDialogSelectedAudioBinding(
                            view as ConstraintLayout,
                            btnDone,
                            divider,
                            lblTitleSelect,
                            rcvSelectedAudios
                        )
                        return binding!!.root
                    }
                }
            }
        }
        // If divider is the missing view, id is still R.id.divider here, and its resource name
        // goes into the exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a context, list setup and dragging are skipped, but the done button and the load
        // still run.
        if (context != null) {
            binding!!.rcvSelectedAudios.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = audioAdapter
                // With no animator, the clear-then-add done on each reload redraws without change
                // animations.
                itemAnimator = null
            }

            // Copies the adapter's dialog rows in their current order, deletes every stored entry,
            // then saves that copy on the io scheduler through EntitySaveTask. The third argument
            // passed is 1. Reloading afterwards rebuilds the rows from what was saved.
            audioAdapter.onDataChanged = {
                val audioFiles =
                    audioAdapter.items.filterIsInstance<FileViewType.AudioFileSelectInDialogType>()
                        .map { it.audioFile }

                val disposable = (fileRepository as FileRepositoryImpl)
                    .deleteAll()
                    .flatMap {
                        // Store the files again in their current order
                        Single.fromCallable(
                            EntitySaveTask(
                                fileRepository as FileRepositoryImpl,
                                audioFiles,
                                1
                            )
                        )
                            .subscribeOn(Schedulers.io())
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Reloads from storage, so the displayed order is the saved order and not
                        // only the dragged one.
                        loadAudioFiles()
                    }, { error ->
                        Timber.e(error)
                    })

                compositeDisposable.add(disposable)
            }

            // Create an ItemTouchHelper and attach it to the RecyclerView
            val rowMoveCallback = RecyclerRowMoveCallback(audioAdapter)
            // The callback acts on audioAdapter, so drags change the adapter's items that
            // onDataChanged reads.
            val itemTouchHelper = ItemTouchHelper(rowMoveCallback)
            itemTouchHelper.attachToRecyclerView(binding!!.rcvSelectedAudios)
        }

        compositeDisposable.addAll(
            binding!!.btnDone.click {
                // Closing needs no save here, because every reorder or removal has already written
                // to the repository.
                dismiss()
            }
        )

        // Runs on each view creation, so a recreated view is filled again from storage.
        loadAudioFiles()
    }

    @SuppressLint("SetTextI18n")
    fun loadAudioFiles() {
        // Results move to the main thread before map, so the rows and their callbacks are built
        // there. Each stored file becomes one dialog row.
        val disposable = (fileRepository as FileRepositoryImpl)
            .getSelectedFiles()
            .observeOn(AndroidSchedulers.mainThread())
            .map { audioFiles:
                   List<AudioFile>,
                ->
                audioFiles.map { audioFile ->
                    FileViewType.AudioFileSelectInDialogType(
                        audioFile = audioFile,
                        onRemoveItem = Fun1Callback<AudioFile> {
                            // Deletes the audioFile captured when this row was built, not the
                            // callback's argument.
                            val removeDisposable = (fileRepository as FileRepositoryImpl)
                                .deleteAudioFile(audioFile)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    onItemRemoved?.invoke()
                                    // Reloading after a delete makes the count and rows drop by
                                    // one, for example from 3 to 2.
                                    loadAudioFiles()
                                }, { exception: Throwable ->
                                    Timber.e(exception)
                                })

                            compositeDisposable.add(removeDisposable)
                        },
                        onItemClick = Fun1Callback<AudioFile> {},
                        onSwapItem = Fun1Callback<AudioFile> {
                        }
                    )
                }
            }
            .subscribe({ items: List<FileViewType> ->
                binding!!.lblTitleSelect.text =
                    context?.getString(R.string.txt_number_file_selected, items.size)
                // Clearing before adding replaces the whole list, so rows from an earlier load
                // never stay behind.
                audioAdapter.clearItems()
                audioAdapter.addItems(items)
            }, { exception: Throwable ->
                Timber.e(exception)
            })

        compositeDisposable.add(disposable)
    }

}
