package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class SoundActionViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat layout;

    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * The two image view parameters are accepted but not stored. Only the root, the two text views
     * and the linear layout are kept, and the text views arrive fourth and sixth.
     */
    public SoundActionViewBinding(
            @NonNull View view,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = view;
        this.textView = appCompatTextView;
        this.layout = linearLayoutCompat;
        this.secondTextView = appCompatTextView2;
    }
}
