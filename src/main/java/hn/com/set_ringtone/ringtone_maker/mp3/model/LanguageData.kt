/*
 * Holds one language option's drawable icon, label text, value and optional content.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import androidx.annotation.DrawableRes

data class LanguageData(
    @DrawableRes val icon: Int,
    val text: String,
    val value: String,
    val content: String = ""
)
