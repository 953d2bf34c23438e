/*
 * Main screen that hosts four bottom-tab navigation stacks (Home, Online, Manager, Contacts)
 * through a FragNavController. onCreate fills the cached root fragments, wires the bottom bar,
 * builds the controller and picks Home on a fresh start. It then loads a banner whose load result
 * pauses or resumes Home's slider, and records the current ringtone, notification and alarm URIs
 * through fileRepository. One second later it opens a tool for any file passed in the launch
 * intent. onResume may show a blocking force-update dialog, and back presses pop the current stack
 * or need a second press to exit.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ncapdevi.fragnav.FragNavController

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseFragNavActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.bottom_view.BottomTabNavigationView
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityMainBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.ForceUpdateDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.openAppStore
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.postDelay
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ForceUpdate
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneData
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.download.DownloadActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.HomeFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.TabContactFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.TabRingtoneFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.ringtone_online.RingtoneOnlineListFragment
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import timber.log.Timber

class MainActivity : BaseFragNavActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * True for 2000 ms after a back press on a root fragment; a second press inside that window
     * finishes the activity.
     */
    private var backPressedOnce = false
    /**
     * Backing fields for the lazily resolved root fragments; each getter below fills its field
     * once and then reuses it.
     */
    private var _homeFragment: HomeFragment? = null
    private var _contactFragment: TabContactFragment? = null
    private var _onlineListFragment: RingtoneOnlineListFragment? = null
    private var _ringtoneFragment: TabRingtoneFragment? = null


    override fun onBackPressed() {
        val controller = navController
        // Without a controller or on a root fragment, back press counts towards exiting
        if (controller == null || controller.currentStack?.size == 1) {
            // Second press while the flag is still set: finish. The following check is then
            // skipped because the flag stays true.
            if (backPressedOnce) {
                finish()
            }
            // First press: warn with a toast and arm the flag, which the delayed block clears
            // after 2000 ms.
            if (!backPressedOnce) {
                ToastUtil.showToast(
                    this,
                    getString(R.string.txt_exist_app_message)
                )
                backPressedOnce = true
                postDelay(delay = 2000) {
                    backPressedOnce = false
                }
            }
        } else {
            // Deeper in a tab's stack, back goes to the previous fragment of that stack instead of
            // counting towards exit.
            popFragment()
        }
    }

    val ringtoneFragment: TabRingtoneFragment
        get() {
            if (_ringtoneFragment == null) {
                // Reuses a fragment the fragment manager already holds under this tag, as after
                // recreation; otherwise creates one with an empty argument Bundle.
                _ringtoneFragment = supportFragmentManager.findFragmentByTag("TabRingtoneFragment") as? TabRingtoneFragment
                    ?: TabRingtoneFragment().apply {
                        arguments = Bundle()
                    }
            }
            // Non-null here because both branches above assign a fragment.
            return _ringtoneFragment!!
        }

    val contactFragment: TabContactFragment
        get() {
            if (_contactFragment == null) {
                _contactFragment = supportFragmentManager.findFragmentByTag("TabContactFragment") as? TabContactFragment
                    ?: TabContactFragment().apply {
                        arguments = Bundle()
                    }
            }
            return _contactFragment!!
        }

    val homeFragment: HomeFragment
        get() {
            if (_homeFragment == null) {
                _homeFragment =
                    supportFragmentManager.findFragmentByTag("HomeFragment") as? HomeFragment
                        ?: HomeFragment().apply {
                            arguments = Bundle()
                        }
            }
            return _homeFragment!!
        }

    /**
     * Moves the bottom bar and the navigation stack together to index 1, which getRootFragment
     * maps to the online list.
     */
    fun selectSecondaryTab() {
        binding.bottomBar.selectTab(1, false)
        switchTab(1)
    }

    val onlineListFragment: RingtoneOnlineListFragment
        get() {
            if (_onlineListFragment == null) {
                _onlineListFragment =
                    supportFragmentManager.findFragmentByTag("RingtoneOnlineListFragment") as? RingtoneOnlineListFragment
                        ?: RingtoneOnlineListFragment().apply { arguments = Bundle() }
            }
            return _onlineListFragment!!
        }

    fun setSliderAutoScroll(pause: Boolean) {
        // A premium user's banner answers at once in onCreate, before Home has its view. Home's
        // getView() keeps its cached view after onDestroyView, so its view lifecycle is asked.
        if (homeFragment.viewLifecycleOwnerLiveData.value == null) return
        // pause is the banner's load result: a loaded banner resets the slider to its first page
        // and stops cycling.
        if (pause) {
            homeFragment.binding!!.apply {
                // Tạm dừng autoscroll
                sliderView.setCurrentPagePosition(0)
                sliderView.stopAutoCycle()
            }
        } else {
            // binding!! relies on the view-lifecycle check above having confirmed that Home
            // currently has a view.
            homeFragment.binding!!.apply {
                // Kích hoạt autoscroll nếu có ít nhất 2 item
                sliderView.setInfiniteAdapterEnabled(true)
                // A null adapter counts as 0 items, so it never starts cycling.
                if ((sliderView.sliderAdapter?.count ?: 0) >= 2) {
                    sliderView.startAutoCycle()
                }
            }
        }
    }


    override fun onDestroy() {
        // Banner ads are torn down while the binding is still usable, before the base class
        // finishes destruction.
        binding.bannerView.destroyAds()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Khởi tạo danh sách fragment
        homeFragment
        // Each access fills its backing field, so _homeFragment is already set when the delayed
        // intent handling below reads it.
        ringtoneFragment
        contactFragment
        onlineListFragment

        // Thiết lập sự kiện tab
        binding.bottomBar.onTabSelected = {
            switchTab(it)
            true
        }
        // Reselecting the current tab does nothing.
        binding.bottomBar.onTabReselected = { }
        // The controller is created after the bar's listeners are set and before the default tab
        // is selected below.
        setupNav(savedInstanceState)

        // Đảm bảo tab Home được chọn mặc định
        if (savedInstanceState == null) {
            // Only on a fresh start; on recreation the saved state passed to initialize decides
            // the tab.
            binding.bottomBar.selectTab(0, false)
            switchTab(0)
        }
        // Tải banner
        binding.bannerView.loadBanner(
            activity = this,
            adUnitId = "ca-app-pub-0000000000000000/0000000000",
            onLoadResult = { isLoaded ->
                setSliderAutoScroll(isLoaded)
            })

        // Each emission records the current ringtone, notification and alarm URIs as three
        // separate entries. A type with no URI (Uri.EMPTY, no sound set) is not recorded.
        val observer = fileRepository.getCurrentRingtone().observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    insertOrUpdateRingtoneDefault(
                        data.ringtoneUri,
                        RingtoneSelectType.RINGTONE,
                        data
                    )
                    insertOrUpdateRingtoneDefault(
                        data.notificationUri,
                        RingtoneSelectType.NOTIFICATION,
                        data
                    )
                    insertOrUpdateRingtoneDefault(
                        data.alarmUri,
                        RingtoneSelectType.ALARM,
                        data
                    )
                },
                { Timber.e(it) })
        // Kept in compositeDisposable together with the per-URI save subscriptions.
        compositeDisposable.add(observer)

        // Open a tool for the files passed in the launch intent
        postDelay(delay = 1000) {
            // Android 13+ uses the typed getter; older versions cast the untyped result, and a
            // missing or mismatched extra becomes AudioFile.EMPTY.
            val video = intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("EXTRA_VIDEO_FILE", AudioFile::class.java)
                } else {
                    it.getParcelableExtra<Parcelable>("EXTRA_VIDEO_FILE") as? AudioFile
                }
            } ?: AudioFile.EMPTY
            val audio = intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("EXTRA_AUDIO_FILE", AudioFile::class.java)
                } else {
                    it.getParcelableExtra<Parcelable>("EXTRA_AUDIO_FILE") as? AudioFile
                }
            } ?: AudioFile.EMPTY
            // With no tool type in the intent, ToolType.ALL is used.
            val type = intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("EXTRA_TOOL_TYPE", ToolType::class.java)
                } else {
                    it.getSerializableExtra("EXTRA_TOOL_TYPE") as? ToolType
                }
            } ?: ToolType.ALL

            // A video opens with the type from the intent.
            if (!video.isEmpty) {
                _homeFragment?.openVideoNextScreen(type, video)
            }
            // An audio file always opens the cutter, whatever tool type the intent carried.
            if (!audio.isEmpty) {
                _homeFragment?.openAudioNextScreen(ToolType.CUTTER, audio)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // True once the snooze time stored by the confirm handler has passed; for example a time
        // of 0 is always in the past.
        val afterTime = appPreference.forceUpdateTime < System.currentTimeMillis()
        // A missing or unparseable stored update falls back to ForceUpdate.EMPTY.
        val update = JsonHelper.parseObject(
            ForceUpdate::class.java,
            appPreference.forceUpdate
        ) ?: ForceUpdate.EMPTY
        if (afterTime && update.canShowForceUpdate()) {
            // Checked on every resume, so the dialog is requested through a tag-keyed helper
            // rather than added directly.
            supportFragmentManager.showDialogOnce("ForceUpdateDialog") {
                ForceUpdateDialog().apply {
                    arguments = Bundle().apply {}
                    // The dialog cannot be dismissed by back press or by touching outside it;
                    // confirming is the only way out.
                    isCancelable = false
                    // Confirming always opens the store, and only a dismissible update also
                    // snoozes the dialog.
                    onConfirmListener = {
                        if (update.canDismissDialog()) {
                            // Snoozes for one day: 24 * 3600 * 1000 = 86,400,000 ms, which fits in
                            // Int before it is added to the Long time. Without a snooze, the time
                            // stays in the past and the next resume checks again.
                            appPreference.forceUpdateTime = System.currentTimeMillis() + 24 * 3600 * 1000
                        }
                        openAppStore()
                    }
                }
            }
        }
    }

    /**
     * One navigation stack per bottom tab, shown in frameContainer: Home, Online, Manager,
     * Contacts.
     */
    private fun setupNav(savedInstanceState: Bundle?) {
        navController = FragNavController(supportFragmentManager, binding.frameContainer.id).apply {
            rootFragmentListener = this@MainActivity
            transactionListener = this@MainActivity
            // Starts on the Home stack, or restores the saved stacks when a state Bundle is given.
            initialize(BottomTabNavigationView.HOME_INDEX, savedInstanceState)
        }
    }

    /**
     * Must match the indices getRootFragment handles, 0 through 3.
     */
    override val numberOfRootFragments: Int = 4

    /**
     * Index 3 and any index above it fall to the contacts fragment.
     */
    override fun getRootFragment(index: Int): Fragment = when (index) {
        0 -> homeFragment
        1 -> onlineListFragment
        2 -> ringtoneFragment
        else -> contactFragment
    }

    companion object {
        fun newIntent(context: Context, clearTask: Boolean): Intent {
            return Intent(context, MainActivity::class.java).apply {
                if (clearTask) {
                    // With clearTask the new activity starts a fresh task, and any activities
                    // already in the old task are removed.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
        }

        /**
         * Carries the video file and tool type that onCreate's delayed block reads back under the
         * same keys.
         */
        fun newToolIntent(context: DownloadActivity, videoFile: AudioFile, toolType: ToolType): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra("EXTRA_VIDEO_FILE", videoFile)
                putExtra("EXTRA_TOOL_TYPE", toolType)
            }
        }
    }

    private fun MainActivity.insertOrUpdateRingtoneDefault(
        fileUri: Uri?,
        ringtoneType: RingtoneSelectType,
        data: RingtoneData
    ) {
        // The elvis return exits before any save when the URI is null or empty. Save errors are
        // only logged, and the subscription joins compositeDisposable.
        fileRepository.saveRingtone(fileUri?.takeIf { it != Uri.EMPTY } ?: return, data, ringtoneType).observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

}
