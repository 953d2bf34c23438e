/*
 * Receives MediaPlayer completion events; mode picks a switch branch, and both branches exit
 * without touching the player, so completion triggers no action.
 */
package app.compat2;

import android.media.MediaPlayer;

public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;

    public PreviewCompletionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
