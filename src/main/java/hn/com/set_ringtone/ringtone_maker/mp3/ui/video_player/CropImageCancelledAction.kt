/*
 * A no-op callback: cancelling the image crop changes nothing.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

object CropImageCancelledAction : () -> Unit {
    override fun invoke() = Unit
}
