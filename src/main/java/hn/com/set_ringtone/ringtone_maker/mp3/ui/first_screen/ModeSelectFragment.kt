/*
 * Runs a theme-mode selection screen. It fills two labels from the "EXTRA_DATA" argument, mirrors
 * the stored modeTheme into three radio buttons, passes radio changes to ModeSelectListener and
 * sends the next button either to a toast or to the host ModeActivity. The click and timer
 * subscriptions go into one CompositeDisposable, which is released in onDestroyView.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen

import android.os.Build

import androidx.fragment.app.Fragment

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentModeSelectBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.postDelay
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.model.ModeData2025
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import app.ui.setup.ModeSelectListener

import org.koin.android.ext.android.inject

class ModeSelectFragment : Fragment() {

    var binding: FragmentModeSelectBinding? = null
    val appPreference: Lazy<AppPreference> = inject()
    /**
     * Uses the typed getParcelable on API 33 and above and a cast on older versions. It falls back
     * to DEFAULT when there are no arguments or no ModeData2025 under the key.
     */
    private val modeData by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("EXTRA_DATA", ModeData2025::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("EXTRA_DATA") as? ModeData2025
            }
        } ?: ModeData2025.DEFAULT
    }


    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        return FragmentModeSelectBinding.inflate(
            inflater,
            container,
            false
        )
            .also {
                // Later methods use binding with !!, so they rely on onCreateView having set it
                // first.
                binding = it
            }.root
    }

    override fun onDestroyView() {
        // Ends the timer and the click subscription that onViewCreated registered.
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reads the stored mode again on every resume, so the radios match the current preference.
        updateModeSelection()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.txt1.text = modeData.text1
        binding!!.txt2.text = modeData.text2

        updateModeSelection()

        Observable.timer(5000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
            })
            .also {
                disposables.add(it)
            }

        binding!!.ragMode.setOnCheckedChangeListener(ModeSelectListener(this))
        binding!!.btnNext.click {
            // While the preference reports the default theme, the button only shows a toast. With
            // no context, the toast text is an empty string.
            if (appPreference.value.isThemeDefault()) {
                ToastUtil.showToast(
                    context,
                    context?.getString(R.string.txt_select_mode_please) ?: ""
                )
            } else {
                // If the host is not a ModeActivity, the click does nothing.
                val modeActivity = activity as? ModeActivity
                if (modeActivity != null) {
                    val preference = modeActivity.appPreference
                    // The flag is set before the 600 ms delay. A first tap shows the loading
                    // overlay and opens the next screen 600 ms later, while a later tap opens it
                    // at once.
                    if (!preference.isNeverAskMode) {
                        // First apply: show the loading overlay briefly before moving on
                        modeActivity.appPreference.isNeverAskMode = true
                        modeActivity.binding.lnlLoadAds.show()
                        modeActivity.postDelay(600L) {
                            modeActivity.openNextScreen()
                        }
                    } else {
                        modeActivity.openNextScreen()
                    }
                }
            }
        }.also {
            disposables.addAll(it)
        }

        binding!!.myAdView.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", CacheAd.SCREEN.MODE2)
    }

    /**
     * This field is set when the fragment is constructed, so it already exists when onViewCreated
     * adds to it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Maps modeTheme 1 to light, 2 to night and -1 to follow-system. Any other value, such as 0,
     * leaves all three unchecked.
     */
    private fun updateModeSelection() {
        binding!!.rabLightMode.isChecked = appPreference.value.modeTheme == 1
        binding!!.rabNightMode.isChecked = appPreference.value.modeTheme == 2
        binding!!.rabFollowSystem.isChecked = appPreference.value.modeTheme == -1
    }
}
