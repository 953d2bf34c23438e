/*
 * Lets the user pick an output resolution, a fast or stable mode and a file name for a video
 * conversion, then hands these choices to the caller through onConvert. The video's size comes
 * from a VideoInfo in the arguments and the file comes from a path argument. onViewCreated builds
 * the resolution list. The spinner listener and setStableMode both write the chosen values into
 * fields and refresh the summary text from formatVideoInfo. The convert button reads those fields,
 * so the callback receives whatever was selected last.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.stringToInt

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogConfigVideoCutterBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

import java.io.File

class ConfigVideoCutterDialog : BaseBottomSheetDialogFragment() {
    private var _binding: DialogConfigVideoCutterBinding? = null
    private val binding get() = _binding!!
    /**
     * Set by the caller before showing. It receives the mode, the chosen width and height and the
     * trimmed file name; if it is null, convert only dismisses the dialog.
     */
    var onConvert: ((stable: Boolean, width: Int, height: Int, fileName: String) -> Unit)? = null
    /**
     * On API 33 and later this uses the typed call for the parcelable under EXTRA_VIDEO_INFO;
     * before that it uses the older call plus a cast. Missing arguments or a missing or
     * wrong-typed value give VideoInfo.EMPTY.
     */
    private val videoInfo: VideoInfo by lazy {
        val args = arguments ?: return@lazy VideoInfo.EMPTY
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("EXTRA_VIDEO_INFO", VideoInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("EXTRA_VIDEO_INFO") as? VideoInfo
        }
        info ?: VideoInfo.EMPTY
    }
    private val filePath by lazy { arguments?.getString("EXTRA_PATH").orEmpty() }

    /**
     * Zero means no size has been chosen yet, and onViewCreated then fills in the video's own
     * size.
     */
    private var selectedWidth = 0
    private var selectedHeight = 0
    private val presetHeights = intArrayOf(1080, 720, 640, 480, 320, 240)
    private var isStable = true
    /**
     * Switches between fast and stable and redraws the summary with the current size and a fresh
     * read of the file length.
     */
    private fun setStableMode(stable: Boolean) {
        isStable = stable
        val fileSize = File(filePath).length()
        binding.iconCheckFast.isSelected = !stable
        binding.iconCheckStable.isSelected = stable
        val info = videoInfo.formatVideoInfo(selectedWidth, selectedHeight, isStable, fileSize)
        binding.about.text = info
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding throws if it is read while _binding is null, so views are only touched after
        // this assignment.
        _binding = DialogConfigVideoCutterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.myAdView.loadAd(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            CacheAd.SCREEN.VIDEO_CUTTER,
            R.color.colorBgBottomSheet,
            true
        )

        context?.let { context ->
            val videoWidth = videoInfo.width.stringToInt()
            val videoHeight = videoInfo.height.stringToInt()

            binding.iconCheckFast.isSelected = !isStable
            binding.iconCheckStable.isSelected = isStable

            // Values already set on this instance are kept, so a size picked earlier is not
            // overwritten when the view is built again.
            if (selectedWidth == 0) {
                selectedWidth = videoWidth
            }
            if (selectedHeight == 0) {
                selectedHeight = videoHeight
            }
            val fileSize = File(filePath).length()
            val fileName = File(filePath).nameWithoutExtension
            binding.edtFileName.setText(fileName)
            val resolutions = ArrayList<String>().apply {
                // The original size is always entry 0, which DEFAULT_INDEX selects.
                add("${videoWidth}x${videoHeight}")
                val ratio = videoWidth / videoHeight.toFloat()
                // Scale the smaller side down to each preset, keeping the aspect ratio and even sizes
                presetHeights.forEach { height ->
                    if (videoWidth > videoHeight) {
                        if (height < videoHeight) {
                            var newWidth = (height * ratio).toInt()
                            // Example for 1920x1080: the ratio is about 1.778, and the 640 preset
                            // gives 1137.8, which is truncated to 1137 and bumped to 1138, so the
                            // entry is 1138x640. Presets that are not below the smaller side are
                            // skipped.
                            if (newWidth % 2 == 1) {
                                newWidth++
                            }
                            add("${newWidth}x${height}")
                        }
                    } else {
                        if (height < videoWidth) {
                            var newHeight = (height / ratio).toInt()
                            if (newHeight % 2 == 1) {
                                newHeight++
                            }
                            add("${height}x${newHeight}")
                        }
                    }
                }
            }
            val arrayAdapter = ArrayAdapter(context, R.layout.spinner_item_cutter_video, resolutions)
            binding.spinner.adapter = arrayAdapter
            binding.spinner.setSelection(DEFAULT_INDEX)
            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val resolution = resolutions[position]
                    // Entries are always built as WxH, so splitting on x yields the width and then
                    // the height.
                    selectedWidth = resolution.split("x").first().toInt()
                    selectedHeight = resolution.split("x")[1].toInt()

                    val info = videoInfo.formatVideoInfo(
                        selectedWidth,
                        selectedHeight,
                        isStable, fileSize
                    )
                    binding.about.text = info
                }

                override fun onNothingSelected(parent: AdapterView<*>) = Unit
            }
            // Shows the summary for the initial size and mode right away.
            val info = videoInfo.formatVideoInfo(
                selectedWidth,
                selectedHeight,
                isStable, fileSize
            )
            binding.about.text = info
        }

        // Each click subscription is added to compositeDisposable from the base class.
        compositeDisposable.addAll(
            binding.llFast.click { setStableMode(false) },
            binding.llStable.click { setStableMode(true) },
            binding.btnCancel.click { dialog?.dismiss() },
            binding.btnConvert.click {
                // The name is trimmed before use, and a blank name shows a toast and keeps the
                // dialog open.
                val edtFileName = binding.edtFileName.text.toString().trim()
                if (edtFileName.isBlank()) {
                    ToastUtil.showToast(context, "Please input file name")
                } else {
                    onConvert?.invoke(isStable, selectedWidth, selectedHeight, edtFileName)
                    dialog?.dismiss()
                }
            },
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
