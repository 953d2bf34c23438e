/*
 * Holds typed references to the seven child views of a contact row, but keeps no root field.
 * getRoot finds the row at call time as the parent of contactName. There is no bind or inflate, so
 * the constructor, given views the caller has already found, is the only way in.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.ProgressView;

/**
 * Binding for {@code layout/item_contact_set_manager.xml}.
 */
public final class ItemContactSetManagerBinding implements ViewBinding {
    /**
     * Also the anchor getRoot uses to reach the row, so it must stay a direct child of that row.
     */
    @NonNull
    public final AppCompatTextView contactName;

    @NonNull
    public final AppCompatImageView iconAudio;

    @NonNull
    public final AppCompatImageView iconNext;

    @NonNull
    public final AppCompatTextView lblDefault;

    @NonNull
    public final LottieAnimationView lottiePlayIndicator;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final AppCompatTextView ringtoneName;

    /**
     * Takes only child views; nothing ties them to one row except the caller passing views from
     * the same tree.
     */
    public ItemContactSetManagerBinding(
            @NonNull AppCompatTextView contactName,
            @NonNull AppCompatImageView iconAudio,
            @NonNull AppCompatImageView iconNext,
            @NonNull AppCompatTextView lblDefault,
            @NonNull LottieAnimationView lottiePlayIndicator,
            @NonNull ProgressView progressView,
            @NonNull AppCompatTextView ringtoneName) {
        this.contactName = contactName;
        this.iconAudio = iconAudio;
        this.iconNext = iconNext;
        this.lblDefault = lblDefault;
        this.lottiePlayIndicator = lottiePlayIndicator;
        this.progressView = progressView;
        this.ringtoneName = ringtoneName;
    }

    /**
     * Returns null if contactName has no parent. The cast throws ClassCastException if that parent
     * is not a View.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Callers build this binding from the row's children only; the row is their parent.
        return (View) contactName.getParent();
    }
}
