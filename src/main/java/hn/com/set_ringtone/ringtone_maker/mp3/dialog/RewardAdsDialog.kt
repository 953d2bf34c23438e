/*
 * Builds a dialog with a transparent theme that offers two choices: upgrading, which calls
 * onConfirmListener, or a rewarded ad, which calls onRewardedListener. If the shared RewardedAds
 * instance already holds an ad, the reward path runs at once. Otherwise the dialog swaps the text
 * for a progress bar, asks for a load and waits for the callback. On failure it restores the text
 * and shows an error dialog through showRewardDialog. The title comes from the EXTRA_TITLE
 * argument.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogRewardAdsBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.RewardedAds
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show

class RewardAdsDialog : BaseDialogFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Initialized only in onCreateDialog, and only when a host activity exists.
     */
    private lateinit var binding: DialogRewardAdsBinding
    var onRewardedListener: (() -> Unit)? = null
    var onConfirmListener: (() -> Unit)? = null
    private val title: String by lazy {
        // A missing title becomes an empty string.
        arguments?.getString("EXTRA_TITLE").orEmpty()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        val hostContext: Context? = activity
        var layout: FrameLayout? = null
        // Without an activity, layout stays null and the builder gets no view, so no buttons are
        // wired.
        if (hostContext != null) {
            val inflater =
                hostContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DialogRewardAdsBinding.inflate(inflater, null, false)
            binding.title.text = title
            compositeDisposable.addAll(
                binding.btnUpgradePro.click {
                    onConfirmListener?.invoke()
                    dismiss()
                },
                binding.btnRewardAd.click {
                    context?.let { ctx ->
                        when (RewardedAds.getInstance(ctx).rewardedAd) {
                            null -> {
                                binding.txtUpgradePro1.hide()
                                binding.progressBar.show()
                                // Runs asynchronously. A successful load takes the same reward
                                // path as an already cached ad.
                                RewardedAds.getInstance(ctx).loadRewardedAdWithCallback { isLoaded ->
                                    when (isLoaded) {
                                        true -> {
                                            onRewardedListener?.invoke()
                                            dialog?.dismiss()
                                        }

                                        else -> if (context != null) {
                                            binding.progressBar.hide()
                                            binding.txtUpgradePro1.show()
                                            showRewardDialog(
                                                context?.getString(R.string.error) ?: "",
                                                context?.getString(R.string.txt_message_show_reward_ad_fail) ?: ""
                                            )
                                        }

                                    }
                                }
                            }

                            else -> {
                                // An ad is already cached: the dialog calls the listener and
                                // closes without displaying the ad itself.
                                onRewardedListener?.invoke()
                                dialog?.dismiss()
                            }
                        }
                    }
                }
            )
            layout = binding.root
        }
        builder.setView(layout)
        return builder.create()
    }
}
