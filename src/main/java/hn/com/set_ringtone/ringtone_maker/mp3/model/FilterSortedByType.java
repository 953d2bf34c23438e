/*
 * Sort keys, each carrying a readable rawValue; COUNT_FILE's value is "File count", which differs
 * from its constant name.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterSortedByType {
    DATE("Date"),
    NAME("Name"),
    DURATION("Duration"),
    COUNT_FILE("File count");
    
    private final String rawValue;

    public static EnumEntries<FilterSortedByType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    FilterSortedByType(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Use this rather than name() when matching label text, since DATE's value is "Date", not
     * "DATE".
     */
    public final String getRawValue() {
        return this.rawValue;
    }
}
