/*
 * Holds typed references to the views of the mine_dialog_milestone_memory_points_explain layout, a
 * FrameLayout root with one button, three indicator images and three titles. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind can also be
 * called on a tree inflated elsewhere. It finds every required child by id and throws if any is
 * absent; otherwise it wraps them in one instance whose final fields give direct access without
 * further lookups.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

/**
 * This class holds a reference to the views in R.layout.mine_dialog_milestone_memory_points_explain
 * Use {@link #getRoot()} to get access to the root view.
 */
public final class MineDialogMilestoneMemoryPointsExplainBinding implements ViewBinding {
    /**
     * Private and read through getRoot. bind casts whatever root it gets to FrameLayout, so the
     * layout's root element has to be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnKnown;

    @NonNull
    public final ImageView ivIndicator1;

    @NonNull
    public final ImageView ivIndicator2;

    @NonNull
    public final ImageView ivIndicator3;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    /**
     * Private, so an instance can only come from bind after every view has been found; each field
     * is assigned once here.
     */
    private MineDialogMilestoneMemoryPointsExplainBinding(@NonNull FrameLayout rootView,
                                                          @NonNull Button btnKnown,
                                                          @NonNull ImageView ivIndicator1,
                                                          @NonNull ImageView ivIndicator2,
                                                          @NonNull ImageView ivIndicator3,
                                                          @NonNull TextView tvTitle1,
                                                          @NonNull TextView tvTitle2,
                                                          @NonNull TextView tvTitle3) {
        this.rootView = rootView;
        this.btnKnown = btnKnown;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.ivIndicator3 = ivIndicator3;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogMilestoneMemoryPointsExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogMilestoneMemoryPointsExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true, LayoutInflater returns the parent rather
        // than the inflated root, and bind would then search the wrong tree. The parent is still
        // passed so the root's layout params are generated from it.
        View root = inflater.inflate(R.layout.mine_dialog_milestone_memory_points_explain, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so a true attachToParent needs a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogMilestoneMemoryPointsExplainBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so breaking out of this labeled block leaves it
        // naming the first missing view. If ivIndicator2 and tvTitle3 are both absent, the lookups
        // stop at ivIndicator2 and that is the one reported.
        missingId: {
            id = R.id.btnKnown;
            Button btnKnown = ViewBindings.findChildViewById(rootView, id);
            if (btnKnown == null) {
                break missingId;
            }

            id = R.id.ivIndicator1;
            ImageView ivIndicator1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator1 == null) {
                break missingId;
            }

            id = R.id.ivIndicator2;
            ImageView ivIndicator2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator2 == null) {
                break missingId;
            }

            id = R.id.ivIndicator3;
            ImageView ivIndicator3 = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator3 == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tvTitle3;
            TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new MineDialogMilestoneMemoryPointsExplainBinding((FrameLayout) rootView, btnKnown,
                    ivIndicator1, ivIndicator2, ivIndicator3, tvTitle1, tvTitle2, tvTitle3);
        }
        // getResourceName gives the package:type/entry form, so a missing tvTitle1 yields a
        // message ending in :id/tvTitle1 after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
