/*
 * Binds a merge layout of sound controls into a caller-owned parent: minus and plus buttons, a
 * guide label, a time label and a linear container. inflate attaches the children to parent and
 * binds against it, so parent becomes the root. bind looks up five ids in a fixed order and throws
 * a NullPointerException naming the first absent one. Because the root is kept as a plain View,
 * any parent type works.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class SoundActionViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat lnlSoundAction;

    /**
     * Holds whatever view bind received; after inflate, this is the parent passed in.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView timeSound;

    @NonNull
    public final AppCompatTextView lblGuide;

    @NonNull
    public final AppCompatImageView btnSubtract;

    @NonNull
    public final AppCompatImageView btnPlus;

    /**
     * The two image views are the minus and plus buttons; the text views arrive fourth and sixth.
     */
    public SoundActionViewBinding(
            @NonNull View view,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull AppCompatTextView appCompatTextView2) {
        // Assignment order differs from parameter order, and only positions matter. Reordering
        // these lines is harmless, but reordering the parameters is not.
        this.rootView = view;
        this.lblGuide = appCompatTextView;
        this.lnlSoundAction = linearLayoutCompat;
        this.timeSound = appCompatTextView2;
        this.btnSubtract = appCompatImageView;
        this.btnPlus = appCompatImageView2;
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
    public static SoundActionViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout has no root element of its own, so a parent is required to receive its
        // children.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the children rather than returning a new root, which is why bind receives
        // parent.
        inflater.inflate(R.layout.sound_action_view, parent);
        return bind(parent);
    }

    @NonNull
    public static SoundActionViewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Lookups run btnSubtract, btnPlus, lblGuide, lnlSoundAction, timeSound. With lblGuide and
        // timeSound both missing, the block exits at lblGuide and only that id is reported.
        missingId: {
            id = R.id.btnSubtract;
            AppCompatImageView btnSubtract = ViewBindings.findChildViewById(rootView, id);
            if (btnSubtract == null) {
                break missingId;
            }

            id = R.id.btnPlus;
            AppCompatImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnPlus == null) {
                break missingId;
            }

            id = R.id.lblGuide;
            AppCompatTextView lblGuide = ViewBindings.findChildViewById(rootView, id);
            if (lblGuide == null) {
                break missingId;
            }

            id = R.id.lnlSoundAction;
            LinearLayoutCompat lnlSoundAction = ViewBindings.findChildViewById(rootView, id);
            if (lnlSoundAction == null) {
                break missingId;
            }

            id = R.id.timeSound;
            AppCompatTextView timeSound = ViewBindings.findChildViewById(rootView, id);
            if (timeSound == null) {
                break missingId;
            }

            // Passing the five children in lookup order lines each one up with its constructor
            // slot, after rootView.
            return new SoundActionViewBinding(
                    rootView,
                    btnSubtract,
                    btnPlus,
                    lblGuide,
                    lnlSoundAction,
                    timeSound);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
