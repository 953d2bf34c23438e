/*
 * Binds a folder dialog holding a close image button and a RecyclerView under a LinearLayoutCompat
 * root. It offers only bind, so the caller inflates the layout. bind looks up btnClose then
 * recyclerView, and a missing one throws a NullPointerException naming its id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class DialogFolderVideoBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatImageView btnClose;
    public final RecyclerView recyclerView;

    public DialogFolderVideoBinding(LinearLayoutCompat rootView, AppCompatImageView btnClose, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.recyclerView = recyclerView;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFolderVideoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // A missing btnClose is reported even if recyclerView is also missing, because it is
        // checked first.
        missingId: {
            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast requires a LinearLayoutCompat at the top of the layout.
            return new DialogFolderVideoBinding(
                    (LinearLayoutCompat) rootView,
                    btnClose,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
