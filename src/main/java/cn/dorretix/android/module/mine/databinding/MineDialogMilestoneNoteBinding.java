/*
 * Wraps the mine_dialog_milestone_note layout, a LinearLayout root holding a button and a note
 * text. After one inflate or bind call, callers reach both children through fields; inflate always
 * ends in bind, which does the lookups.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

/**
 * This class holds a reference to the views in R.layout.mine_dialog_milestone_note
 * Use {@link #getRoot()} to get access to the root view.
 */
public final class MineDialogMilestoneNoteBinding implements ViewBinding {
    /**
     * Exposed only through getRoot as a LinearLayout; bind casts the root it receives to that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnKnown;

    @NonNull
    public final TextView tvNote;

    private MineDialogMilestoneNoteBinding(@NonNull LinearLayout rootView, @NonNull Button btnKnown,
                                           @NonNull TextView tvNote) {
        this.rootView = rootView;
        this.btnKnown = btnKnown;
        this.tvNote = tvNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogMilestoneNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogMilestoneNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attachment is left to the next step. Inflating
        // with attachToRoot true would return the parent, and bind would then look up ids under
        // it.
        View root = inflater.inflate(R.layout.mine_dialog_milestone_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogMilestoneNoteBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btnKnown first, then tvNote; whatever id is held in id when the block is
        // exited is the one named in the exception.
        missingId: {
            id = R.id.btnKnown;
            Button btnKnown = ViewBindings.findChildViewById(rootView, id);
            if (btnKnown == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            // Both views were found; a root that is not a LinearLayout fails here with
            // ClassCastException.
            return new MineDialogMilestoneNoteBinding((LinearLayout) rootView, btnKnown, tvNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
