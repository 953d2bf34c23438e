/*
 * Turns the selected theme radio button into an AppCompat night mode, applies it to the whole app
 * and saves it in the fragment's preferences.
 */
package app.ui.setup

import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen.ModeSelectFragment

class ModeSelectListener(val fragment: ModeSelectFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The ids are compared in order against the current binding, which must not be null or the
        // !! throws. An unknown id falls back to following the system setting.
        val mode = when (checkedId) {
            fragment.binding!!.rabNightMode.id -> AppCompatDelegate.MODE_NIGHT_YES
            fragment.binding!!.rabLightMode.id -> AppCompatDelegate.MODE_NIGHT_NO
            fragment.binding!!.rabFollowSystem.id -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // Applied at once, and also stored as modeTheme.
        AppCompatDelegate.setDefaultNightMode(mode)
        fragment.appPreference.value.modeTheme = mode
    }
}
