/*
 * Reads typed values out of Intent extras and Bundle arguments, with one static method per key and
 * expected class. Each getter passes the class to the framework's class-checked overload, which
 * returns null when the key is absent, holds null, or holds an object of another class, so callers
 * must check for null. Some keys are read by several getters with different classes, and the
 * caller must use the getter that matches what the sender stored. Parcelable getters are declared
 * to return Object, so callers cast the result.
 */
package app.compat2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torsavia.videotomp3.MergeType;
import com.torsavia.videotomp3.VideoEditor;
import com.torsavia.videotomp3.VideoEditorTag;
import com.torsavia.videotomp3.VideoInfo;

import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType;
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile;
import hn.com.set_ringtone.ringtone_maker.mp3.model.ContactFile;
import hn.com.set_ringtone.ringtone_maker.mp3.model.FilterSortOrderType;
import hn.com.set_ringtone.ringtone_maker.mp3.model.FilterSortedByType;
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderVideo;
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeAudioVolume;
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeRatio;
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeResolution;
import hn.com.set_ringtone.ringtone_maker.mp3.model.ModeData2025;
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType;
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.select_ringtone.SelectRingtoneTab;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Typed getters for Intent and Bundle extras.
 */
public abstract class IntentExtras {

    public static Object getAudio(@NonNull Intent intent) {
        return intent.getParcelableExtra("EXTRA_AUDIO", AudioFile.class);
    }

    public static Object getFromContact(@NonNull Bundle bundle) {
        return bundle.getParcelable("EXTRA_FROM_CONTACT", ContactFile.class);
    }

    /**
     * EXTRA_DATA is also read by getAudioData and getFolderVideos, so if the bundle holds an
     * AudioFile under that key, this returns null while getAudioData returns the file.
     */
    public static Object getModeData(@NonNull Bundle bundle) {
        return bundle.getParcelable("EXTRA_DATA", ModeData2025.class);
    }

    public static Object getAudioFile(@NonNull Bundle bundle) {
        return bundle.getParcelable("EXTRA_AUDIO_FILE", AudioFile.class);
    }

    public static Object getAudioData(@NonNull Bundle bundle) {
        return bundle.getParcelable("EXTRA_DATA", AudioFile.class);
    }

    /**
     * The value is read as a SelectRingtoneTab rather than a number, so any other Serializable
     * stored under EXTRA_POSITION gives null here.
     */
    public static Serializable getPosition(@NonNull Bundle bundle) {
        return bundle.getSerializable("EXTRA_POSITION", SelectRingtoneTab.class);
    }

    public static Serializable getFilterSortedBy(@NonNull Bundle bundle) {
        return bundle.getSerializable("EXTRA_FILTER_SORTED_BY", FilterSortedByType.class);
    }

    public static Serializable getFilterSortOrder(@NonNull Bundle bundle) {
        return bundle.getSerializable("EXTRA_FILTER_SORT_ORDER", FilterSortOrderType.class);
    }

    /**
     * OPEN_RATE_IN_APP is read as an AudioFile parcelable, so a value of any other type under that
     * key gives null.
     */
    public static Object getOpenRateInApp(@NonNull Bundle bundle) {
        return bundle.getParcelable("OPEN_RATE_IN_APP", AudioFile.class);
    }

    /**
     * Reads the same key as the Bundle overload below; which one applies depends on whether the
     * Uri was put on an Intent or into a Bundle.
     */
    public static Object getUriPath(@NonNull Intent intent) {
        return intent.getParcelableExtra("EXTRA_URI_PATH", Uri.class);
    }

    public static Object getUriPath(@NonNull Bundle bundle) {
        return bundle.getParcelable("EXTRA_URI_PATH", Uri.class);
    }

    public static ArrayList<FolderVideo> getFolderVideos(@NonNull Bundle bundle) {
        return bundle.getParcelableArrayList("EXTRA_DATA", FolderVideo.class);
    }

    /**
     * EXTRA_MERGE_STYLE is read as MergeResolution, MergeRatio and MergeAudioVolume lists and as a
     * single MergeType, so the caller must pick the getter that matches what the sender stored
     * under it.
     */
    public static ArrayList<MergeResolution> getMergeResolutions(@NonNull Bundle bundle) {
        return bundle.getParcelableArrayList("EXTRA_MERGE_STYLE", MergeResolution.class);
    }

    public static ArrayList<MergeRatio> getMergeRatios(@NonNull Bundle bundle) {
        return bundle.getParcelableArrayList("EXTRA_MERGE_STYLE", MergeRatio.class);
    }

    public static ArrayList<MergeAudioVolume> getMergeAudioVolumes(@NonNull Bundle bundle) {
        return bundle.getParcelableArrayList("EXTRA_MERGE_STYLE", MergeAudioVolume.class);
    }

    public static Serializable getMergeType(@NonNull Bundle bundle) {
        return bundle.getSerializable("EXTRA_MERGE_STYLE", MergeType.class);
    }

    public static Serializable getToolType(@NonNull Bundle bundle) {
        return bundle.getSerializable("EXTRA_TOOL_TYPE", ToolType.class);
    }

    /**
     * OPEN_TOOL_TYPE carries an ActionAudioType and is a different key from EXTRA_TOOL_TYPE, which
     * carries a ToolType.
     */
    public static Serializable getOpenToolType(@NonNull Bundle bundle) {
        return bundle.getSerializable("OPEN_TOOL_TYPE", ActionAudioType.class);
    }

    public static Object getAudioFileExtra(@NonNull Intent intent) {
        return intent.getParcelableExtra("EXTRA_AUDIO_FILE", AudioFile.class);
    }

    /**
     * EXTRA_VIDEO_FILE is read with the AudioFile class, so the result is non-null only when the
     * sender stored an AudioFile under it.
     */
    public static Object getVideoFile(@NonNull Intent intent) {
        return intent.getParcelableExtra("EXTRA_VIDEO_FILE", AudioFile.class);
    }

    public static Object getVideoEditorExtra(@NonNull Intent intent) {
        return intent.getParcelableExtra("EXTRA_VIDEO_DATA", VideoEditor.class);
    }

    public static Object getVideoInfo(@NonNull Bundle bundle) {
        return bundle.getParcelable("EXTRA_VIDEO_INFO", VideoInfo.class);
    }

    public static Object getVideoEditorTag(@NonNull Bundle bundle) {
        return bundle.getParcelable("EXTRA_VIDEO_EDITOR_TAG", VideoEditorTag.class);
    }
}
