/*
 * Shows a bottom sheet where the user names the output file and picks an audio format and bitrate
 * for a cut, then passes those choices to onConvertListener. The source details come from fragment
 * arguments and are read lazily, so the arguments must be set before onViewCreated first reads
 * them. The spinner listeners store the chosen indices in formatPosition and bitratePosition, and
 * the Convert button reads both when it fires the callback.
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
import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.listAudioFormatTextCutter
import com.torsavia.videotomp3.listBitrateTextVideo
import com.torsavia.videotomp3.stringToLong
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogConfigAudioCutterBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import java.io.File

class ConfigAudioCutterDialog : BaseBottomSheetDialogFragment() {

    /**
     * Uses the typed getParcelable overload on API 33 and later and a cast on older versions.
     * Missing arguments, or a value of another type, yield AudioInfo.EMPTY.
     */
    private val audioInfo: AudioInfo by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("EXTRA_VIDEO_INFO", AudioInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("EXTRA_VIDEO_INFO") as? AudioInfo
            }
        } ?: AudioInfo.EMPTY
    }

    /**
     * Used only to prefill the name field, and falls back when "EXTRA_PATH" is absent.
     */
    private val filePath: String by lazy {
        arguments?.getString("EXTRA_PATH") ?: ""
    }

    private var binding: DialogConfigAudioCutterBinding? = null

    private var formatPosition: Int = 0
    /**
     * Holds the raw spinner index, except that the leading copy entry is stored as -1.
     */
    private var bitratePosition: Int = DEFAULT_POSITION

    /**
     * Receives the trimmed name and the stored format and bitrate positions. It is invoked only
     * when the name is not blank.
     */
    var onConvertListener: ((fileName: String, formatPos: Int, bitratePos: Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogConfigAudioCutterBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rootView = binding!!

        // Load quảng cáo
        rootView.myAdView.loadAd(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.AUDIO_CUTTER,
            R.color.colorBgBottomSheet,
            true
        )

        // The prefilled name drops the directory and the extension, so "/music/song.mp3" shows
        // "song".
        val name = File(filePath)
        rootView.edtFileName.setText(name.nameWithoutExtension)

        context?.let { ctx ->
            val formatList = ArrayList<String>()
            // Copying into a fresh list keeps the adapter from holding the shared
            // listAudioFormatTextCutter directly, and formatPosition indexes this list.
            formatList.addAll(listAudioFormatTextCutter)

            val formatAdapter = ArrayAdapter(ctx, R.layout.spinner_item_cutter_video, formatList)
            rootView.spinnerFormat.adapter = formatAdapter
            rootView.spinnerFormat.setSelection(0)

            rootView.spinnerFormat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    formatPosition = position
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }

        context?.let { ctx ->
            val bitrateList = ArrayList<String>()

            // Bitrate text that cannot be parsed becomes -1, so no copy entry is offered. For
            // example, "128000" parses to 128000, which lies in 1..999999, so "copy(...)" is added
            // first.
            val noBitrate = stringToLong(audioInfo.bitrate, -1L)
            val isCopyAble = noBitrate in 1 until 1000000
            if (isCopyAble) {
                val size = "copy(${audioInfo.audioBitrateText})"
                bitrateList.add(size)
            }

            // With a copy entry, every preset shifts down one, so position 1 is the first preset.
            // Without it, position 0 is the first preset and is reported as 0.
            bitrateList.addAll(listBitrateTextVideo)

            val bitrateAdapter = ArrayAdapter(ctx, R.layout.spinner_item_cutter_video, bitrateList)
            rootView.spinnerBitrate.adapter = bitrateAdapter
            rootView.spinnerBitrate.setSelection(0)
            rootView.spinnerBitrate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // The leading "copy" entry keeps the source bitrate and is reported as -1
                    bitratePosition = if (position == DEFAULT_POSITION && isCopyAble) -1 else position
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }

        compositeDisposable.addAll(
            rootView.btnCancel.click {
                dialog?.dismiss()
            },
            rootView.btnConvert.click {
                // The name is trimmed first, so input made only of spaces counts as blank and
                // keeps the dialog open with a toast.
                val finalName = binding!!.edtFileName.text.toString().trim()
                if (finalName.isNotBlank()) {
                    onConvertListener?.invoke(finalName, formatPosition, bitratePosition)
                    dialog?.dismiss()
                } else {
                    ToastUtil.showToast(context, "Please input file name")
                }
            }
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
