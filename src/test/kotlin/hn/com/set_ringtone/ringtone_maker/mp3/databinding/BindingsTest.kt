/*
 * Builds each listed binding under a themed context and checks that it produced a root view, so a
 * layout whose ids or view types no longer match its generated binding fails here. Bindings are
 * built in three ways: inflate(inflater) with no parent; inflate or bind with a shared parent that
 * nothing is ever attached to; and inflate(inflater, FrameLayout) for layouts that must attach to
 * a parent, each of which gets a fresh FrameLayout.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.top1.mp3.ringtones.ringtonemaker.R
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout inflates through its own binding under the app theme, so the two can't drift apart. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    // MyApplication starts Koin in every test's Application; Koin's context is static.
    @After
    fun stopApp() = stopKoin()

    /**
     * Wraps the Application in AppTheme, so theme attributes that the layouts refer to resolve as
     * they do under the app's theme. The AppCompat ContextThemeWrapper is used. It is built once
     * per test instance, and JUnit makes a new instance for each test.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * An inflater bound to the themed context: each view it creates takes that context and, with
     * it, AppTheme. The single-argument inflate calls below use it with no parent, so their roots
     * get no layout params from a parent.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * Shared parent for the inflate(…, parent, false) and bind(inflater.inflate(…, parent, false))
     * calls. Passing it lets each root turn its layout_ attributes into FrameLayout layout params,
     * while false keeps the root from being added. The one FrameLayout therefore stays empty
     * however many layouts use it.
     */
    private val parent = FrameLayout(context)

    /**
     * The real check happens while the list is built. Each binding's bind looks up its views by id
     * and throws when a required view is missing or has another type, so the test fails with that
     * layout's exception.
     */
    @Test
    fun everyBindingFindsItsViews() {
        // listOf evaluates every entry before forEach runs, so the first binding that throws ends
        // the test and the entries after it go unchecked in that run. The calls that pass a new
        // FrameLayout(context) use the two-argument inflate that view binding generates for
        // layouts rooted at a merge tag; it always attaches the merged children, so each such
        // layout gets its own FrameLayout instead of filling the shared one. The assertNotNull
        // checks run only once every entry has been built.
        listOf(
            ActivityAudioBoosterBinding.inflate(inflater),
            ActivityAudioCutterBinding.inflate(inflater),
            ActivityAudioFormatConverterBinding.inflate(inflater),
            ActivityAudioPlayerBinding.inflate(inflater),
            ActivityCongratulationBinding.inflate(inflater),
            ActivityLanguageBinding.inflate(inflater),
            ActivityMultipleVideoToMp3Binding.inflate(inflater),
            ActivitySelectVideoBinding.inflate(inflater),
            ActivityVideoConverterBinding.inflate(inflater),
            ActivityVideoCutterBinding.inflate(inflater),
            ActivityVideoPlayerBinding.inflate(inflater),
            ActivityVideoPreviewBinding.inflate(inflater),
            DialogConfigAudioCutterBinding.bind(inflater.inflate(R.layout.dialog_config_audio_cutter, parent, false)),
            DialogConfigAudioMixerBinding.bind(inflater.inflate(R.layout.dialog_config_audio_mixer, parent, false)),
            DialogConfigVideoCutterBinding.bind(inflater.inflate(R.layout.dialog_config_video_cutter, parent, false)),
            DialogPreviewVideoBinding.bind(inflater.inflate(R.layout.dialog_preview_video, parent, false)),
            DialogSaveWithNameBinding.inflate(inflater, parent, false),
            FragmentModeSelectBinding.inflate(inflater, parent, false),
            FragmentModeSettingTutorialBinding.inflate(inflater, parent, false),
            ItemAdResultBinding.bind(inflater.inflate(R.layout.item_ad_result, parent, false)),
            ItemSliderBannerHomeBinding.inflate(inflater, parent, false),
            LayoutLangNativeAdHomeBannerBinding.inflate(inflater, FrameLayout(context)),
            ViewAudioMixerBinding.inflate(inflater, FrameLayout(context)),
            ActivityAudioMergeBinding.inflate(inflater),
            ActivityAudioSpeedBinding.inflate(inflater),
            ActivityConvertingBinding.inflate(inflater),
            ActivityCropImageBinding.inflate(inflater),
            ActivityDownloadBinding.inflate(inflater),
            ActivityMainBinding.inflate(inflater),
            ActivityModeBinding.inflate(inflater),
            ActivityPremiumBinding.inflate(inflater),
            ActivityResultBinding.inflate(inflater),
            ActivitySelectAudioBinding.inflate(inflater),
            ActivitySelectImageBinding.inflate(inflater),
            ActivitySettingBinding.inflate(inflater),
            ActivitySpeedVideoBinding.inflate(inflater),
            ActivitySplashBinding.inflate(inflater),
            ActivityVideoCompressorBinding.inflate(inflater),
            BottomDialogAudioExtensionBinding.inflate(inflater, parent, false),
            BottomDialogSpeedBinding.bind(inflater.inflate(R.layout.bottom_dialog_speed, parent, false)),
            BottomDialogVolumeBinding.inflate(inflater, parent, false),
            BottomsheetDialogFeedbackBinding.bind(inflater.inflate(R.layout.bottomsheet_dialog_feedback, parent, false)),
            DialogCompressorSelectSizeBinding.inflate(inflater, parent, false),
            DialogDoneActionRateBinding.bind(inflater.inflate(R.layout.dialog_done_action_rate, parent, false)),
            DialogFadeVideoBinding.inflate(inflater, parent, false),
            DialogFileInfoBinding.inflate(inflater, parent, false),
            DialogFilterAudioBinding.bind(inflater.inflate(R.layout.dialog_filter_audio, parent, false)),
            DialogFolderVideoBinding.bind(inflater.inflate(R.layout.dialog_folder_video, parent, false)),
            DialogMergeAudioVolumeBinding.inflate(inflater),
            DialogMergeRatioBinding.inflate(inflater, parent, false),
            DialogMergeResolutionBinding.inflate(inflater),
            DialogMergeStyleBinding.inflate(inflater),
            DialogPreviewAudioBinding.inflate(inflater),
            DialogQualityVideoBinding.inflate(inflater, parent, false),
            DialogRenameBinding.inflate(inflater, parent, false),
            DialogRewardAdsBinding.inflate(inflater, parent, false),
            DialogRuntimePermissionBinding.inflate(inflater, parent, false),
            DialogTagVideoBinding.inflate(inflater, parent, false),
            DialogTimePickerBinding.inflate(inflater, parent, false),
            ExportedTabViewBinding.inflate(inflater),
            FanLargeViewLayoutBinding.inflate(inflater, FrameLayout(context)),
            FanNativeBannerHomeBinding.inflate(inflater, FrameLayout(context)),
            FanNativeBannerSmallBinding.inflate(inflater, FrameLayout(context)),
            FanNativeLanguageLayoutBinding.inflate(inflater, FrameLayout(context)),
            ForceUpdateDialogBinding.bind(inflater.inflate(R.layout.force_update_dialog, parent, false)),
            FragmentContactBinding.inflate(inflater),
            FragmentExportedFileBinding.bind(inflater.inflate(R.layout.fragment_exported_file, parent, false)),
            FragmentExportedFileDetailBinding.inflate(inflater, parent, false),
            FragmentHomeBinding.inflate(inflater, parent, false),
            FragmentMeBinding.inflate(inflater),
            FragmentRingtoneBinding.bind(inflater.inflate(R.layout.fragment_ringtone, parent, false)),
            FragmentRingtoneHistoryBinding.inflate(inflater, parent, false),
            FragmentRingtoneOnlineCategoryDetailsBinding.inflate(inflater, parent, false),
            FragmentRingtoneOnlineDataBinding.inflate(inflater, parent, false),
            FragmentRingtoneOnlineListBinding.bind(inflater.inflate(R.layout.fragment_ringtone_online_list, parent, false)),
            FragmentSelectAudioBinding.inflate(inflater, parent, false),
            FragmentSelectRingtoneFileBinding.inflate(inflater, parent, false),
            FragmentTabContactBinding.inflate(inflater, parent, false),
            FragmentTabRingtoneBinding.inflate(inflater, parent, false),
            ItemAudioConfigConvertBinding.bind(inflater.inflate(R.layout.item_audio_config_convert, parent, false)),
            ItemAudioFileSelectBinding.bind(inflater.inflate(R.layout.item_audio_file_select, parent, false)),
            ItemAudioFileSelectInDialogBinding.bind(inflater.inflate(R.layout.item_audio_file_select_in_dialog, parent, false)),
            ItemAudioMergeBinding.bind(inflater.inflate(R.layout.item_audio_merge, parent, false)),
            ItemCategoryRingtoneOnlineBinding.bind(inflater.inflate(R.layout.item_category_ringtone_online, parent, false)),
            ItemContactHeaderBinding.bind(inflater.inflate(R.layout.item_contact_header, parent, false)),
            ItemContactManagerInTabBinding.bind(inflater.inflate(R.layout.item_contact_manager_in_tab, parent, false)),
            ItemImageBinding.bind(inflater.inflate(R.layout.item_image, parent, false)),
            ItemLanguageBinding.bind(inflater.inflate(R.layout.item_language, parent, false)),
            ItemMergeAudioVolumeBinding.bind(inflater.inflate(R.layout.item_merge_audio_volume, parent, false)),
            ItemMergeRatioBinding.bind(inflater.inflate(R.layout.item_merge_ratio, parent, false)),
            ItemMergeResolutionBinding.bind(inflater.inflate(R.layout.item_merge_resolution, parent, false)),
            ItemMultipleVideoToMp3Binding.bind(inflater.inflate(R.layout.item_multiple_video_to_mp3, parent, false)),
            ItemPermissionBinding.bind(inflater.inflate(R.layout.item_permission, parent, false)),
            ItemReduceVideoSizeBinding.bind(inflater.inflate(R.layout.item_reduce_video_size, parent, false)),
            ItemRingtoneDefaultFileBinding.bind(inflater.inflate(R.layout.item_ringtone_default_file, parent, false)),
            ItemRingtoneFileInTabBinding.bind(inflater.inflate(R.layout.item_ringtone_file_in_tab, parent, false)),
            ItemRingtoneHistoryBinding.bind(inflater.inflate(R.layout.item_ringtone_history, parent, false)),
            ItemRingtoneOnlineDataBinding.bind(inflater.inflate(R.layout.item_ringtone_online_data, parent, false)),
            ItemSliderBannerHomeDataBinding.bind(inflater.inflate(R.layout.item_slider_banner_home_data, parent, false)),
            LayoutCollapsibleBannerBinding.inflate(inflater, FrameLayout(context)),
            LayoutConfigCompressorBinding.bind(inflater.inflate(R.layout.layout_config_compressor, parent, false)),
            LayoutConfigConvertAudioBinding.bind(inflater.inflate(R.layout.layout_config_convert_audio, parent, false)),
            LayoutConfigConvertVideoBinding.bind(inflater.inflate(R.layout.layout_config_convert_video, parent, false)),
            LayoutConfigConvertVideoExtensionBinding.bind(inflater.inflate(R.layout.layout_config_convert_video_extension, parent, false)),
            LayoutConfigReverseBinding.bind(inflater.inflate(R.layout.layout_config_reverse, parent, false)),
            LayoutContactTitleBinding.bind(inflater.inflate(R.layout.layout_contact_title, parent, false)),
            LayoutNativeAdModeNoMediaBinding.inflate(inflater, FrameLayout(context)),
            LayoutNativeAdSelectVideoBinding.inflate(inflater, FrameLayout(context)),
            LayoutNativeAdViewZip1Binding.inflate(inflater, FrameLayout(context)),
            LayoutRangeCutterBinding.bind(inflater.inflate(R.layout.layout_range_cutter, parent, false)),
            LayoutResultOneFileBinding.bind(inflater.inflate(R.layout.layout_result_one_file, parent, false)),
            LayoutSearchViewBinding.bind(inflater.inflate(R.layout.layout_search_view, parent, false)),
            LayoutToolHomeBinding.bind(inflater.inflate(R.layout.layout_tool_home, parent, false)),
            LayoutToolResultBinding.bind(inflater.inflate(R.layout.layout_tool_result, parent, false)),
            LayoutToolResultTypeBinding.bind(inflater.inflate(R.layout.layout_tool_result_type, parent, false)),
            LayoutToolVideoBinding.bind(inflater.inflate(R.layout.layout_tool_video, parent, false)),
            LayoutToolbarAddFileBinding.bind(inflater.inflate(R.layout.layout_toolbar_add_file, parent, false)),
            LayoutToolbarEditBinding.bind(inflater.inflate(R.layout.layout_toolbar_edit, parent, false)),
            LayoutToolbarNormalBinding.bind(inflater.inflate(R.layout.layout_toolbar_normal, parent, false)),
            LayoutToolbarPreviewBinding.bind(inflater.inflate(R.layout.layout_toolbar_preview, parent, false)),
            LayoutToolbarResultBinding.bind(inflater.inflate(R.layout.layout_toolbar_result, parent, false)),
            LayoutToolbarRingtoneHistoryBinding.bind(inflater.inflate(R.layout.layout_toolbar_ringtone_history, parent, false)),
            LayoutToolbarTabContactBinding.bind(inflater.inflate(R.layout.layout_toolbar_tab_contact, parent, false)),
            LayoutVideoCutterBinding.bind(inflater.inflate(R.layout.layout_video_cutter, parent, false)),
            LayoutVideoOptionBinding.bind(inflater.inflate(R.layout.layout_video_option, parent, false)),
            LayoutVideoPlayerViewBinding.inflate(inflater, FrameLayout(context)),
            LayoutVideoToolsBinding.bind(inflater.inflate(R.layout.layout_video_tools, parent, false)),
            NativeAdViewSelectVideoBinding.bind(inflater.inflate(R.layout.native_ad_view_select_video, parent, false)),
            SoundActionViewBinding.inflate(inflater, FrameLayout(context)),
            ViewAudioCutterBinding.inflate(inflater, FrameLayout(context)),
            ViewMergeVideoPlayerBinding.inflate(inflater, FrameLayout(context)),
            ViewShimmerNativeEditorBinding.bind(inflater.inflate(R.layout.view_shimmer_native_editor, parent, false)),
            ViewVideoCutterBinding.inflate(inflater, FrameLayout(context))
        ).forEach { assertNotNull(it.root) }
    }
}
