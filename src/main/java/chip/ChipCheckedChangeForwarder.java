/*
 * Relays checked-state changes of a compound button to the listener in the chip's field k,
 * skipping the call when that field is null.
 */
package chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
  public final Chip chip;

  public ChipCheckedChangeForwarder(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (chip.k != null) {
      chip.k.onCheckedChanged(buttonView, isChecked);
    }
  }
}
