/*
 * Gives typed access to the views of the map_dialog_map_menu layout. inflate builds the view tree
 * and hands its root to bind. bind looks up five child views by id and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. The fields hold the same view instances
 * that sit in the tree, so changes made through them act on the live views.
 */
package cn.dorretix.android.service.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.map.R;

public final class MapDialogMapMenuBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns this same instance on every call.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View cancelSpace;

    @NonNull
    public final View gdSpace;

    @NonNull
    public final TextView tvBaiDuMap;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvGaoDeMap;

    private MapDialogMapMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View cancelSpace,
            @NonNull View gdSpace, @NonNull TextView tvBaiDuMap, @NonNull TextView tvCancel,
            @NonNull TextView tvGaoDeMap) {
        this.rootView = rootView;
        this.cancelSpace = cancelSpace;
        this.gdSpace = gdSpace;
        this.tvBaiDuMap = tvBaiDuMap;
        this.tvCancel = tvCancel;
        this.tvGaoDeMap = tvGaoDeMap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapDialogMapMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root,
        // and nothing is attached, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapDialogMapMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens in the next step, so with attachToParent true the parent must be
        // non-null or addView fails.
        View root = inflater.inflate(R.layout.map_dialog_map_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapDialogMapMenuBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run in order, and the first null breaks out with id still set to that view's id.
        // Only the first missing view is named, even when several are absent.
        missingId: {
            id = R.id.cancelSpace;
            View cancelSpace = ViewBindings.findChildViewById(rootView, id);
            if (cancelSpace == null) {
                break missingId;
            }

            id = R.id.gdSpace;
            View gdSpace = ViewBindings.findChildViewById(rootView, id);
            if (gdSpace == null) {
                break missingId;
            }

            id = R.id.tvBaiDuMap;
            TextView tvBaiDuMap = ViewBindings.findChildViewById(rootView, id);
            if (tvBaiDuMap == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvGaoDeMap;
            TextView tvGaoDeMap = ViewBindings.findChildViewById(rootView, id);
            if (tvGaoDeMap == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. A root of any other type than
            // ConstraintLayout throws ClassCastException here.
            return new MapDialogMapMenuBinding((ConstraintLayout) rootView, cancelSpace,
                    gdSpace, tvBaiDuMap, tvCancel, tvGaoDeMap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
