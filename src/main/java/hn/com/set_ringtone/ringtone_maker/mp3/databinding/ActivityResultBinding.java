/*
 * Binds the result screen: a RecyclerView plus two included layouts, each wrapped in its own
 * binding class. bind finds the RecyclerView, then the included resultOneFile view, then the
 * toolbar view. It passes each included view to that layout's own bind, so the fields hold nested
 * bindings rather than raw views. A missing view ends the walk with a NullPointerException naming
 * its id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class ActivityResultBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    /**
     * Nested binding built from the included view with id resultOneFile.
     */
    public final LayoutResultOneFileBinding resultOneFile;
    /**
     * Nested binding for the view found under R.id.toolbar; the field name differs from the id.
     */
    public final LayoutToolbarResultBinding toolbarResult;

    public ActivityResultBinding(
            ConstraintLayout rootView,
            RecyclerView recyclerView,
            LayoutResultOneFileBinding resultOneFile,
            LayoutToolbarResultBinding toolbarResult
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.resultOneFile = resultOneFile;
        this.toolbarResult = toolbarResult;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_result, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.resultOneFile;
            View resultOneFileView = ViewBindings.findChildViewById(rootView, id);
            if (resultOneFileView == null) {
                break missingId;
            }
            // Runs before the toolbar lookup, so anything thrown by the nested bind surfaces
            // before the toolbar id is checked.
            LayoutResultOneFileBinding resultOneFile = LayoutResultOneFileBinding.bind(resultOneFileView);

            id = R.id.toolbar;
            View toolbarResultView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarResultView == null) {
                break missingId;
            }
            // The break on a null toolbar view comes first, so this nested bind never receives
            // null.
            LayoutToolbarResultBinding toolbarResult = LayoutToolbarResultBinding.bind(toolbarResultView);

            // The ConstraintLayout cast runs last, only once all three lookups and both nested
            // binds have succeeded.
            return new ActivityResultBinding(
                    (ConstraintLayout) rootView,
                    recyclerView,
                    resultOneFile,
                    toolbarResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
