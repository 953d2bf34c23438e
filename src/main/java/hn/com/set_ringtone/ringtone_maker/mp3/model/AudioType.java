/*
 * Categories for grouping audio lists: everything, plain audio, ringtones, notifications, alarms,
 * recent and recorded items.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioType {
    ALL,
    AUDIO,
    RINGTONE,
    NOTIFICATION,
    ALARM,
    RECENT,
    RECORDED;

    public static EnumEntries<AudioType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
