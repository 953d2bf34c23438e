package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class ExportedTabViewBinding implements ViewBinding {
    public final AppCompatTextView rootText;
    public final AppCompatTextView tabText;

    public ExportedTabViewBinding(AppCompatTextView rootText, AppCompatTextView tabText) {
        this.rootText = rootText;
        this.tabText = tabText;
    }

    public AppCompatTextView getRoot() {
        return rootText;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params. A null root throws
     * NullPointerException, and the root TextView fills both rootText and tabText.
     */
    public static ExportedTabViewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.exported_tab_view, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatTextView tabText = (AppCompatTextView) root;
        return new ExportedTabViewBinding(tabText, tabText);
    }
}
