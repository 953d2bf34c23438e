package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the merge style dialog. Unlike the list-based merge dialogs, it offers its choices
 * through a RadioGroup, with the container as root.
 */
public final class DialogMergeStyleBinding implements ViewBinding {
    public final LinearLayoutCompat container;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final RadioGroup styleGroup;

    public DialogMergeStyleBinding(LinearLayoutCompat container, AppCompatImageView iconView, AppCompatTextView titleText, RadioGroup styleGroup) {
        this.container = container;
        this.iconView = iconView;
        this.titleText = titleText;
        this.styleGroup = styleGroup;
    }

    public LinearLayoutCompat getRoot() {
        return container;
    }
}
