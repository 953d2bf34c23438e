package hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen

/**
 * Kind of a mode onboarding page: a tutorial page or the page where the mode is chosen.
 */
enum class ModeType {
    TUTORIAL,
    SETTING
}
