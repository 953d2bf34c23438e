/*
 * A no-argument callback that does nothing when invoked.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

internal object OpenNextScreenNoOp : () -> Unit {
  override fun invoke() {

  }
}
