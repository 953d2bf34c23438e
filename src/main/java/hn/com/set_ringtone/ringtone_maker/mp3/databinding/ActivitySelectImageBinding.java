/*
 * Binds the image selection screen: a StateFrameLayout root holding an image, title and subtitle
 * texts, a RecyclerView, and three text buttons for back, next and video selection. inflate builds
 * the layout without a parent and calls bind. bind looks up the seven children in the order the
 * fields are declared and throws a NullPointerException naming the first id it cannot find. Every
 * check runs before the constructor, so a binding is created only when all seven views exist.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

public final class ActivitySelectImageBinding implements ViewBinding {
    /**
     * Private root; getRoot returns it typed as StateFrameLayout.
     */
    private final StateFrameLayout rootView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final RecyclerView recyclerView;
    /**
     * btnBack, btnNext and btnSelectVideo are text views, not Button instances, and bind assigns
     * them with that type.
     */
    public final AppCompatTextView btnBack;
    public final AppCompatTextView btnNext;
    public final AppCompatTextView btnSelectVideo;

    public ActivitySelectImageBinding(
            StateFrameLayout rootView,
            AppCompatImageView imageView,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            RecyclerView recyclerView,
            AppCompatTextView btnBack,
            AppCompatTextView btnNext,
            AppCompatTextView btnSelectVideo
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnSelectVideo = btnSelectVideo;
    }

    public StateFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root has no parent layout params until the caller
        // attaches it.
        View root = inflater.inflate(R.layout.activity_select_image, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivitySelectImageBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // A null lookup breaks out and skips the rest. For a layout lacking both subtitleText and
        // btnNext, only subtitleText is reported, because it is checked first.
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.btnBack;
            // The generic lookup is cast to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException instead of the missing-view error.
            AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnNext;
            AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnSelectVideo;
            AppCompatTextView btnSelectVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectVideo == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a StateFrameLayout.
            return new ActivitySelectImageBinding(
                    (StateFrameLayout) rootView,
                    imageView,
                    titleText,
                    subtitleText,
                    recyclerView,
                    btnBack,
                    btnNext,
                    btnSelectVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
