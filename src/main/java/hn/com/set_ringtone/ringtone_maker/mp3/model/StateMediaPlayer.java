/*
 * Signals for a media player: three playback commands, resume, pause and stop, plus UPDATE.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StateMediaPlayer {
    RESUME,
    PAUSE,
    STOP,
    UPDATE;

    public static EnumEntries<StateMediaPlayer> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
