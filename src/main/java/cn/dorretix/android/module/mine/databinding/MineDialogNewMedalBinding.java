/*
 * Collects the views of the mine_dialog_new_medal layout under a LinearLayout root: a button, an
 * image button, three image views, a RecyclerView and two texts. Callers get an instance through
 * inflate, which builds the tree and delegates to bind, or by calling bind on an existing tree.
 * bind resolves all eight ids in a fixed order and fails on the first one missing. It sets no
 * adapter or layout manager on rvMedals; that is left to whoever holds the binding.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

/**
 * This class holds a reference to the views in R.layout.mine_dialog_new_medal
 * Use {@link #getRoot()} to get access to the root view.
 */
public final class MineDialogNewMedalBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot as LinearLayout, the type bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDetail;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final ImageView ivStartRight;

    @NonNull
    public final ImageView ivTitleStarLeft;

    @NonNull
    public final ImageView ivTitleStarRight;

    @NonNull
    public final RecyclerView rvMedals;

    @NonNull
    public final TextView tvTipBottom;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is its only caller, and it passes views already checked to be non-null.
     */
    private MineDialogNewMedalBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetail,
                                      @NonNull ImageButton ibClose, @NonNull ImageView ivStartRight,
                                      @NonNull ImageView ivTitleStarLeft, @NonNull ImageView ivTitleStarRight,
                                      @NonNull RecyclerView rvMedals, @NonNull TextView tvTipBottom,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDetail = btnDetail;
        this.ibClose = ibClose;
        this.ivStartRight = ivStartRight;
        this.ivTitleStarLeft = ivTitleStarLeft;
        this.ivTitleStarRight = ivTitleStarRight;
        this.rvMedals = rvMedals;
        this.tvTipBottom = tvTipBottom;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogNewMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogNewMedalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Inflating with attachToRoot true
        // would hand back the parent and break the bind call below.
        View root = inflater.inflate(R.layout.mine_dialog_new_medal, parent, false);
        if (attachToParent) {
            // The attach is done by hand, so passing true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogNewMedalBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which id is reported: if ibClose and rvMedals are both missing,
        // the block is left at ibClose and rvMedals is not checked.
        missingId: {
            id = R.id.btnDetail;
            Button btnDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail == null) {
                break missingId;
            }

            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.ivStartRight;
            ImageView ivStartRight = ViewBindings.findChildViewById(rootView, id);
            if (ivStartRight == null) {
                break missingId;
            }

            id = R.id.ivTitleStarLeft;
            ImageView ivTitleStarLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleStarLeft == null) {
                break missingId;
            }

            id = R.id.ivTitleStarRight;
            ImageView ivTitleStarRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleStarRight == null) {
                break missingId;
            }

            id = R.id.rvMedals;
            // The local's type makes the result a RecyclerView; a different view class under
            // rvMedals fails with ClassCastException rather than reaching the missing-id path.
            RecyclerView rvMedals = ViewBindings.findChildViewById(rootView, id);
            if (rvMedals == null) {
                break missingId;
            }

            id = R.id.tvTipBottom;
            TextView tvTipBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvTipBottom == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new MineDialogNewMedalBinding((LinearLayout) rootView, btnDetail, ibClose, ivStartRight,
                    ivTitleStarLeft, ivTitleStarRight, rvMedals, tvTipBottom, tvTitle);
        }
        // Reached only through a break; id still holds the failed id, which is turned into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
