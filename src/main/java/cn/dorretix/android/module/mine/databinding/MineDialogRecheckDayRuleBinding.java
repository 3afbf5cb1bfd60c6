/*
 * Holds the button and two text views of the mine_dialog_recheck_day_rule layout beneath its
 * ConstraintLayout root. inflate creates the view tree and delegates to bind. bind resolves
 * btnKnow, tvTip and tvTitle in that order and builds the holder only when all three exist.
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
 * This class holds a reference to the views in R.layout.mine_dialog_recheck_day_rule
 * Use {@link #getRoot()} to get access to the root view.
 */
public final class MineDialogRecheckDayRuleBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to it; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnKnow;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    private MineDialogRecheckDayRuleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnKnow,
                                            @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnKnow = btnKnow;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogRecheckDayRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogRecheckDayRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is left false so the returned view is the layout root that bind expects,
        // not the parent.
        View root = inflater.inflate(R.layout.mine_dialog_recheck_day_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogRecheckDayRuleBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so that after a break it names the missing view. A tree
        // lacking only tvTitle passes two checks and reports tvTitle.
        missingId: {
            id = R.id.btnKnow;
            Button btnKnow = ViewBindings.findChildViewById(rootView, id);
            if (btnKnow == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new MineDialogRecheckDayRuleBinding((ConstraintLayout) rootView, btnKnow, tvTip,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the resource name, for example one ending in
        // :id/tvTip when tvTip is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
