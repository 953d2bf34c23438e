/*
 * Shows a bottom sheet where the user picks one of four compression presets (small, medium, large,
 * custom) for a video, and passes the chosen output width, height, percent scale and preset to
 * onSizeSelected. The source video's bitrate, duration and dimensions come from the fragment
 * arguments and are each read once, lazily; the arguments also give the preselected preset and the
 * custom percent and dimensions. onViewCreated fills every preset row with its target dimensions
 * and estimated size, routes row clicks to selectType and seek-bar moves to the custom row, and
 * the OK button resolves the final size through getTargetSize. The binding exists only between
 * onCreateView and onDestroyView.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_compressor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.torsavia.videotomp3.CompressVideoType
import com.torsavia.videotomp3.formatLargeOrCustomToNewSize
import com.torsavia.videotomp3.formatLength
import com.torsavia.videotomp3.formatMediumToNewSize
import com.torsavia.videotomp3.formatSmallToNewSize
import com.torsavia.videotomp3.formatVideoLength
import com.torsavia.videotomp3.scaleDimension
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogCompressorSelectSizeBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.BaseBottomSheetDialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero

class CompressorSelectSizeDialog : BaseBottomSheetDialogFragment() {

    companion object {
        private const val ZERO_VALUE = 0
        /**
         * Keys a caller puts into the arguments Bundle: the source-video values feed the lazy
         * fields, and TYPE and the CUSTOM_ keys are read in onViewCreated.
         */
        const val EXTRA_BITRATE = "EXTRA_BITRATE"
        const val EXTRA_DURATION = "EXTRA_DURATION"
        const val EXTRA_WIDTH = "EXTRA_WIDTH"
        const val EXTRA_HEIGHT = "EXTRA_HEIGHT"
        const val EXTRA_TYPE = "EXTRA_TYPE"
        const val EXTRA_CUSTOM_WIDTH = "EXTRA_CUSTOM_WIDTH"
        const val EXTRA_CUSTOM_HEIGHT = "EXTRA_CUSTOM_HEIGHT"
        const val EXTRA_CUSTOM_PERCENT = "EXTRA_CUSTOM_PERCENT"
    }

    private var _binding: DialogCompressorSelectSizeBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, for example from a callback that
     * runs after the view is gone.
     */
    private val binding get() = _binding!!
    /**
     * Each value is read once, on first use. Bundle.getInt and getLong return 0 for a missing key,
     * and a null Bundle goes through orZero or ?:, so every preview is then computed from 0.
     */
    private val bitrateLazy = lazy { arguments?.getInt(EXTRA_BITRATE).orZero() }
    private val durationLazy = lazy { arguments?.getLong(EXTRA_DURATION) ?: 0L }
    private val widthLazy = lazy { arguments?.getInt(EXTRA_WIDTH).orZero() }
    private val heightLazy = lazy { arguments?.getInt(EXTRA_HEIGHT).orZero() }
    /**
     * Custom-row dimensions. onViewCreated overwrites them from the arguments, and the seek bar
     * changes them after that; getTargetSize returns them for CUSTOM.
     */
    private var targetWidth: Int = ZERO_VALUE
    private var targetHeight: Int = ZERO_VALUE
    /**
     * Replaced in onViewCreated by EXTRA_CUSTOM_PERCENT, so this initial value only lasts until
     * the view is created.
     */
    private var scale: Int = CompressVideoType.MEDIUM.percentScale
    private var selectedType = CompressVideoType.MEDIUM
    /**
     * Receives width, height, percent scale and preset when OK is pressed; if it is null, OK only
     * dismisses.
     */
    var onSizeSelected: ((Int, Int, Int, CompressVideoType) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container and keeps the binding for later view access.
        return DialogCompressorSelectSizeBinding.inflate(inflater, container, false).also { b ->
            _binding = b
        }.root
    }

    override fun onDestroyView() {
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // API 33 and above use the typed getSerializable overload and older versions the untyped
        // one; a missing or foreign value falls back to MEDIUM.
        selectedType = when {
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU -> {
                arguments?.getSerializable(EXTRA_TYPE, CompressVideoType::class.java)
            }

            else -> arguments?.getSerializable(EXTRA_TYPE)
        } as? CompressVideoType ?: CompressVideoType.MEDIUM
        scale = arguments?.getInt(EXTRA_CUSTOM_PERCENT).orZero()
        targetWidth = arguments?.getInt(EXTRA_CUSTOM_WIDTH).orZero()
        targetHeight = arguments?.getInt(EXTRA_CUSTOM_HEIGHT).orZero()
        // The click subscriptions are collected in compositeDisposable so they can be released
        // together.
        compositeDisposable.addAll(
            binding.smallSize.root.click { selectType(type = CompressVideoType.SMALL) },
            binding.mediumSize.root.click { selectType(type = CompressVideoType.MEDIUM) },
            binding.largeSize.root.click { selectType(type = CompressVideoType.LARGE) },
            binding.customSize.root.click { selectType(type = CompressVideoType.CUSTOM) },
            binding.btnOK.click {
                val targetSize = getTargetSize()
                // Fixed presets report their own percentScale, while CUSTOM reports the seek-bar
                // scale; for example, seek-bar progress 40 sends 50.
                onSizeSelected?.invoke(
                    targetSize.first,
                    targetSize.second,
                    when (selectedType) {
                        CompressVideoType.SMALL -> CompressVideoType.SMALL.percentScale
                        CompressVideoType.MEDIUM -> CompressVideoType.MEDIUM.percentScale
                        CompressVideoType.LARGE -> CompressVideoType.LARGE.percentScale
                        else -> scale
                    },
                    selectedType
                )
                // Dismisses only after the callback has run, so the caller receives the values
                // first.
                dialog?.dismiss()
            }
        )
        // Each fixed row shows the source dimensions scaled by that preset's format function, plus
        // a size estimate from its percentScale, the bitrate and the duration.
        binding.smallSize.titleText.text = CompressVideoType.SMALL.rawName
        binding.smallSize.contentText.text = "%d x %d".format(
            formatSmallToNewSize(getWidth()),
            formatSmallToNewSize(getHeight())
        )
        binding.smallSize.sizeText.text = formatLength(
            formatVideoLength(CompressVideoType.SMALL.percentScale, getBitrate(), getDuration())
        )
        binding.mediumSize.titleText.text = CompressVideoType.MEDIUM.rawName
        binding.mediumSize.contentText.text = "%d x %d".format(
            formatMediumToNewSize(getWidth()),
            formatMediumToNewSize(getHeight())
        )
        binding.mediumSize.sizeText.text = formatLength(
            formatVideoLength(CompressVideoType.MEDIUM.percentScale, getBitrate(), getDuration())
        )
        binding.largeSize.titleText.text = CompressVideoType.LARGE.rawName
        binding.largeSize.contentText.text = "%d x %d".format(
            formatLargeOrCustomToNewSize(getWidth()),
            formatLargeOrCustomToNewSize(getHeight())
        )
        binding.largeSize.sizeText.text = formatLength(
            formatVideoLength(CompressVideoType.LARGE.percentScale, getBitrate(), getDuration())
        )
        binding.customSize.titleText.text = CompressVideoType.CUSTOM.rawName
        // Shows the argument-supplied dimensions as they are; they are not recomputed from scale
        // until the seek bar moves.
        binding.customSize.contentText.text = "%d x %d".format(
            targetWidth,
            targetHeight
        )
        binding.customSize.sizeText.text =
            formatLength(formatVideoLength(scale, getBitrate(), getDuration()))
        // The seek bar is offset by 10, so a scale of 50 sets progress 40.
        binding.seekBar.progress = scale - 10
        binding.percentText.text = "$scale%"
        // The listener is attached after the initial progress is set, so that setup does not
        // overwrite the argument-supplied custom dimensions.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for both user and programmatic changes, since fromUser is ignored.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The custom scale starts at 10% when the seek bar is at 0
                scale = progress + 10
                binding.percentText.text = "$scale%"
                // Scales from the source dimensions rather than the previous target, so repeated
                // moves do not compound.
                targetWidth = scaleDimension(scale, getWidth())
                targetHeight = scaleDimension(scale, getHeight())
                binding.customSize.contentText.text = "%d x %d".format(targetWidth, targetHeight)
                binding.customSize.sizeText.text =
                    formatLength(formatVideoLength(scale, getBitrate(), getDuration()))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Highlights the initial preset; selectType also stores it again in selectedType.
        selectType(type = selectedType)
    }

    /**
     * These accessors trigger the lazy argument reads, so they must run only after the arguments
     * are attached.
     */
    private fun getBitrate(): Int {
        return bitrateLazy.value
    }

    /**
     * Fixed presets are recomputed from the source dimensions on each call; CUSTOM returns
     * whatever the arguments or the seek bar last stored.
     */
    private fun getTargetSize(): Pair<Int, Int> {
        return when (selectedType) {
            CompressVideoType.SMALL -> {
                Pair(formatSmallToNewSize(getWidth()), formatSmallToNewSize(getHeight()))
            }

            CompressVideoType.MEDIUM -> {
                Pair(formatMediumToNewSize(getWidth()), formatMediumToNewSize(getHeight()))
            }

            CompressVideoType.LARGE -> {
                Pair(
                    formatLargeOrCustomToNewSize(getWidth()),
                    formatLargeOrCustomToNewSize(getHeight())
                )
            }

            else -> {
                Pair(targetWidth, targetHeight)
            }
        }
    }

    private fun getDuration(): Long {
        return durationLazy.value
    }

    private fun getHeight(): Int {
        return heightLazy.value
    }

    private fun getWidth(): Int {
        return widthLazy.value
    }

    /**
     * Sets isSelected so that only the chosen row's title, icon and size show as selected, which
     * drives their state-based styling. The percent label is selected only for CUSTOM. The type is
     * stored last and is read by the OK handler.
     */
    private fun selectType(type: CompressVideoType) {
        binding.smallSize.titleText.isSelected = type == CompressVideoType.SMALL
        binding.smallSize.checkIcon.isSelected = type == CompressVideoType.SMALL
        binding.smallSize.sizeText.isSelected = type == CompressVideoType.SMALL
        binding.mediumSize.titleText.isSelected = type == CompressVideoType.MEDIUM
        binding.mediumSize.checkIcon.isSelected = type == CompressVideoType.MEDIUM
        binding.mediumSize.sizeText.isSelected = type == CompressVideoType.MEDIUM
        binding.largeSize.titleText.isSelected = type == CompressVideoType.LARGE
        binding.largeSize.checkIcon.isSelected = type == CompressVideoType.LARGE
        binding.largeSize.sizeText.isSelected = type == CompressVideoType.LARGE
        binding.customSize.titleText.isSelected = type == CompressVideoType.CUSTOM
        binding.customSize.checkIcon.isSelected = type == CompressVideoType.CUSTOM
        binding.customSize.sizeText.isSelected = type == CompressVideoType.CUSTOM
        binding.percentText.isSelected = type == CompressVideoType.CUSTOM
        selectedType = type
    }
}
