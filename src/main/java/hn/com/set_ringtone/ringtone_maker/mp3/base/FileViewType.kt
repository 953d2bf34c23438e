/*
 * Defines the closed set of row models used in lists, with one subclass per kind of row. Each
 * subclass passes a fixed ViewType tag to the sealed parent, so code holding an Item can branch on
 * viewType or on the subclass itself. Each row carries the data it shows plus the callbacks it
 * invokes on user action. Some rows keep playback, selection or progress as var fields, which are
 * updated on the existing instance rather than replaced. Every subclass takes an id that defaults
 * to Item.randomUuid().
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.net.Uri

import com.torsavia.videotomp3.VideoEditor

import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.AudioClickListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun1Callback
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun3Callback
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.RingtoneOnlineClickListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.VoidCallback
import hn.com.set_ringtone.ringtone_maker.mp3.database.FileEntity
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneHistoryEntity
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFormatType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ContactFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ConvertedData
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderAudio
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderVideo
import hn.com.set_ringtone.ringtone_maker.mp3.model.LanguageData
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeAudioVolume
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeRatio
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeResolution
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryDetailOnlineState
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryOnline
import hn.com.set_ringtone.ringtone_maker.mp3.model.TodayFeeling
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.VocalDownloadState

/**
 * Because the class is sealed, a when over a FileViewType can list every subclass and skip the
 * else branch. viewType is set once per subclass through this constructor, so callers never pick
 * the tag themselves. Every subclass is a data class, so equals, hashCode and copy cover all
 * constructor properties, including id and the callback objects.
 */
sealed class FileViewType(override val viewType: ViewType) : Item {

    /**
     * The row holds nothing but an id, so its viewType is the only thing that sets it apart from
     * other rows. Two instances are equal only when their ids are equal.
     */
    data class AdResultType(val id: String = Item.randomUuid()) : FileViewType(ViewType.AD_RESULT)

    /**
     * audioFile, playing and progress are var, so a row can be updated in place. Any such change
     * also changes this instance's equals and hashCode results, since every constructor property
     * takes part in them. isFromResult and isGoneMoreAction are fixed once the row is built.
     */
    data class AudioFileType(
        val id: String = Item.randomUuid(),
        val isFromResult: Boolean = false,
        var audioFile: AudioFile,
        var playing: Boolean = false,
        var progress: Float = 0f,
        val audioClickListener: AudioClickListener,
        val isGoneMoreAction: Boolean = false
    ) : FileViewType(ViewType.AUDIO_FILE)

    /**
     * Every field is val, so showing a different file means building a new row, for example with
     * copy. onRemoveFile receives an Int together with the AudioFile.
     */
    data class AudioFileConvertType(
        val id: String = Item.randomUuid(),
        val audioFile: AudioFile,
        val onRemoveFile: Fun2Callback<Int, AudioFile>
    ) : FileViewType(ViewType.AUDIO_CONVERT)

    /**
     * Unlike AudioFileType, audioFile is val here, so only playing and progress can change after
     * construction.
     */
    data class AudioFileSelectType(
        val id: String = Item.randomUuid(),
        val isMultipleSelect: Boolean,
        val audioFile: AudioFile,
        var playing: Boolean = false,
        var progress: Float = 0f,
        val audioClickListener: AudioClickListener
    ) : FileViewType(ViewType.AUDIO_FILE_SELECT)

    /**
     * All three callbacks receive only the AudioFile, with no index, unlike the Fun2Callback rows
     * that also pass an Int.
     */
    data class AudioFileSelectInDialogType(
        val id: String = Item.randomUuid(),
        val audioFile: AudioFile,
        val onRemoveItem: Fun1Callback<AudioFile>,
        val onItemClick: Fun1Callback<AudioFile>,
        val onSwapItem: Fun1Callback<AudioFile>
    ) : FileViewType(ViewType.AUDIO_FILE_SELECT_IN_DIALOG)

    /**
     * colorBg is kept as a String. It is var, like isPlaying, so both can be changed on an
     * existing row.
     */
    data class AudioMergerType(
        val id: String = Item.randomUuid(),
        val audioFile: AudioFile,
        var colorBg: String,
        var isPlaying: Boolean,
        val onClickPlayAudio: Fun2Callback<Int, AudioFile>,
        val onRemoveFile: Fun2Callback<Int, AudioFile>
    ) : FileViewType(ViewType.AUDIO_MERGER)

    /**
     * isSelected, playing and progress are val here, so a state change needs a new instance.
     * onPlayAudio takes a Uri, a String and the ContactFile, which differs from
     * ContactManagerSetType.
     */
    data class ContactManagerInTabType(
        val id: String = Item.randomUuid(),
        val isSelected: Boolean = false,
        val contactFile: ContactFile,
        val playing: Boolean = false,
        val progress: Float = 0f,
        val onPlayAudio: Fun3Callback<Uri, String, ContactFile>,
        val onClickContact: Fun2Callback<Int, ContactFile>
    ) : FileViewType(ViewType.CONTACT_MANAGER_IN_TAB)

    data class FolderAudioFileType(
        val id: String = Item.randomUuid(),
        val folderAudio: FolderAudio,
        val onItemClick: Fun2Callback<Int, FolderAudio>
    ) : FileViewType(ViewType.AUDIO_FOLDER)

    data class FolderVideoFileType(
        val id: String = Item.randomUuid(),
        val folderVideo: FolderVideo,
        val onItemClick: Fun2Callback<Int, FolderVideo>
    ) : FileViewType(ViewType.FOLDER_VIDEO_FILE)

    /**
     * The row carries only a group name, with no callback, so tapping it triggers nothing from
     * this model.
     */
    data class ContactHeaderType(
        val id: String = Item.randomUuid(),
        val groupName : String
    ) : FileViewType(ViewType.CONTACT_HEADER)

    /**
     * The row's only behaviour is the onAllowClick callback, which takes no arguments.
     */
    data class PermissionType(
        val id: String = Item.randomUuid(),
        val onAllowClick: VoidCallback
    ) : FileViewType(ViewType.PERMISSION)

    /**
     * progress is an Int defaulting to 0, whereas the playback rows use Float progress. fileEntity
     * and convertedData are var, so conversion results can be written back into the same row.
     */
    data class ConvertingType(
        val id: String = Item.randomUuid(),
        val toolType: ToolType,
        var fileEntity: FileEntity,
        val audioFormatType: AudioFormatType,
        var convertedData: ConvertedData,
        var progress: Int = 0
    ) : FileViewType(ViewType.VIDEO_CONVERTING)

    /**
     * isSelected is var here, while the in-tab contact row keeps it val. onPlayAudio receives an
     * Int, a Uri and a Boolean rather than the contact.
     */
    data class ContactManagerSetType(
        val id: String = Item.randomUuid(),
        var isSelected: Boolean = false,
        val contactFile: ContactFile,
        val playing: Boolean = false,
        val progress: Float = 0f,
        val onPlayAudio: Fun3Callback<Int, Uri, Boolean>,
        val onClickContact: Fun2Callback<Int, ContactFile>
    ) : FileViewType(ViewType.CONTACT_SET_MANAGER)

    data class ImageFileType(
        val id: String = Item.randomUuid(),
        val videoFile: AudioFile,
        val onItemClick: Fun2Callback<Int, AudioFile>
    ) : FileViewType(ViewType.IMAGE_FILE)

    /**
     * videoEditor is a var and takes part in equals. Two rows with the same file therefore still
     * differ if their editors are not equal.
     */
    data class MultipleVideoToMp3Type(
        val id: String = Item.randomUuid(),
        val audioFile: AudioFile,
        var audioFormatText: String,
        var videoEditor: VideoEditor,
        val onMoreAction: Fun2Callback<ActionAudioType, AudioFile>
    ) : FileViewType(ViewType.MULTIPLE_VIDEO_TO_MP3)

    data class RingtoneFileInTabType(
        val id: String = Item.randomUuid(),
        val isSelected: Boolean = false,
        val audioFile: AudioFile,
        val playing: Boolean = false,
        val progress: Float = 0f,
        val audioClickListener: AudioClickListener
    ) : FileViewType(ViewType.RINGTONE_FILE_IN_TAB)


    /**
     * isSelected is the only mutable field. onSelectFile passes an Int along with the history
     * entity, while onPlayAudio passes just the entity.
     */
    data class RingtoneHistoryType(
        val id: String = Item.randomUuid(),
        var isSelected: Boolean = false,
        val ringtoneHistoryEntity: RingtoneHistoryEntity,
        val onPlayAudio: Fun1Callback<RingtoneHistoryEntity>,
        val onSelectFile: Fun2Callback<Int, RingtoneHistoryEntity>
    ) : FileViewType(ViewType.RINGTONE_HISTORY_FILE)

    /**
     * Apart from id, none of the fields has a default, so every value must be supplied. position,
     * showReset, ringtoneUri and ringtoneTitle are var so the row can be refreshed in place.
     * onPlayDefault receives a Uri and a String.
     */
    data class RingtoneDefaultType(
        val id: String = Item.randomUuid(),
        var position: Int,
        var showReset: Boolean,
        val title: String,
        var ringtoneUri: Uri,
        var ringtoneTitle: String,
        val onReset: VoidCallback,
        val onPlayDefault: Fun2Callback<Uri, String>
    ) : FileViewType(ViewType.RINGTONE_DEFAULT_FILE)

    data class SelectAudioFileType(
        val id: String = Item.randomUuid(),
        var selected: Boolean = false,
        val audioFile: AudioFile,
        val onSelect: Fun2Callback<Int, AudioFile>,
        val onPlayAudio: Fun1Callback<AudioFile>
    ) : FileViewType(ViewType.SELECT_AUDIO_FILE)

    /**
     * selected has no default and must be passed, while showMute defaults to false.
     */
    data class VideoFileSelectedType(
        val id: String = Item.randomUuid(),
        var showMute: Boolean = false,
        var selected: Boolean,
        val videoFile: AudioFile,
        val onFileSelect: Fun2Callback<Int, AudioFile>,
        val onRemoveFile: Fun2Callback<Int, AudioFile>
    ) : FileViewType(ViewType.VIDEO_FILE_SELECT)

    data class VideoFileType(
        val id: String = Item.randomUuid(),
        val videoFile: AudioFile,
        val isSingleSelected: Boolean,
        val onItemClick: Fun2Callback<Int, AudioFile>,
        val onCheckBoxClick: Fun2Callback<Int, AudioFile>
    ) : FileViewType(ViewType.VIDEO_FILE)

    /**
     * downloading and showAction are var, but isSelected, playing and progress are val. Changing
     * playback state therefore needs copy, while download and action flags can be flipped in
     * place.
     */
    data class RingtoneOnlineTypeDataType(
        val id: String = Item.randomUuid(),
        val isSelected: Boolean = false,
        val ringtoneCategoryDetailOnlineState: RingtoneCategoryDetailOnlineState,
        val playing: Boolean = false,
        val progress: Float = 0f,
        var downloading: Boolean = false,
        var showAction: Boolean = false,
        val ringtoneOnlineClickListener: RingtoneOnlineClickListener,
    ) : FileViewType(ViewType.RINGTONE_ONLINE_DATA)

    data class RingtoneOnlineCategoryType(
        val id: String = Item.randomUuid(),
        val ringtoneOnlineData: RingtoneCategoryOnline,
        val onItemClick: Fun1Callback<RingtoneCategoryOnline>
    ) : FileViewType(ViewType.RINGTONE_ONLINE_CATEGORY)

    data class MergeAudioVolumeType(
        val id: String = Item.randomUuid(),
        val mergeAudioVolume: MergeAudioVolume,
        val onCheckToVolume: Fun1Callback<MergeAudioVolume>
    ) : FileViewType(ViewType.MERGE_AUDIO_VOLUME)

    data class MergeRatioType(
        val id: String = Item.randomUuid(),
        val mergeRatio: MergeRatio,
        val onSelect: Fun1Callback<MergeRatio>
    ) : FileViewType(ViewType.MERGE_RATIO)

    data class ResolutionMergeType(
        val id: String = Item.randomUuid(),
        val mergeResolution: MergeResolution,
        val onSelect: Fun1Callback<MergeResolution>
    ) : FileViewType(ViewType.MERGE_RESOLUTION)

    data class VideoMultipleFileSelectedType(
        val id: String = Item.randomUuid(),
        val videoFile: AudioFile,
        val onRemoveFile: Fun2Callback<Int, AudioFile>
    ) : FileViewType(ViewType.VIDEO_MULTIPLE_SELECT)

    /**
     * Both counts are var Ints, so they can be updated without rebuilding the row. Each open
     * callback takes no arguments.
     */
    data class RingtoneSelectSystemType(
        val id: String = Item.randomUuid(),
        val title: String,
        var countAudioFileInApp: Int,
        var countAudioFileOutput: Int,
        val onOpenAudioScreen: VoidCallback,
        val onOpenOutputScreen: VoidCallback
    ) : FileViewType(ViewType.RINGTONE_SELECT_SYSTEM)

    /**
     * onLanguageClick receives an Int with the LanguageData, and isSelected is fixed once the row
     * is built.
     */
    data class LanguageType(
        val id: String = Item.randomUuid(),
        val isSelected: Boolean,
        val languageData: LanguageData,
        val onLanguageClick: Fun2Callback<Int, LanguageData>
    ) : FileViewType(ViewType.LANGUAGE)

    /**
     * onItemClick receives only an Int, not the TodayFeeling itself. isSelected is var.
     */
    data class TodayFeelingType(
        val id: String = Item.randomUuid(),
        var isSelected: Boolean,
        val todayFeeling: TodayFeeling,
        val onItemClick: Fun1Callback<Int>
    ) : FileViewType(ViewType.TODAY_FEELING)

    /**
     * The row carries only an id; its viewType alone determines how it is shown.
     */
    data class ShimmerContactType(val id: String = Item.randomUuid()) : FileViewType(ViewType.SHIMMER_CONTACT)

    /**
     * The download fields downloadProgress, vocalDownloadState and downloadedPath are all var, so
     * download progress is written into this row. vocalDownloadState has no default and must be
     * supplied. downloadEvent receives the AudioFile, a VocalDownloadState and a String.
     */
    data class VocalRemoverFileType(
        val id: String = Item.randomUuid(),
        val audioFile: AudioFile,
        var playing: Boolean = false,
        var progress: Float = 0f,
        val audioClickListener: AudioClickListener,
        val downloadEvent: Fun3Callback<AudioFile, VocalDownloadState, String>,
        var downloadProgress: Int = 0,
        var vocalDownloadState: VocalDownloadState,
        var downloadedPath: String = ""
    ) : FileViewType(ViewType.VOCAL_REMOVER)
}
