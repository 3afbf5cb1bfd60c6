/*
 * Binds the mine_dialog_sample_photo layout: a ConstraintLayout root with a button, a RecyclerView
 * and two indicator views. inflate builds the tree and passes it to bind. bind finds the four
 * children by id in a fixed order, then either returns a holder or throws an exception naming the
 * first absent child.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

/**
 * This class holds a reference to the views in R.layout.mine_dialog_sample_photo
 * Use {@link #getRoot()} to get access to the root view.
 */
public final class MineDialogSamplePhotoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root it receives to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btn;

    /**
     * Declared as plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View leftIndicator;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final View rightIndicator;

    private MineDialogSamplePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
                                         @NonNull View leftIndicator, @NonNull RecyclerView recycler,
                                         @NonNull View rightIndicator) {
        this.rootView = rootView;
        this.btn = btn;
        this.leftIndicator = leftIndicator;
        this.recycler = recycler;
        this.rightIndicator = rightIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogSamplePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached root with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogSamplePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. Passing true here would make
        // inflate return the parent, so attaching is done separately below.
        View root = inflater.inflate(R.layout.mine_dialog_sample_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogSamplePhotoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves its id in id before breaking out. With btn present but
        // leftIndicator absent, the message names leftIndicator and recycler is never looked up.
        missingId: {
            id = R.id.btn;
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.leftIndicator;
            // No cast beyond View happens here, unlike the recycler lookup, whose local type
            // requires a RecyclerView.
            View leftIndicator = ViewBindings.findChildViewById(rootView, id);
            if (leftIndicator == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rightIndicator;
            View rightIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rightIndicator == null) {
                break missingId;
            }

            return new MineDialogSamplePhotoBinding((ConstraintLayout) rootView, btn, leftIndicator,
                    recycler, rightIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
