/*
 * Lets the user pick one image from a three-column grid and sends its path to CropImageActivity,
 * whose result becomes this activity's result. The grid first loads FolderVideo.ALL and reloads
 * when a folder is chosen in FolderVideoDialog. Each loaded image gets a click callback that
 * clears every selection in the adapter and then flips the tapped one, so at most one image is
 * selected. The all-images load also rebuilds selectedItems, the folder list handed to the dialog.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.select_image

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivitySelectImageBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderVideo
import hn.com.set_ringtone.ringtone_maker.mp3.model.toFolderVideo
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.FolderVideoDialog
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

class SelectImageActivity : BaseActivity() {
    private lateinit var binding: ActivitySelectImageBinding
    private val fileAdapterLazy = lazy { FileAdapter() }
    private val fileAdapter by fileAdapterLazy
    /**
     * Holds the folders built from the all-images load. It stays empty until that load succeeds.
     */
    private val selectedItems = ArrayList<FolderVideo>()
    /**
     * The crop screen's returned Intent is passed on unchanged with RESULT_OK, and this screen
     * then closes.
     */
    private val cropImageLauncher = registerActivityResult({ result ->
        setResult(RESULT_OK, result)
        finish()
    }, {})

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        compositeDisposable.addAll(
            binding.btnBack.click {
                finish()
            },
            binding.btnNext.click {
                // Takes the first selected image and falls back to AudioFile.EMPTY when none is
                // selected.
                val selectedImage = fileAdapter.items
                    .filterIsInstance<FileViewType.ImageFileType>()
                    .filter { it.videoFile.isSelected }
                    .map { it.videoFile }
                    .firstOrNull() ?: AudioFile.EMPTY

                // Matches the EMPTY fallback, so the crop screen is never opened without a
                // selection.
                if (selectedImage.isEmpty) {
                    ToastUtil.showToast(this, getString(R.string.txt_please_select_image))
                } else {
                    cropImageLauncher.launch(
                        Intent(this, CropImageActivity::class.java)
                            .apply {
                                putExtra("EXTRA_IMAGE_PATH", selectedImage.path)
                            }
                    )
                }
            },
            binding.btnSelectVideo.click {
                supportFragmentManager.showDialogOnce(
                    "FolderVideoDialog"
                ) {
                    FolderVideoDialog().apply {
                        arguments = Bundle().apply {
                            // Passes the current folder list. Before the first all-images load
                            // finishes, this list is empty.
                            putParcelableArrayList("EXTRA_DATA", selectedItems)
                        }
                        // Picking a folder relabels the button and replaces the grid with that
                        // folder's images.
                        onFolderSelected = { folder ->
                            binding.btnSelectVideo.text = folder.parentName
                            loadImageWithCheckPermission(folder)
                        }
                    }
                }
            }
        )

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = fileAdapter
        // Without an animator, the full-list refresh on each tap redraws without item animations.
        binding.recyclerView.itemAnimator = null
        loadImageWithCheckPermission(FolderVideo.ALL)
    }

    private fun loadImageWithCheckPermission(folderVideo: FolderVideo) {
        // This requires fileRepository to be a FileRepositoryImpl, because the cast throws
        // otherwise. Results are moved to the main thread before mapping, so the adapter is only
        // touched there.
        compositeDisposable.add(
            (fileRepository as FileRepositoryImpl).loadFolderImages(folderVideo)
                .observeOn(AndroidSchedulers.mainThread())
                .map { files ->
                    files.map {
                        // The index is an adapter position. For example, if index 0 is selected
                        // and the user taps index 2, index 0 is cleared and index 2 becomes
                        // selected.
                        FileViewType.ImageFileType(videoFile = it, onItemClick = Fun2Callback { index, item ->
                            // Clear every selection, then toggle the tapped image
                            fileAdapter.items.filterIsInstance<FileViewType.ImageFileType>()
                                .forEach { it.videoFile.isSelected = false }
                            // An out-of-range index or a non-image item leaves the grid unchanged.
                            fileAdapter.items.getOrNull(index)
                                .let { it as? FileViewType.ImageFileType }
                                ?.let {
                                    it.videoFile.isSelected = it.videoFile.isSelected.not()
                                    // The whole list is refreshed because the previously selected
                                    // item may be anywhere.
                                    fileAdapter.notifyDataSetChanged()
                                }
                        })
                    }
                }
                .subscribe({
                    // Replaces the previous folder's items rather than appending to them.
                    fileAdapter.clearItems()
                    fileAdapter.addItems(it)
                    // Only this case rebuilds the dialog's folder list, grouped under "All
                    // Images". Loading a single folder leaves the list as it was.
                    if (folderVideo.isAllVideo) {
                        selectedItems.clear()
                        selectedItems.addAll(
                            fileAdapter.items.filterIsInstance<FileViewType.ImageFileType>()
                                .map { it.videoFile }
                                .toFolderVideo("All Images")
                        )
                    }
                }, {
                    // Failures are only logged, and the grid keeps its previous contents.
                    Timber.e(it)
                })
        )
    }
}
