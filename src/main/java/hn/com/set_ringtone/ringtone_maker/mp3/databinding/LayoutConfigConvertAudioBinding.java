package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Audio convert panel with one button for each output format plus the convert action.
 */
public final class LayoutConfigConvertAudioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView aacButton;
    @NonNull
    public final AppCompatTextView ac3Button;
    @NonNull
    public final AppCompatTextView convertButton;
    @NonNull
    public final AppCompatTextView flacButton;
    @NonNull
    public final AppCompatTextView mp3Button;
    @NonNull
    public final AppCompatTextView oggButton;
    @NonNull
    public final AppCompatTextView wavButton;
    @NonNull
    public final AppCompatTextView wmaButton;

    public LayoutConfigConvertAudioBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatTextView aacButton, @NonNull final AppCompatTextView ac3Button, @NonNull final AppCompatTextView convertButton, @NonNull final AppCompatTextView flacButton, @NonNull final AppCompatTextView mp3Button, @NonNull final AppCompatTextView oggButton, @NonNull final AppCompatTextView wavButton, @NonNull final AppCompatTextView wmaButton) {
        this.root = root;
        this.aacButton = aacButton;
        this.ac3Button = ac3Button;
        this.convertButton = convertButton;
        this.flacButton = flacButton;
        this.mp3Button = mp3Button;
        this.oggButton = oggButton;
        this.wavButton = wavButton;
        this.wmaButton = wmaButton;
    }

    /**
     * Every lookup must return a view, or bind throws. The root must be a ConstraintLayout for the
     * cast on return.
     */
    @NonNull
    public static LayoutConfigConvertAudioBinding bind(@NonNull final View root) {
        // id is reassigned before each lookup, so the exception always names the first missing
        // view in this order.
        int id = R.id.btnAAC;
        final AppCompatTextView aacButton = ViewBindings.a(id, root);
        if (aacButton != null) {
            id = R.id.btnAC3;
            final AppCompatTextView ac3Button = ViewBindings.a(id, root);
            if (ac3Button != null) {
                id = R.id.btnConvert;
                final AppCompatTextView convertButton = ViewBindings.a(id, root);
                if (convertButton != null) {
                    id = R.id.btnFLAC;
                    final AppCompatTextView flacButton = ViewBindings.a(id, root);
                    if (flacButton != null) {
                        id = R.id.btnMP3;
                        final AppCompatTextView mp3Button = ViewBindings.a(id, root);
                        if (mp3Button != null) {
                            id = R.id.btnOGG;
                            final AppCompatTextView oggButton = ViewBindings.a(id, root);
                            if (oggButton != null) {
                                id = R.id.btnWAV;
                                final AppCompatTextView wavButton = ViewBindings.a(id, root);
                                if (wavButton != null) {
                                    id = R.id.btnWMA;
                                    final AppCompatTextView wmaButton = ViewBindings.a(id, root);
                                    if (wmaButton != null) {
                                        // llAudioFormat and txtFormat are only checked for
                                        // presence and are not stored. Removing either from the
                                        // layout still makes bind fail.
                                        id = R.id.llAudioFormat;
                                        if (ViewBindings.a(id, root) != null) {
                                            id = R.id.txtFormat;
                                            if (ViewBindings.a(id, root) != null) {
                                                return new LayoutConfigConvertAudioBinding((ConstraintLayout) root,
                                                        aacButton, ac3Button, convertButton, flacButton, mp3Button,
                                                        oggButton, wavButton, wmaButton);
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
        // Reached on the first null lookup; getResourceName turns the failing id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
