/*
 * Shows a non-draggable bottom sheet for editing a video's title, album, artist, track number,
 * year and genre. The tag comes from the fragment arguments, is read once lazily, and fills the
 * inputs when the view is created. OK trims every field, builds a new VideoEditorTag, passes it to
 * onSave and dismisses, while close only dismisses. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torsavia.videotomp3.VideoEditorTag

import app.compat2.IntentExtras

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogTagVideoBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.BaseBottomSheetDialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.showPopupGenre

class TagVideoDialog : BaseBottomSheetDialogFragment() {

    /**
     * Picks the getter by API level; absent arguments or a null result fall back to
     * VideoEditorTag.EMPTY, so the fields are filled from that tag instead.
     */
    private val videoEditorTagData by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                IntentExtras.getVideoEditorTag(it) as VideoEditorTag? else
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("EXTRA_VIDEO_EDITOR_TAG") as? VideoEditorTag
        }
        ?: VideoEditorTag.EMPTY
    }

    private var _binding: DialogTagVideoBinding? = null
    /**
     * Throws if read outside the view lifecycle, because onDestroyView resets _binding to null.
     */
    private val binding get() = _binding!!
    /**
     * The caller assigns this before showing; if it stays null, OK still dismisses and the edits
     * are dropped.
     */
    var onSave: ((VideoEditorTag) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogTagVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tag = videoEditorTagData
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false

        binding.apply {
            editTitle.setText(tag.title)
            editAlbum.setText(tag.album)
            editArtist.setText(tag.artist)
            editTrackNo.setText(tag.trackNo)
            editYear.setText(tag.year)

            btnGenre.setText(tag.genre)
        }

        compositeDisposable.addAll(
            binding.btnOk.click {
                val title = binding.editTitle.text.toString().trim()
                val album = binding.editAlbum.text.toString().trim()
                val artist = binding.editArtist.text.toString().trim()
                val trackNo = binding.editTrackNo.text.toString().trim()
                val genre = binding.btnGenre.text.toString().trim()
                val year = binding.editYear.text.toString().trim()

                // Arguments are positional, and artist comes before album here.
                onSave?.invoke(VideoEditorTag(title, artist, album, trackNo, genre, year))
                dialog?.dismiss()
            },
            binding.btnGenre.click {
                // Genre is picked from a popup, not typed, and the picked text becomes the button
                // label that OK reads back.
                showPopupGenre(binding.btnGenre) {
                    binding.btnGenre.setText(it)
                }
            },
            binding.btnClose.click {
                dialog?.dismiss()
            }
        )
    }

    companion object {
        const val NO_VALUE = 0
    }
}
