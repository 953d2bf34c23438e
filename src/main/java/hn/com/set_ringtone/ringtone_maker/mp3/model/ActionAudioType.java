/*
 * Enumerates the actions offered on an audio item, from setting it as ringtone, alarm or
 * notification to renaming, deleting or sharing, with NONE as the empty choice.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionAudioType {
    SET_RINGTONE,
    SET_CONTACT,
    SET_OTHER_SOUND_TO_CONTACT,
    SET_ALARM,
    SET_NOTIFICATION,
    RENAME,
    DELETE,
    INFO,
    SHARE,
    CUTTER,
    PLAYER,
    NONE;

    public static EnumEntries<ActionAudioType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
