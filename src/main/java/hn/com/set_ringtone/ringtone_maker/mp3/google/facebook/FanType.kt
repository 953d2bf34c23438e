package hn.com.set_ringtone.ringtone_maker.mp3.google.facebook

/**
 * The Audience Network native formats the app shows, each with its own placement.
 */
enum class FanType(val placementId: String) {
    Native("FAN_NATIVE_PLACEMENT_ID"),
    NativeBanner("FAN_NATIVE_BANNER_PLACEMENT_ID"),
    NativeBanner2("FAN_NATIVE_BANNER_2_PLACEMENT_ID"),
}
