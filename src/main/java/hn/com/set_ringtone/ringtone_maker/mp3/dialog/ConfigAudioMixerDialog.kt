/*
 * Shows a bottom sheet that asks for the mixed file's name, loads a banner ad, and passes the
 * trimmed name to onConvertListener when Convert is tapped. Both button subscriptions are added to
 * the inherited compositeDisposable.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogConfigAudioMixerBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

class ConfigAudioMixerDialog : BaseBottomSheetDialogFragment() {

    private var binding: DialogConfigAudioMixerBinding? = null

    /**
     * Called only with a non-blank trimmed name. If it is unset, Convert still dismisses the
     * sheet.
     */
    var onConvertListener: ((fileName: String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogConfigAudioMixerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rootView = binding!!

        rootView.myAdView.loadAd(
            "ca-app-pub-0000000000000000/1111111111",
            CacheAd.SCREEN.AUDIO_MIXER,
            R.color.colorBgBottomSheet,
            true
        )

        compositeDisposable.addAll(
            rootView.btnCancel.click {
                dialog?.dismiss()
            },
            rootView.btnConvert.click {
                // Because the name is trimmed first, input made only of spaces is rejected and the
                // sheet stays open with the localized prompt.
                val finalName = binding!!.edtFileName.text.toString().trim()
                if (finalName.isNotBlank()) {
                    onConvertListener?.invoke(finalName)
                    dialog?.dismiss()
                } else {
                    ToastUtil.showToast(context, getString(R.string.txt_please_enter_name))
                }
            }
        )
    }
}
