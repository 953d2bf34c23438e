/*
 * Lists the app's tools, each with a tab label and an integer priority. Declaration order differs
 * from priority order: CUTTER is declared second with priority 1, while RECORDER, declared fifth,
 * has 18. All 23 priorities are distinct, covering 0 to 21 plus 31.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolType {
    ALL("All", 0),
    CUTTER("Audio Cutter", 1),
    MERGER("Audio Merger", 4),
    MIXER("Audio Mixer", 5),
    RECORDER("Recorder", 18),
    AUDIO_CONVERTER("Audio Converter", 7),
    VOICE_CHANGER("Voice changer", 17),
    TEXT_TO_AUDIO("Text to Audio", 16),
    VOCAL_REMOVER("Vocal Remover", 15),
    VIDEO_COMPRESSOR("Video Compressor", 12),
    AUDIO_COMPRESSOR("Audio Compressor", 13),
    VOLUME("Volume", 11),
    AUDIO_REVERSE("Reverse Audio", 14),
    SET_RINGTONE("Set Ringtone", 19),
    VIDEO_TO_MP3("Video to Mp3", 3),
    /**
     * Shares the label "Video to Mp3" with VIDEO_TO_MP3, so the label alone cannot tell them
     * apart; its priority 31 sits well above all the others.
     */
    MULTIPLE_VIDEO_TO_MP3("Video to Mp3", 31),
    VIDEO_SPEED("Video Speed", 10),
    VIDEO_CONVERTER("Video Converter", 6),
    AUDIO_SPEED("Audio Speed", 9),
    VIDEO_CUTTER("Video Cutter", 2),
    VIDEO_MERGER("Video Merger", 8),
    SET_CONTACT("Set Contact", 20),
    EXPORTED_FILE("Exported File", 21);
    
    private final int priority;
    private final String tabText;

    public static EnumEntries<ToolType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Arguments are (tabText, priority); for example, VOLUME gets tabText "Volume" and priority
     * 11.
     */
    ToolType(String tabText, int priority) {
        this.tabText = tabText;
        this.priority = priority;
    }

    public final String getTabText() {
        return this.tabText;
    }

    public final int getPriority() {
        return this.priority;
    }
}
