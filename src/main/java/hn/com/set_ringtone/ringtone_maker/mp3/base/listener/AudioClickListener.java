/*
 * Receives AudioFile events: an item click, a selection, an ActionAudioType action and a long
 * click. The position comes second in onAudioItemClick but first in onAudioLongClick.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.listener;

import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType;
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile;

public interface AudioClickListener {
    void onAudioItemClick(AudioFile audioFile, int position);
    void onAudioSelected(AudioFile audioFile);
    void onAudioAction(AudioFile audioFile, ActionAudioType actionAudioType);
    void onAudioLongClick(int pos, AudioFile audioFile);
}
