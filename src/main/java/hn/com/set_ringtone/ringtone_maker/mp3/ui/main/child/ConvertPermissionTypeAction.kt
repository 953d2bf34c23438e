/*
 * A no-argument callback that asks the fragment to request media permissions.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

internal class ConvertPermissionTypeAction(
  private val fragment: HomeFragment
) : () -> Unit {
  override fun invoke() {
    fragment.requestMediaPermissions()
  }
}
