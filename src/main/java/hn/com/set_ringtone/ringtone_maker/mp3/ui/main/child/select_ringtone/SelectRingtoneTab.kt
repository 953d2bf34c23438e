package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.select_ringtone

/**
 * Pages of the ringtone picker, in tab order: device music, downloaded online ringtones, files
 * the app exported, and the system sounds.
 */
enum class SelectRingtoneTab(val title: String) {
    MUSIC_ON_DEVICE("Music on device"),
    DOWNLOADED("Downloaded"),
    EXPORTED("Exported"),
    SYSTEM("System")
}
