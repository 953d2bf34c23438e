/*
 * Choices of which sound kinds to pick from, each with a text label and an integer rawType. ALL's
 * 7 equals the bitwise OR of RINGTONE 1, NOTIFICATION 2 and ALARM 4.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RingtoneSelectType {
    ALL("All", 7),
    RINGTONE("Ringtone", 1),
    NOTIFICATION("Notification", 2),
    ALARM("Alarm", 4),
    AUDIO("Audio", 0),
    CONTACT("Contact", 10);
    
    private final int rawType;
    private final String text;

    public static EnumEntries<RingtoneSelectType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Arguments are (text, rawType); for example, ALARM gets text "Alarm" and rawType 4.
     */
    RingtoneSelectType(String text, int rawType) {
        this.text = text;
        this.rawType = rawType;
    }

    public final String getText() {
        return this.text;
    }

    public final int getRawType() {
        return this.rawType;
    }
}
