package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

/**
 * The states a [StateFrameLayout] can show.
 */
object StateLayout {
    enum class State {
        CONTENT,
        LOADING
    }
}
