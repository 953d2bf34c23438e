/*
 * When invoked, sets the cancel flag on the shared VideoAction instance.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import com.torsavia.videotomp3.VideoAction

class InitLibAction: () -> Unit {
    override fun invoke() {
        VideoAction.instance.setCancelFlag()
    }
}
