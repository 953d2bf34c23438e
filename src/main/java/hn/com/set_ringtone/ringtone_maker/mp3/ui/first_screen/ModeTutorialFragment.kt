/*
 * Shows one tutorial page of a mode-setting flow, filling two texts, an image and a next button
 * from a ModeData2025 taken from the fragment arguments. Either next button asks the host
 * ModeActivity for the next page, and tapping the image shows a toast. Click subscriptions are
 * kept in a CompositeDisposable that is cleared when the view is destroyed. The ad view is loaded
 * when the data asks for ads or a stored preference enables it.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.compat2.IntentExtras

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentModeSettingTutorialBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.model.ModeData2025
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

class ModeTutorialFragment : Fragment() {

    private val disposables = CompositeDisposable()

    private val appPreferenceLazy: Lazy<AppPreference> = inject()

    /**
     * Resolved on first access. Missing arguments or a value of another type yield
     * ModeData2025.DEFAULT. On API 33 and later the value is read through IntentExtras, and below
     * that under the key "EXTRA_DATA".
     */
    private val modeDataLazy: Lazy<ModeData2025> = lazy {
        (arguments?.run {
            if (Build.VERSION.SDK_INT >= 33) IntentExtras.getModeData(this) as? ModeData2025 else getParcelable("EXTRA_DATA") as? ModeData2025
        })?.let { return@lazy it }
        ModeData2025.DEFAULT
    }

    private lateinit var binding: FragmentModeSettingTutorialBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentModeSettingTutorialBinding.inflate(inflater, container, false).apply {
        // Set here so that onViewCreated can reach the views.
        binding = this
    }.root

    override fun onDestroyView() {
        // Clearing rather than disposing lets the same container take new subscriptions if the
        // view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            txt1.text = modeData.text1
            txt2.text = modeData.text2
            // Only one next button is visible: btnNext when isShowAd is true, btnNext2 otherwise.
            btnNext.visibility = if (!modeData.isShowAd) View.INVISIBLE else View.VISIBLE
            btnNext2.visibility = if (!modeData.isShowAd) View.VISIBLE else View.INVISIBLE
            imgMode.setImageResource(modeData.image)
        }

        disposables.addAll(
            binding.btnNext.click {
                (activity as? ModeActivity)?.showNextPage()
            },
            binding.btnNext2.click {
                (activity as? ModeActivity)?.showNextPage()
            },
            binding.imgMode.click {
                ToastUtil.showToast(context, modeData.textToast)
            },
        )

        if (modeData.isShowAd) {
            binding.myAdView.show()
            binding.myAdView.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", CacheAd.SCREEN.MODE2)
        } else {
            // With isShowAd false, the ad view is shown and loaded only when isShowFanInMode is
            // set.
            binding.myAdView.hide()
            if (appPreferenceLazy.value.isShowFanInMode)
            {
                binding.myAdView.show()
                binding.myAdView.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", CacheAd.SCREEN.MODE2)
            }
        }
    }

    private val modeData: ModeData2025
        get() = modeDataLazy.value

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
