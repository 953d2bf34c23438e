/*
 * Relays scroll-state changes of a NumberPicker to its DialogTimePicker: a fling reports the
 * picker's value at that moment, and reaching idle makes the picker non-focusable through
 * PlatformApi.disableFocus.
 */
package app.compat2;

import androidx.annotation.NonNull;

import com.shawnlin.numberpicker.NumberPicker;

import app.platform.PlatformApi;
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.DialogTimePicker;

public final class TimePickerScrollListener implements NumberPicker.OnScrollListener {
    public final int position;
    @NonNull
    public final DialogTimePicker timePicker;

    public TimePickerScrollListener(@NonNull DialogTimePicker timePicker, int position) {
        this.position = position;
        this.timePicker = timePicker;
    }

    @Override
    public void onScrollStateChange(@NonNull NumberPicker view, int scrollState) {
        switch (scrollState) {
            case NumberPicker.OnScrollListener.SCROLL_STATE_FLING:
                // The old value is passed as a fixed 0, so onValueChanged receives 0 instead of
                // the previous value and only the new value is meaningful.
                this.timePicker.onValueChanged(view, 0, view.getValue());
                break;
            case NumberPicker.OnScrollListener.SCROLL_STATE_IDLE:
                PlatformApi.disableFocus(view);
                break;
        }
    }
}
