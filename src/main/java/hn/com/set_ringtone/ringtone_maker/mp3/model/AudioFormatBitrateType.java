/*
 * Seven audio bitrate presets from 96 to 320 kbit/s, each pairing a readable label with a compact
 * k-suffixed value.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioFormatBitrateType {
    BT_96("96kb/s", "96k"),
    BT_112("112kb/s", "112k"),
    BT_128("128kb/s", "128k"),
    BT_160("160kb/s", "160k"),
    BT_192("192kb/s", "192k"),
    BT_256("256kb/s", "256k"),
    BT_320("320kb/s", "320k");
    
    private final String bitrate;
    private final String rawName;

    public static EnumEntries<AudioFormatBitrateType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Parameter order is (rawName, bitrate), the reverse of the field declarations: BT_128 gets
     * rawName "128kb/s" and bitrate "128k".
     */
    AudioFormatBitrateType(String rawName, String bitrate) {
        this.rawName = rawName;
        this.bitrate = bitrate;
    }

    public final String getRawName() {
        return this.rawName;
    }

    /**
     * Returns the compact form, such as "192k" for BT_192, in the k-suffix notation ffmpeg uses
     * for bitrates.
     */
    public final String getBitrate() {
        return this.bitrate;
    }
}
