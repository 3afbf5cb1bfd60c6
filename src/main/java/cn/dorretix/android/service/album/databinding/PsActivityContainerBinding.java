/*
 * Binds the ps_activity_container layout. Inflation creates the view tree, and bind checks that
 * the fragment_container child exists before wrapping the views in a holder with final fields. The
 * root RelativeLayout is exposed twice, through getRoot and as supportContainer, because bind
 * casts the same root view for both. Callers reach views through the public fields instead of
 * repeating lookups.
 */
package cn.dorretix.android.service.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.album.R;

public final class PsActivityContainerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final RelativeLayout supportContainer;

    private PsActivityContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout supportContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.supportContainer = supportContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while false defers
        // attaching, so attachment happens once below and only when requested.
        View root = inflater.inflate(R.layout.ps_activity_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsActivityContainerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // This is a labeled block. A failed lookup breaks out with id still holding the missing
        // view's id, so the error below names that resource.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // supportContainer is the root itself, so no lookup is needed. A root of another type
            // fails here with ClassCastException.
            RelativeLayout supportContainer = (RelativeLayout) rootView;

            return new PsActivityContainerBinding((RelativeLayout) rootView, fragmentContainer,
                    supportContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
