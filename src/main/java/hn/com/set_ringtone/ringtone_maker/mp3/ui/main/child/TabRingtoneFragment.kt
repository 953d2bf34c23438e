/*
 * Hosts a tabbed pager of RingtoneFragment children and fills them with the device's current
 * ringtone, notification and alarm sounds and with two audio file counts. On first setup it
 * attaches the pager and tabs, shows a loading state, then starts three Rx loads whose
 * subscriptions all go into the shared disposables. The current-sound load fans out into one
 * history check per sound type and hands each result to the child at the matching position.
 * onResume repeats only that current-sound load, and only when the preference flag marks a change.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentTabRingtoneBinding
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.service.logFirebaseEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class TabRingtoneFragment : BaseCachedViewFragment() {

    /**
     * Built lazily on first use in setupView, so context and childFragmentManager are read only at
     * that point.
     */
    private val ringtoneViewPager by lazy {
        RingtoneViewPager(context, childFragmentManager)
    }

    private var _binding: FragmentTabRingtoneBinding? = null
    /**
     * Non-null accessor that is valid only after createView has stored the inflated binding.
     */
    private val binding get() = _binding!!

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after the reload is started, so each marked change causes one
        // reload.
        if (appPreference.ringtoneChanged) {
            getCurrentRingtone()
            appPreference.ringtoneChanged = false
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return FragmentTabRingtoneBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun setupView(view: View, savedInstanceRestored: Boolean) {
        // When savedInstanceRestored is true, nothing below runs, so no adapter is set and no load
        // is started.
        if (!savedInstanceRestored) {
            context?.logFirebaseEvent("TabRingtoneManagerScreen")

            binding.viewPager.adapter = ringtoneViewPager

            // Keeping every page offscreen leaves all RingtoneFragment children in
            // childFragmentManager.fragments, which the count loops and findRingtoneFragment rely
            // on to reach each tab.
            binding.viewPager.offscreenPageLimit = ringtoneViewPager.pageSize
            binding.tabLayout.setupWithViewPager(binding.viewPager)

            // The loading state stays until getCurrentRingtone calls showContent on either success
            // or error.
            binding.stateLayout.showLoading()
            getCurrentRingtone()

            fileRepository.countAudioFileInApp()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // For each child, if its list already holds a RingtoneSelectSystemType
                        // row, the count goes into that row and only that row is redrawn.
                        for (fragment in childFragmentManager.fragments.filterIsInstance<RingtoneFragment>()) {
                            val index = fragment.fileAdapter.items.indexOfFirst {
                                it is FileViewType.RingtoneSelectSystemType
                            }
                            if (index != -1) {
                                (fragment.fileAdapter.items[index] as FileViewType.RingtoneSelectSystemType).countAudioFileInApp = it
                                fragment.fileAdapter.notifyItemChanged(index)
                            } else {
                                // With no such row, the count is kept on the fragment's iconResId
                                // instead.
                                fragment.iconResId = it
                            }
                        }
                    }, {
                        Timber.e(it)
                    }).also { disposables.add(it) }

            // Same pattern as the count above, writing countAudioFileOutput or iconTintResId.
            fileRepository.countAudioFileOutput()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    for (fragment in childFragmentManager.fragments.filterIsInstance<RingtoneFragment>()) {
                        val index = fragment.fileAdapter.items.indexOfFirst {
                            it is FileViewType.RingtoneSelectSystemType
                        }
                        if (index != -1) {
                            (fragment.fileAdapter.items[index] as FileViewType.RingtoneSelectSystemType).countAudioFileOutput = it
                            fragment.fileAdapter.notifyItemChanged(index)
                        } else {
                            fragment.iconTintResId = it
                        }
                    }
                }, {
                    Timber.e(it)
                }).also { disposables.add(it) }
        }
    }

    private fun getCurrentRingtone() {
        fileRepository.getCurrentRingtone()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    loadAllRingtoneHistory(RingtoneSelectType.RINGTONE) { enabledHistory ->
                        findRingtoneFragment(
                            0
                        )?.updateRingtone(data.ringtoneTitle, data.ringtoneUri, enabledHistory)
                    }
                    // Positions 0, 1 and 2 receive ringtone, notification and alarm data. The
                    // three history checks complete independently, in any order. For example, an
                    // empty notification history gives child 1 enabledHistory false.
                    loadAllRingtoneHistory(RingtoneSelectType.NOTIFICATION) { enabledHistory ->
                        findRingtoneFragment(
                            1
                        )?.updateRingtone(data.notificationTitle, data.notificationUri, enabledHistory)
                    }
                    loadAllRingtoneHistory(RingtoneSelectType.ALARM) { enabledHistory ->
                        findRingtoneFragment(
                            2
                        )?.updateRingtone(data.alarmTitle, data.alarmUri, enabledHistory)
                    }
                    // Content is shown as soon as the current sounds arrive, possibly before the
                    // history callbacks have updated the children.
                    binding.stateLayout.showContent()
                }, {
                    // Errors also leave the loading state, so the screen never stays on loading.
                    binding.stateLayout.showContent()
                    Timber.e(it)
                }).also { disposables.add(it) }
    }

    // Reports whether any history entries exist for the given type
    private fun loadAllRingtoneHistory(type: RingtoneSelectType, callback: (Boolean) -> Unit) {
        fileRepository.checkHistoryForType(type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // True when at least one history entry was returned.
                callback.invoke(it.isNotEmpty())
            }, {
                // A failed check is reported the same way as an empty history.
                callback.invoke(false)
                Timber.e(it)
            }).also { disposables.add(it) }
    }

    companion object {
        private fun TabRingtoneFragment.findRingtoneFragment(index: Int): RingtoneFragment? {
            // Index is a position among the RingtoneFragment children: 0 ringtone, 1 notification, 2 alarm,
            // as the calls use them. Returns null when no RingtoneFragment is at that position.
            return childFragmentManager.fragments.filterIsInstance<RingtoneFragment>().getOrNull(index)
        }
    }
}
