/*
 * Shows exported files in a tabbed view pager and keeps the tabs' audio lists current. The
 * fragment acts as the update listener only between onResume and onPause. Each onUpdate reloads
 * every ExportedFileDetailFragment child and the MainActivity home fragment. setupView builds the
 * pager, the labelled tabs and the back button once per new view.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.OnUpdateListener
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ExportedTabViewBinding
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentExportedFileBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.toolTypeAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.service.logFirebaseEvent
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.MainActivity
import com.top1.mp3.ringtones.ringtonemaker.R

class ExportedFileFragment : BaseCachedViewFragment(), OnUpdateListener {

    /**
     * Set in createView; onUpdate does nothing while it is still null.
     */
    private var binding: FragmentExportedFileBinding? = null

    private val exportedFileViewPager by lazy {
        ExportedFileViewPager(context, childFragmentManager)
    }

    override fun onPause() {
        super.onPause()
        setUpdateListener(null)
    }

    override fun onResume() {
        super.onResume()
        setUpdateListener(this)
    }

    override fun onUpdate() {
        if (binding != null) {
            // The safe cast skips child fragments of any other type.
            childFragmentManager.fragments.forEach {
                (it as? ExportedFileDetailFragment)?.loadAudio()
            }
            val home = activity as? MainActivity
            home?.homeFragment?.loadAudio()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_exported_file, container, false)
        binding = FragmentExportedFileBinding.bind(view)
        return view
    }

    override fun setupView(view: View, isRestored: Boolean) {
        // A restored cached view already has its adapter, tabs and back subscription, and
        // rerunning would add a second subscription to disposables.
        if (isRestored.not()) {
            context?.let { it.logFirebaseEvent("ExportedFileFragment") }
            val currentBinding = binding!!
            currentBinding.toolbar.titleText.text = getString(R.string.txt_exported_file)
            currentBinding.viewPager.apply {
                adapter = exportedFileViewPager
                offscreenPageLimit = 1
            }
            currentBinding.tabLayout.setupWithViewPager(currentBinding.viewPager)
            // The tab count comes from the adapter via setupWithViewPager, so with 3 pages indexes
            // 0 to 2 must all exist in toolTypeAvailable().
            repeat(currentBinding.tabLayout.tabCount) { index ->
                currentBinding.tabLayout.getTabAt(index)?.let { tab ->
                    tab.customView = ExportedTabViewBinding.inflate(
                        LayoutInflater.from(exportedFileViewPager.context)
                    ).apply {
                        // Labels match by position, so page order must follow toolTypeAvailable()
                        // order.
                        rootText.text = toolTypeAvailable()[index].tabText
                    }.root
                }
            }
            disposables.addAll(
                currentBinding.toolbar.btnBack.click {
                    popFragment()
                }
            )
        }
    }
}
