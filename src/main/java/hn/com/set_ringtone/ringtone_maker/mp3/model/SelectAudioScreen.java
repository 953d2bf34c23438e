/*
 * Two modes for choosing audio: one flat list of everything, or browsing by folder.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectAudioScreen {
    ALL,
    FOLDER;

    public static EnumEntries<SelectAudioScreen> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
