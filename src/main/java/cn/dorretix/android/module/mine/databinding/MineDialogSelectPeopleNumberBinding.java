/*
 * Wraps the mine_dialog_select_people_number layout: a ConstraintLayout root with a CommonPicker
 * and two text views, tvCancel and tvConfirm. inflate builds the tree from the layout and hands
 * its root to bind. bind resolves pickerNum, tvCancel and tvConfirm in that order and either
 * returns an instance holding all three or throws naming the first one missing.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.CommonPicker;
import cn.dorretix.android.module.mine.R;

/**
 * This class holds a reference to the views in R.layout.mine_dialog_select_people_number
 * Use {@link #getRoot()} to get access to the root view.
 */
public final class MineDialogSelectPeopleNumberBinding implements ViewBinding {
    /**
     * Kept private behind getRoot, typed to match the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Comes from the base UI widget package; bind requires the view under pickerNum to be a
     * CommonPicker or a subclass of it.
     */
    @NonNull
    public final CommonPicker pickerNum;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private MineDialogSelectPeopleNumberBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull CommonPicker pickerNum, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.pickerNum = pickerNum;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogSelectPeopleNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogSelectPeopleNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so bind receives the inflated root; the parent's only role here
        // is generating layout params.
        View root = inflater.inflate(R.layout.mine_dialog_select_people_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogSelectPeopleNumberBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all three failures a single exit, with id recording which lookup
        // failed.
        missingId: {
            id = R.id.pickerNum;
            // Assigning to a CommonPicker local casts the result, so a view of another class under
            // this id throws ClassCastException instead of reaching the missing-id message.
            CommonPicker pickerNum = ViewBindings.findChildViewById(rootView, id);
            if (pickerNum == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new MineDialogSelectPeopleNumberBinding((ConstraintLayout) rootView, pickerNum, tvCancel,
                    tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
