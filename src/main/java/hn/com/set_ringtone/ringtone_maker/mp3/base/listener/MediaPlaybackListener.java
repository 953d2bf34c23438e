/*
 * Receives playback progress as a float and a completion signal.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.listener;

public interface MediaPlaybackListener {
    void onProgressChanged(float progress);
    void onPlaybackCompleted();
}
