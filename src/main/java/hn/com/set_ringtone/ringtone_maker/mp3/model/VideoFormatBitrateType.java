/*
 * Seven bitrate presets from 96 to 320 kbps; the values match AudioFormatBitrateType's, but the
 * labels read "kbps" instead of "kb/s".
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoFormatBitrateType {
    CBR_96("96kbps", "96k"),
    CBR_112("112kbps", "112k"),
    CBR_128("128kbps", "128k"),
    CBR_160("160kbps", "160k"),
    CBR_192("192kbps", "192k"),
    CBR_256("256kbps", "256k"),
    CBR_320("320kbps", "320k");
    
    private final String rawName;
    private final String rawValue;

    public static EnumEntries<VideoFormatBitrateType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Unlike AudioFormatBitrateType, the arguments follow field order: CBR_160 gets rawName
     * "160kbps" and rawValue "160k".
     */
    VideoFormatBitrateType(String rawName, String rawValue) {
        this.rawName = rawName;
        this.rawValue = rawValue;
    }

    public final String getRawName() {
        return this.rawName;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
