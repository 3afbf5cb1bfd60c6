/*
 * Gives typed access to the three children of the mine_dialog_milestone_pick_code layout, whose
 * root is a ConstraintLayout: one button and two text views. inflate builds the tree from the
 * layout resource and delegates to bind. bind checks all three ids and either returns a fully
 * populated instance or throws, so no field of an instance is null.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

/**
 * This class holds a reference to the views in R.layout.mine_dialog_milestone_pick_code
 * Use {@link #getRoot()} to get access to the root view.
 */
public final class MineDialogMilestonePickCodeBinding implements ViewBinding {
    /**
     * Returned by getRoot as ConstraintLayout; bind casts the supplied root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPickCode;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvTitle;

    private MineDialogMilestonePickCodeBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull Button btnPickCode, @NonNull TextView tvNote, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnPickCode = btnPickCode;
        this.tvNote = tvNote;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogMilestonePickCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogMilestonePickCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps LayoutInflater returning the inflated root, which is what bind needs;
        // attachment, if asked for, is done just below.
        View root = inflater.inflate(R.layout.mine_dialog_milestone_pick_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogMilestonePickCodeBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup, control jumps past the return to the exception. If tvNote and
        // tvTitle are both absent, id ends as R.id.tvNote because tvTitle is never looked up.
        missingId: {
            id = R.id.btnPickCode;
            Button btnPickCode = ViewBindings.findChildViewById(rootView, id);
            if (btnPickCode == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new MineDialogMilestonePickCodeBinding((ConstraintLayout) rootView, btnPickCode, tvNote,
                    tvTitle);
        }
        // Turns the numeric id into its package:id/name form, so the NullPointerException's text
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
