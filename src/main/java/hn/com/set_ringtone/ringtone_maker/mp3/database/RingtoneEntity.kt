package hn.com.set_ringtone.ringtone_maker.mp3.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RingtoneEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val contentUri: String,
    val name: String,
    val type: Int,
    val saveAt: Long
) {
    companion object {
        /**
         * Shared placeholder instance: its saveAt is read once, when the companion initializes.
         */
        @JvmField
        val EMPTY = RingtoneEntity(
            id = -111,
            contentUri = "",
            name = "",
            type = 0,
            saveAt = System.currentTimeMillis()
        )
    }
}
