/*
 * Forwards long clicks on a view to the audio mixer view and returns true, so the long click
 * counts as handled.
 */
package audiomixer.listeners;

import android.view.View;

import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer.AudioMixerView;

public final class AudioMixerLongClickListener implements View.OnLongClickListener {
  public final AudioMixerView mixer;

  public AudioMixerLongClickListener(final AudioMixerView mixer) {
    this.mixer = mixer;
  }

  @Override
  public final boolean onLongClick(final View view) {
    mixer.onViewLongClick(view);
    return true;
  }
}
