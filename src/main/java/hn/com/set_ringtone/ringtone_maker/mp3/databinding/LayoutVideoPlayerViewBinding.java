package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class LayoutVideoPlayerViewBinding implements ViewBinding {
    @NonNull
    public final PlayerView videoView;

    @NonNull
    public final View rootView;

    /**
     * rootView and videoView arrive as separate arguments. Nothing here requires the player view
     * to sit inside the root.
     */
    public LayoutVideoPlayerViewBinding(@NonNull View view, @NonNull PlayerView playerView2) {
        this.rootView = view;
        this.videoView = playerView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code <merge>} layout straight into parent, which becomes the root.
     */
    @NonNull
    public static LayoutVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_video_player_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutVideoPlayerViewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.videoView;
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new LayoutVideoPlayerViewBinding(rootView, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
