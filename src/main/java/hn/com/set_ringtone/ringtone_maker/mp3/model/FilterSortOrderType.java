/*
 * Two-way sort direction; DESCENDING is declared first, so it has ordinal 0 and heads
 * getEntries().
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterSortOrderType {
    DESCENDING,
    ASCENDING;

    public static EnumEntries<FilterSortOrderType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
