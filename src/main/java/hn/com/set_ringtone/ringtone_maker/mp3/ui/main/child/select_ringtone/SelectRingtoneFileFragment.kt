/*
 * Shows a toolbar and a tab strip over a pager of ringtone-source tabs, optionally tied to a
 * contact passed in the arguments. newInstance stores the contact under the key that setupView
 * reads back, and createView inflates the binding that setupView then fills. The pager adapter is
 * created lazily and reused. Its page order comes from SelectRingtoneTab entries, which also
 * supply each tab's label, so the two stay aligned.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.select_ringtone

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ExportedTabViewBinding
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentSelectRingtoneFileBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.ContactFile
import hn.com.set_ringtone.ringtone_maker.mp3.service.logFirebaseEvent

class SelectRingtoneFileFragment : BaseCachedViewFragment() {

    companion object {
        fun newInstance(contactFile: ContactFile): SelectRingtoneFileFragment {
            return SelectRingtoneFileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_FROM_CONTACT", contactFile)
                }
            }
        }
    }

    private var _binding: FragmentSelectRingtoneFileBinding? = null
    private val binding: FragmentSelectRingtoneFileBinding
        get() = _binding!!

    /**
     * Stays EMPTY when no contact was passed, and that value decides which analytics event is
     * logged.
     */
    var contactFile: ContactFile = ContactFile.EMPTY
    private val viewPager: Lazy<SelectRingtoneFileViewPager> = lazy {
        SelectRingtoneFileViewPager(
            context,
            childFragmentManager
        )
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSelectRingtoneFileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupView(view: View, restored: Boolean) {
        // A restored cached view already has its adapter, tabs and click handler, so this setup
        // runs only when the view is first built.
        if (restored) return
        // API 33 added the typed getParcelable; older versions use the untyped form with a safe
        // cast. A missing or mistyped value falls back to EMPTY.
        contactFile = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(
                "EXTRA_FROM_CONTACT",
                ContactFile::class.java
            )
        } else {
            arguments?.getParcelable<Parcelable>("EXTRA_FROM_CONTACT") as? ContactFile
        } ?: ContactFile.EMPTY
        binding.toolbar.titleText.setText(getString(R.string.txt_select_ringtone_file))
        binding.viewPager.apply {
            adapter = viewPager.value
            offscreenPageLimit = 1
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Give every tab a custom view showing its title
        val totalTab = binding.tabLayout.tabCount
        for (position in 0 until totalTab) {
            val tab = binding.tabLayout.getTabAt(position) ?: continue
            val tabCustom = ExportedTabViewBinding.inflate(LayoutInflater.from(viewPager.value.context))
            // Indexes SelectRingtoneTab.entries by tab position, which relies on the adapter
            // creating exactly one page per entry, in the same order.
            val nameOfTab = SelectRingtoneTab.entries[position].title
            tabCustom.tabText.setText(nameOfTab)
            tab.setCustomView(tabCustom.root)
        }
        // Logs the event for the contact flow when a contact was passed, and the event for the
        // file-manager flow otherwise.
        if (contactFile != ContactFile.EMPTY) {
            context?.logFirebaseEvent("SelectRingtoneFileFragment_Contacts")
        } else {
            context?.logFirebaseEvent("SelectRingtoneFileFragment_Manager")
        }
        disposables.addAll(
            binding.toolbar.btnBack.click { popFragment() }
        )
    }
}
