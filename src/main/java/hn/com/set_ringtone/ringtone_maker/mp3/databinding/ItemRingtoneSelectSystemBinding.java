/*
 * Holds three text views of a row and derives the row itself on demand; there is no bind or
 * inflate, so callers pass in views they already found.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemRingtoneSelectSystemBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView selectAudioScreen;

    @NonNull
    public final AppCompatTextView selectOutputScreen;

    @NonNull
    public final AppCompatTextView title;

    /**
     * All three parameters are AppCompatTextView, so the compiler cannot catch swapped arguments;
     * the order is audio-screen text, output-screen text, title.
     */
    public ItemRingtoneSelectSystemBinding(
            @NonNull final AppCompatTextView selectAudioScreen,
            @NonNull final AppCompatTextView selectOutputScreen,
            @NonNull final AppCompatTextView title) {
        this.selectAudioScreen = selectAudioScreen;
        this.selectOutputScreen = selectOutputScreen;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Callers build this binding from the row's children only; the row is their parent.
        return (View) selectAudioScreen.getParent();
    }
}
