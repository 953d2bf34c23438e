/*
 * Fragment that inflates FragmentMeBinding and turns each row's click into a navigation action.
 * Clicks open PremiumActivity, LanguageActivity or ModeActivity, show FeedbackDialog, or go to
 * PrivacyPolicyClick and TermsClick. Every click subscription is collected in one
 * CompositeDisposable, which is cleared with the view. The binding lives only between onCreateView
 * and onDestroyView.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentMeBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.FeedbackDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen.LanguageActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen.ModeActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.pro.PremiumActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

/**
 * Settings rows: premium, language and theme mode (reopened in their settings form), feedback,
 * privacy policy and terms.
 */
class MeFragment : Fragment() {

    /**
     * Non-null only while the view exists; onDestroyView sets it back to null.
     */
    private var binding: FragmentMeBinding? = null
    private val appPreference: AppPreference by inject()
    /**
     * Emptied with clear() rather than dispose(), so the same container can take new subscriptions
     * when the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having set the binding just before.
        val binding = binding!!
        disposables.addAll(
            binding.btnPro.click { startActivity(Intent(requireContext(), PremiumActivity::class.java)) },
            binding.btnLanguage.click { startActivity(LanguageActivity.createIntent(requireContext(), true)) },
            binding.btnMode.click {
                // The true flag marks that ModeActivity was opened from settings rather than from
                // first launch.
                startActivity(Intent(requireContext(), ModeActivity::class.java).putExtra("EXTRA_IS_FROM_SETTING", true))
            },
            binding.btnFeedback.click { childFragmentManager.showDialogOnce("FeedbackDialog") { FeedbackDialog() } },
            binding.btnPrivacyPolicy.click(PrivacyPolicyClick(this)),
            binding.btnTerms.click(TermsClick(this)),
        )
    }

    /**
     * The row is checked again on every resume, so a purchase made on PremiumActivity shows up
     * when the user returns here.
     */
    override fun onResume() {
        super.onResume()
        // Premium users see no upgrade row.
        binding?.btnPro?.visibility = if (appPreference.isPremium) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        // The subscriptions are released before the binding is dropped, so no click handler
        // outlives the views it uses.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }
}
