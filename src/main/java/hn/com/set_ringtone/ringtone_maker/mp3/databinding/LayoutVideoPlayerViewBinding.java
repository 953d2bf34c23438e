package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoPlayerViewBinding implements ViewBinding {
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final View rootView;

    /**
     * rootView and playerView arrive as separate arguments. Nothing here requires the player view
     * to sit inside the root.
     */
    public LayoutVideoPlayerViewBinding(@NonNull View view, @NonNull PlayerView playerView2) {
        this.rootView = view;
        this.playerView = playerView2;
    }
}
