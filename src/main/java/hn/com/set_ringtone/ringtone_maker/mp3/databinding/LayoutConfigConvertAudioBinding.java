/*
 * Binds the audio format panel: a ConstraintLayout root with seven format text views and a convert
 * text view, all public. bind checks ten ids in a fixed order: the eight kept views plus
 * llAudioFormat and txtFormat, which must exist but are not stored. Each level updates id before
 * its lookup, so the one throw at the end names the first view found missing. There is no inflate,
 * so callers supply a root they inflated themselves.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class LayoutConfigConvertAudioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView btnAAC;
    @NonNull
    public final AppCompatTextView btnAC3;
    @NonNull
    public final AppCompatTextView btnConvert;
    @NonNull
    public final AppCompatTextView btnFLAC;
    @NonNull
    public final AppCompatTextView btnMP3;
    @NonNull
    public final AppCompatTextView btnOGG;
    @NonNull
    public final AppCompatTextView btnWAV;
    @NonNull
    public final AppCompatTextView btnWMA;

    /**
     * All eight text view parameters share one type, so only position ties each to its field. The
     * order is AAC, AC3, Convert, FLAC, MP3, OGG, WAV, WMA, after the root.
     */
    public LayoutConfigConvertAudioBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatTextView btnAAC, @NonNull final AppCompatTextView btnAC3, @NonNull final AppCompatTextView btnConvert, @NonNull final AppCompatTextView btnFLAC, @NonNull final AppCompatTextView btnMP3, @NonNull final AppCompatTextView btnOGG, @NonNull final AppCompatTextView btnWAV, @NonNull final AppCompatTextView btnWMA) {
        this.root = root;
        this.btnAAC = btnAAC;
        this.btnAC3 = btnAC3;
        this.btnConvert = btnConvert;
        this.btnFLAC = btnFLAC;
        this.btnMP3 = btnMP3;
        this.btnOGG = btnOGG;
        this.btnWAV = btnWAV;
        this.btnWMA = btnWMA;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutConfigConvertAudioBinding bind(@NonNull final View root) {
        int id = R.id.btnAAC;
        final AppCompatTextView btnAAC = ViewBindings.findChildViewById(root, id);
        if (btnAAC != null) {
            id = R.id.btnAC3;
            final AppCompatTextView btnAC3 = ViewBindings.findChildViewById(root, id);
            if (btnAC3 != null) {
                id = R.id.btnConvert;
                final AppCompatTextView btnConvert = ViewBindings.findChildViewById(root, id);
                if (btnConvert != null) {
                    id = R.id.btnFLAC;
                    final AppCompatTextView btnFLAC = ViewBindings.findChildViewById(root, id);
                    if (btnFLAC != null) {
                        id = R.id.btnMP3;
                        final AppCompatTextView btnMP3 = ViewBindings.findChildViewById(root, id);
                        if (btnMP3 != null) {
                            id = R.id.btnOGG;
                            final AppCompatTextView btnOGG = ViewBindings.findChildViewById(root, id);
                            if (btnOGG != null) {
                                id = R.id.btnWAV;
                                final AppCompatTextView btnWAV = ViewBindings.findChildViewById(root, id);
                                if (btnWAV != null) {
                                    id = R.id.btnWMA;
                                    final AppCompatTextView btnWMA = ViewBindings.findChildViewById(root, id);
                                    if (btnWMA != null) {
                                        // These two lookups only confirm that the views are
                                        // present; the views are not kept, so the binding offers
                                        // no handle to them.
                                        id = R.id.llAudioFormat;
                                        if (ViewBindings.findChildViewById(root, id) != null) {
                                            id = R.id.txtFormat;
                                            if (ViewBindings.findChildViewById(root, id) != null) {
                                                // Arguments must follow the constructor order, root
                                                // first; a root that is not a ConstraintLayout
                                                // throws ClassCastException here.
                                                return new LayoutConfigConvertAudioBinding((ConstraintLayout) root,
                                                        btnAAC, btnAC3, btnConvert, btnFLAC, btnMP3,
                                                        btnOGG, btnWAV, btnWMA);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached from any failed level. For example, if all eight buttons and
        // llAudioFormat are found but txtFormat is missing, id is left at R.id.txtFormat.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
