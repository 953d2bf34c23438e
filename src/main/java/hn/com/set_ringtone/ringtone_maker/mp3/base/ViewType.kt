/*
 * Maps each list row kind to its layout resource and to a constructor reference for the holder
 * that binds it. An adapter inflates layoutId for a view type, then passes the inflated View to
 * createHolder, which calls the stored constructor and returns a new holder. The view type is the
 * enum ordinal, so an entry's number is its position in the list below. Adding or moving an entry
 * anywhere but at the end renumbers every entry after it, and the entry's layout and holder must
 * always describe the same views.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.view.View
import androidx.annotation.LayoutRes
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.AdResultViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.AudioFileConvertViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.AudioFileSelectInDialogViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.AudioFileSelectViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.AudioFileViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.AudioMergerViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.ContactHeaderViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.ContactManagerInTabViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.ContactSetManagerViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.FolderAudioFileViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.FolderVideoFileViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.ImageFileViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.LanguageViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.MergeAudioVolumeViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.MergeRatioViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.MergeResolutionViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.MultipleVideoToMp3ViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.PermissionViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.RingtoneDefaultFileViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.RingtoneFileInTabViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.RingtoneHistoryViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.RingtoneOnlineCategoryViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.RingtoneOnlineDataViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.RingtoneSelectSystemFileViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.SelectAudioFileViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.ShimmerContactViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.TodayFeelingViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.VideoFileConvertingViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.VideoFileSelectedViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.VideoFileViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.VideoMultipleFileSelectedViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.VocalRemoverFileViewHolder

/**
 * The row kinds of the app's lists: each names the row layout BaseAdapter inflates and the holder
 * that binds it. The adapters use the ordinal as the RecyclerView view type.
 */
enum class ViewType(
    @LayoutRes val layoutId: Int,
    private val holder: (View) -> BaseViewHolder<*>,
) : BaseViewType {
    /**
     * First entry, so its ordinal and view type are 0; AUDIO_FILE on the next line is 1.
     */
    AD_RESULT(R.layout.item_ad_result, ::AdResultViewHolder),
    AUDIO_FILE(R.layout.item_audio_file, ::AudioFileViewHolder),
    /**
     * The enum name and the layout name differ here (item_audio_config_convert), so search by the
     * layout name when tracing this row.
     */
    AUDIO_CONVERT(R.layout.item_audio_config_convert, ::AudioFileConvertViewHolder),
    AUDIO_FILE_SELECT(R.layout.item_audio_file_select, ::AudioFileSelectViewHolder),
    AUDIO_FILE_SELECT_IN_DIALOG(R.layout.item_audio_file_select_in_dialog, ::AudioFileSelectInDialogViewHolder),
    AUDIO_MERGER(R.layout.item_audio_merge, ::AudioMergerViewHolder),
    /**
     * Entries are not grouped by feature: this contact row sits between audio rows and takes
     * ordinal 6.
     */
    CONTACT_MANAGER_IN_TAB(R.layout.item_contact_manager_in_tab, ::ContactManagerInTabViewHolder),
    AUDIO_FOLDER(R.layout.item_folder_audio, ::FolderAudioFileViewHolder),
    FOLDER_VIDEO_FILE(R.layout.item_folder_video, ::FolderVideoFileViewHolder),
    CONTACT_HEADER(R.layout.item_contact_header, ::ContactHeaderViewHolder),
    PERMISSION(R.layout.item_permission, ::PermissionViewHolder),
    VIDEO_CONVERTING(R.layout.item_video_converting, ::VideoFileConvertingViewHolder),
    CONTACT_SET_MANAGER(R.layout.item_contact_set_manager, ::ContactSetManagerViewHolder),
    IMAGE_FILE(R.layout.item_image, ::ImageFileViewHolder),
    MULTIPLE_VIDEO_TO_MP3(R.layout.item_multiple_video_to_mp3, ::MultipleVideoToMp3ViewHolder),
    RINGTONE_FILE_IN_TAB(R.layout.item_ringtone_file_in_tab, ::RingtoneFileInTabViewHolder),
    RINGTONE_HISTORY_FILE(R.layout.item_ringtone_history, ::RingtoneHistoryViewHolder),
    RINGTONE_DEFAULT_FILE(R.layout.item_ringtone_default_file, ::RingtoneDefaultFileViewHolder),
    SELECT_AUDIO_FILE(R.layout.item_select_audio_file, ::SelectAudioFileViewHolder),
    /**
     * VIDEO_FILE_SELECT (ordinal 19) inflates item_video_file_selected. VIDEO_MULTIPLE_SELECT and
     * MULTIPLE_VIDEO_TO_MP3 are separate rows with their own layouts and holders, so keep the
     * three apart when matching a holder to its layout.
     */
    VIDEO_FILE_SELECT(R.layout.item_video_file_selected, ::VideoFileSelectedViewHolder),
    VIDEO_FILE(R.layout.item_video, ::VideoFileViewHolder),
    RINGTONE_ONLINE_DATA(R.layout.item_ringtone_online_data, ::RingtoneOnlineDataViewHolder),
    RINGTONE_ONLINE_CATEGORY(R.layout.item_category_ringtone_online, ::RingtoneOnlineCategoryViewHolder),
    /**
     * The three MERGE_ entries have ordinals 23 to 25, and each binds its own layout with its own
     * holder.
     */
    MERGE_AUDIO_VOLUME(R.layout.item_merge_audio_volume, ::MergeAudioVolumeViewHolder),
    MERGE_RATIO(R.layout.item_merge_ratio, ::MergeRatioViewHolder),
    MERGE_RESOLUTION(R.layout.item_merge_resolution, ::MergeResolutionViewHolder),
    VIDEO_MULTIPLE_SELECT(R.layout.item_video_multiple_select, ::VideoMultipleFileSelectedViewHolder),
    RINGTONE_SELECT_SYSTEM(R.layout.item_ringtone_select_system, ::RingtoneSelectSystemFileViewHolder),
    LANGUAGE(R.layout.item_language, ::LanguageViewHolder),
    TODAY_FEELING(R.layout.item_today_feeling, ::TodayFeelingViewHolder),
    SHIMMER_CONTACT(R.layout.item_shimmer_contact, ::ShimmerContactViewHolder),
    /**
     * Last of the 32 entries, ordinal 31; the semicolon ends the entry list so that members can
     * follow. A new row kind added after it leaves every existing view type number as it is.
     */
    VOCAL_REMOVER(R.layout.item_vocal_remover, ::VocalRemoverFileViewHolder);

    /**
     * Builds a new holder on every call, with no caching. Each constructor reference fits (View)
     * -> BaseViewHolder<*> only because each holder class has a constructor that takes one View.
     */
    fun createHolder(view: View): BaseViewHolder<*> = holder(view)
}
