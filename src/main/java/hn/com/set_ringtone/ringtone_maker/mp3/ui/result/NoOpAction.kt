/*
 * Action that does nothing and returns Unit, for callers needing a callback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

internal object NoOpAction : () -> Unit {
        override operator fun invoke() = Unit
    }
