/*
 * Binds a ringtone file row: a ConstraintLayout root, a name text, a select image and an audio
 * icon. bind looks up audioName, btnSelect and iconAudio in that order and throws a
 * NullPointerException naming the first one missing. Otherwise it casts the root and builds the
 * binding, whose root field getRoot returns.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class ItemRingtoneFileInTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatImageView btnSelect;

    /**
     * iconAudio and btnSelect are both AppCompatImageView; bind keeps them apart by looking each
     * up under its own id.
     */
    @NonNull
    public final AppCompatImageView iconAudio;

    /**
     * icon and iconAudio share a type; keep the leading icon third.
     */
    public ItemRingtoneFileInTabBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatTextView audioName,
            @NonNull final AppCompatImageView btnSelect,
            @NonNull final AppCompatImageView iconAudio) {
        this.root = root;
        this.audioName = audioName;
        this.btnSelect = btnSelect;
        this.iconAudio = iconAudio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRingtoneFileInTabBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.audioName;
            AppCompatTextView audioName = ViewBindings.findChildViewById(rootView, id);
            if (audioName == null) {
                break missingId;
            }

            id = R.id.btnSelect;
            AppCompatImageView btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.iconAudio;
            AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
            if (iconAudio == null) {
                break missingId;
            }

            // The order here is root, name, select image, audio icon, matching the constructor's
            // parameters.
            return new ItemRingtoneFileInTabBinding(
                    (ConstraintLayout) rootView,
                    audioName,
                    btnSelect,
                    iconAudio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
