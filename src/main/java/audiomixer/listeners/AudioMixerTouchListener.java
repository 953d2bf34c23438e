/*
 * Passes every touch event on a view to the audio mixer view, then returns false so the view's own
 * touch handling still runs.
 */
package audiomixer.listeners;

import android.view.MotionEvent;
import android.view.View;

import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer.AudioMixerView;

public final class AudioMixerTouchListener implements View.OnTouchListener {
  public final AudioMixerView mixer;

  public AudioMixerTouchListener(final AudioMixerView mixer) {
    this.mixer = mixer;
  }

  @Override
  public final boolean onTouch(final View view, final MotionEvent event) {
    mixer.onViewTouch(view, event);
    return false;
  }
}
