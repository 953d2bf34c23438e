/*
 * A zero-argument callback that, each time it is invoked, sets the stored HomeFragment's tool type
 * to MIXER.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class HomeFragmentSetupListener6(val homeFragment: HomeFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        homeFragment.toolType = ToolType.MIXER
    }
}
