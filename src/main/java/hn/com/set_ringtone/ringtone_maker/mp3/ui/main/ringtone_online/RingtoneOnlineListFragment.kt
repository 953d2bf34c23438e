/*
 * Builds the online ringtone tab, with a swipeable pager of pages under tabs and a horizontal list
 * of categories loaded from the repository. createView inflates the layout and stores its binding,
 * which setupView then uses, so createView must run first. Setup happens only when the view is
 * freshly created, not when a cached view is reused. The category list arrives asynchronously and
 * is delivered on the main thread before it fills the adapter. Tapping a category opens a detail
 * fragment that carries that category as an argument.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.ringtone_online

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun1Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentRingtoneOnlineListBinding
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryOnline
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FirebaseRepository
import hn.com.set_ringtone.ringtone_maker.mp3.service.logFirebaseEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import timber.log.Timber

class RingtoneOnlineListFragment : BaseCachedViewFragment() {

    /**
     * Null until createView binds it; setupView dereferences it with !!, so it must not run before
     * createView.
     */
    private var binding: FragmentRingtoneOnlineListBinding? = null

    private val ringtoneOnlinePageAdapter by lazy {
        // Built once per fragment instance and given childFragmentManager, so its pages are nested
        // in this fragment.
        RingtoneOnlinePageAdapter(context, childFragmentManager)
    }

    private val firebaseRepository by inject<FirebaseRepository>()

    private val fileAdapter by lazy { FileAdapter() }

    override fun createView(inflater: LayoutInflater, root: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_ringtone_online_list, root, false).also { v ->
            binding = FragmentRingtoneOnlineListBinding.bind(v)
        }

    override fun setupView(view: View, isCached: Boolean) {
        // A view restored from the cache is already set up
        if (!isCached) {
            context?.logFirebaseEvent("TabRingtoneOnlineScreen")
            binding!!.run {
                viewPager.adapter = ringtoneOnlinePageAdapter
                // With DEFAULT_INDEX 0 this selects item 1, the second page; the adapter must
                // already be set, or there are no pages to select.
                viewPager.currentItem = DEFAULT_INDEX + 1
                // Runs after the adapter and current item are set, so the tabs are built from the
                // pager's pages and show the selected one.
                tabLayout.setupWithViewPager(viewPager)

                val llm = LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )
                recyclerCategory.layoutManager = llm
                recyclerCategory.adapter = fileAdapter
            }

            val disposable = firebaseRepository.getRingtoneCategoryOnline()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { list ->
                        fileAdapter.clearItems()
                        // Clearing first makes each emission replace the list instead of appending
                        // to it; on error the list is left unchanged and the error is only logged.
                        fileAdapter.addItems(list.map { category ->
                            FileViewType.RingtoneOnlineCategoryType(
                                ringtoneOnlineData = category,
                                onItemClick = Fun1Callback { categoryItem: RingtoneCategoryOnline ->
                                    RingtoneOnlineCategoryDetailFragment().apply {
                                        arguments = Bundle().apply {
                                            // The clicked category is passed as a Parcelable under
                                            // the key "EXTRA_CATEGORY".
                                            putParcelable(
                                                "EXTRA_CATEGORY",
                                                categoryItem
                                            )
                                        }
                                    }.also { pushFragment(it) }
                                }
                            )
                        }.toMutableList())
                    },
                    { Timber.e(it) }
                )
            // Keeps the subscription in the inherited disposables collection.
            disposables.add(disposable)
        }
    }

    companion object {

        /**
         * Base index for the pager; the page actually selected is this plus one.
         */
        private const val DEFAULT_INDEX = 0
    }
}
