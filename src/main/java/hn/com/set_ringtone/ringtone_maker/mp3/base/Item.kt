package hn.com.set_ringtone.ringtone_maker.mp3.base

import java.util.UUID

interface Item {
    /** The row kind this item is drawn as. */
    val viewType: ViewType

    companion object {
        /**
         * Returns a random 36-character UUID string, so each call gives a new value.
         */
        fun randomUuid(): String {
            return UUID.randomUUID().toString()
        }
    }
}
