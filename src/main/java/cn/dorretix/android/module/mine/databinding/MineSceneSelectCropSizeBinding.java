/*
 * Collects the views of the mine_scene_select_crop_size layout under a ConstraintLayout root: six
 * FlexboxLayouts, six TextViews, an EditText, a Button, an ImageButton, a LinearLayout, a
 * StateView, a ViewAnimator and an included toolbar. inflate builds the tree and hands it to bind,
 * which finds nineteen views by id in field order and constructs the object only when all are
 * present. The toolbar's view is wrapped in its own BaseToolbarWhiteBinding, so callers reach its
 * children through that nested binding. Any missing view ends bind with a NullPointerException
 * naming the id.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.mine.R;

import com.google.android.flexbox.FlexboxLayout;

public final class MineSceneSelectCropSizeBinding implements ViewBinding {
    /**
     * Root returned by getRoot as a ConstraintLayout; bind casts the inflated root to that type,
     * so a different root element fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSearchCancel;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FlexboxLayout flAvatarSize1;

    @NonNull
    public final FlexboxLayout flAvatarSize2;

    @NonNull
    public final FlexboxLayout flIDSize;

    @NonNull
    public final FlexboxLayout flMarriageSize;

    @NonNull
    public final FlexboxLayout flSearchResult;

    @NonNull
    public final FlexboxLayout flVisaSize;

    @NonNull
    public final ImageButton ibClear;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final StateView statSearch;

    /**
     * Holds the nested binding of the included toolbar, not a View; the toolbar's root view is
     * reached through that binding's getRoot, which every ViewBinding provides.
     */
    @NonNull
    public final BaseToolbarWhiteBinding toolbar;

    @NonNull
    public final TextView tvAvatarSize1;

    @NonNull
    public final TextView tvAvatarSize2;

    @NonNull
    public final TextView tvMarriageTitle;

    @NonNull
    public final TextView tvSearchTip;

    @NonNull
    public final TextView tvTitleID;

    @NonNull
    public final TextView tvTitleVisa;

    @NonNull
    public final ViewAnimator vmSizes;

    /**
     * Private: instances come only from bind, so every field is non-null once built.
     */
    private MineSceneSelectCropSizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSearchCancel, @NonNull EditText etSearch,
            @NonNull FlexboxLayout flAvatarSize1, @NonNull FlexboxLayout flAvatarSize2,
            @NonNull FlexboxLayout flIDSize, @NonNull FlexboxLayout flMarriageSize,
            @NonNull FlexboxLayout flSearchResult, @NonNull FlexboxLayout flVisaSize,
            @NonNull ImageButton ibClear, @NonNull LinearLayout llSearch,
            @NonNull StateView statSearch, @NonNull BaseToolbarWhiteBinding toolbar,
            @NonNull TextView tvAvatarSize1, @NonNull TextView tvAvatarSize2,
            @NonNull TextView tvMarriageTitle, @NonNull TextView tvSearchTip,
            @NonNull TextView tvTitleID, @NonNull TextView tvTitleVisa,
            @NonNull ViewAnimator vmSizes) {
        this.rootView = rootView;
        this.btnSearchCancel = btnSearchCancel;
        this.etSearch = etSearch;
        this.flAvatarSize1 = flAvatarSize1;
        this.flAvatarSize2 = flAvatarSize2;
        this.flIDSize = flIDSize;
        this.flMarriageSize = flMarriageSize;
        this.flSearchResult = flSearchResult;
        this.flVisaSize = flVisaSize;
        this.ibClear = ibClear;
        this.llSearch = llSearch;
        this.statSearch = statSearch;
        this.toolbar = toolbar;
        this.tvAvatarSize1 = tvAvatarSize1;
        this.tvAvatarSize2 = tvAvatarSize2;
        this.tvMarriageTitle = tvMarriageTitle;
        this.tvSearchTip = tvSearchTip;
        this.tvTitleID = tvTitleID;
        this.tvTitleVisa = tvTitleVisa;
        this.vmSizes = vmSizes;
    }

    /**
     * Covariant override of ViewBinding.getRoot, so callers get a ConstraintLayout without
     * casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineSceneSelectCropSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineSceneSelectCropSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root even when a
        // parent is given; attachment follows by hand, and a null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.mine_scene_select_crop_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineSceneSelectCropSizeBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        // With nineteen lookups in sequence, only the first gap is reported: if etSearch and
        // vmSizes are both missing, id still holds R.id.etSearch at the break and vmSizes is never
        // searched.
        missingId: {
            id = R.id.btnSearchCancel;
            Button btnSearchCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchCancel == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.flAvatarSize1;
            FlexboxLayout flAvatarSize1 = ViewBindings.findChildViewById(rootView, id);
            if (flAvatarSize1 == null) {
                break missingId;
            }

            id = R.id.flAvatarSize2;
            FlexboxLayout flAvatarSize2 = ViewBindings.findChildViewById(rootView, id);
            if (flAvatarSize2 == null) {
                break missingId;
            }

            id = R.id.flIDSize;
            FlexboxLayout flIDSize = ViewBindings.findChildViewById(rootView, id);
            if (flIDSize == null) {
                break missingId;
            }

            id = R.id.flMarriageSize;
            FlexboxLayout flMarriageSize = ViewBindings.findChildViewById(rootView, id);
            if (flMarriageSize == null) {
                break missingId;
            }

            id = R.id.flSearchResult;
            FlexboxLayout flSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (flSearchResult == null) {
                break missingId;
            }

            id = R.id.flVisaSize;
            FlexboxLayout flVisaSize = ViewBindings.findChildViewById(rootView, id);
            if (flVisaSize == null) {
                break missingId;
            }

            id = R.id.ibClear;
            ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
            if (ibClear == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.statSearch;
            StateView statSearch = ViewBindings.findChildViewById(rootView, id);
            if (statSearch == null) {
                break missingId;
            }

            // Looked up as a plain View and only then converted, so a missing include is reported
            // through the same missingId path as every other view.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Anything thrown by BaseToolbarWhiteBinding.bind escapes this method directly instead
            // of going through the missing-view message below.
            BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

            id = R.id.tvAvatarSize1;
            TextView tvAvatarSize1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatarSize1 == null) {
                break missingId;
            }

            id = R.id.tvAvatarSize2;
            TextView tvAvatarSize2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatarSize2 == null) {
                break missingId;
            }

            id = R.id.tvMarriageTitle;
            TextView tvMarriageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMarriageTitle == null) {
                break missingId;
            }

            id = R.id.tvSearchTip;
            TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchTip == null) {
                break missingId;
            }

            id = R.id.tvTitleID;
            TextView tvTitleID = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleID == null) {
                break missingId;
            }

            id = R.id.tvTitleVisa;
            TextView tvTitleVisa = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleVisa == null) {
                break missingId;
            }

            // Last lookup; reaching the constructor below means all nineteen views, including the
            // toolbar include, were found.
            id = R.id.vmSizes;
            ViewAnimator vmSizes = ViewBindings.findChildViewById(rootView, id);
            if (vmSizes == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; several parameters
            // share a type, so swapping two FlexboxLayouts or TextViews would still compile while
            // binding the wrong views.
            return new MineSceneSelectCropSizeBinding((ConstraintLayout) rootView, btnSearchCancel,
                    etSearch, flAvatarSize1, flAvatarSize2, flIDSize, flMarriageSize, flSearchResult,
                    flVisaSize, ibClear, llSearch, statSearch, binding_toolbar, tvAvatarSize1,
                    tvAvatarSize2, tvMarriageTitle, tvSearchTip, tvTitleID, tvTitleVisa, vmSizes);
        }
        // id holds the last id assigned before the break, which is the failing one;
        // getResourceName renders it as package:type/entry, e.g. ending in id/statSearch when the
        // StateView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a caller that catches only other exception types
        // will not intercept a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
