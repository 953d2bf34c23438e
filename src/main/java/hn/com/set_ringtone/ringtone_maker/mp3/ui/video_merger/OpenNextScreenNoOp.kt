/*
 * A no-argument function object whose invocation has no effect.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

object OpenNextScreenNoOp : () -> Unit {
  override operator fun invoke() {}
}
