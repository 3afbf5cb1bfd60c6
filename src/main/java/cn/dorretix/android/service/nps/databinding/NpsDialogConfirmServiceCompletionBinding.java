/*
 * Gives typed access to the nps_dialog_confirm_service_completion layout: a ConstraintLayout root
 * and thirteen child views, namely a button, three checkboxes, three linear layouts, four text
 * views and two plain views. inflate builds the tree and calls bind. bind resolves each id in
 * constructor order and builds the object only when every view is found. The first absent id ends
 * binding with a NullPointerException that names it. The binding stores references only; it sets
 * no text, listeners or checked state.
 */
package cn.dorretix.android.service.nps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.nps.R;

/**
 * 确认服务完成 NPS
 *
 */
public final class NpsDialogConfirmServiceCompletionBinding implements ViewBinding {
    /**
     * Kept private; callers get it through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSubmit;

    /**
     * Each checkbox has a similarly named llayout field, but the binding wires no listeners or
     * state between any two fields. Any relation between them is set up by the code that uses this
     * binding.
     */
    @NonNull
    public final CheckBox cbCompleteService;

    @NonNull
    public final CheckBox cbNotParticipating;

    @NonNull
    public final CheckBox cbParticipated;

    /**
     * Typed as LinearLayout, so the view under each llayout id must be a LinearLayout or a
     * subclass. Otherwise bind throws ClassCastException at that lookup.
     */
    @NonNull
    public final LinearLayout llayoutCompleteService;

    @NonNull
    public final LinearLayout llayoutNotParticipating;

    @NonNull
    public final LinearLayout llayoutParticipated;

    @NonNull
    public final TextView tvConfirmServiceSubTitle;

    @NonNull
    public final TextView tvConfirmServiceTitle;

    @NonNull
    public final TextView tvQuestionSharingShow;

    @NonNull
    public final TextView tvTitle;

    /**
     * The two divider fields are typed only as View, so any view class in the layout satisfies
     * them, and callers get no widget-specific methods.
     */
    @NonNull
    public final View viewQuestionDividerOne;

    @NonNull
    public final View viewQuestionDividerTwo;

    /**
     * Takes views that bind has already resolved, in the order bind found them. It performs no
     * checks of its own, so instances come only through bind.
     */
    private NpsDialogConfirmServiceCompletionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSubmit, @NonNull CheckBox cbCompleteService,
            @NonNull CheckBox cbNotParticipating, @NonNull CheckBox cbParticipated,
            @NonNull LinearLayout llayoutCompleteService,
            @NonNull LinearLayout llayoutNotParticipating,
            @NonNull LinearLayout llayoutParticipated, @NonNull TextView tvConfirmServiceSubTitle,
            @NonNull TextView tvConfirmServiceTitle, @NonNull TextView tvQuestionSharingShow,
            @NonNull TextView tvTitle, @NonNull View viewQuestionDividerOne,
            @NonNull View viewQuestionDividerTwo) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbCompleteService = cbCompleteService;
        this.cbNotParticipating = cbNotParticipating;
        this.cbParticipated = cbParticipated;
        this.llayoutCompleteService = llayoutCompleteService;
        this.llayoutNotParticipating = llayoutNotParticipating;
        this.llayoutParticipated = llayoutParticipated;
        this.tvConfirmServiceSubTitle = tvConfirmServiceSubTitle;
        this.tvConfirmServiceTitle = tvConfirmServiceTitle;
        this.tvQuestionSharingShow = tvQuestionSharingShow;
        this.tvTitle = tvTitle;
        this.viewQuestionDividerOne = viewQuestionDividerOne;
        this.viewQuestionDividerTwo = viewQuestionDividerTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NpsDialogConfirmServiceCompletionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for a null parent and no attaching; the caller must place getRoot() in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NpsDialogConfirmServiceCompletionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while attachToRoot is false lets the inflater build the root's layout
        // params for that parent without adding the root. The addView below does the attaching,
        // and it needs a non-null parent.
        View root = inflater.inflate(R.layout.nps_dialog_confirm_service_completion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NpsDialogConfirmServiceCompletionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Layout ids here use underscores, while the fields use camelCase. For example, tvTitle
        // maps to R.id.tv_title. If tv_title alone is missing, ten lookups succeed, the eleventh
        // breaks with id equal to R.id.tv_title, and the two divider ids are never searched.
        missingId: {
            id = R.id.btn_submit;
            // findChildViewById returns null when the id is absent, and that null is what sends
            // control to the break.
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cb_complete_service;
            CheckBox cbCompleteService = ViewBindings.findChildViewById(rootView, id);
            if (cbCompleteService == null) {
                break missingId;
            }

            id = R.id.cb_not_participating;
            CheckBox cbNotParticipating = ViewBindings.findChildViewById(rootView, id);
            if (cbNotParticipating == null) {
                break missingId;
            }

            id = R.id.cb_participated;
            CheckBox cbParticipated = ViewBindings.findChildViewById(rootView, id);
            if (cbParticipated == null) {
                break missingId;
            }

            id = R.id.llayout_complete_service;
            LinearLayout llayoutCompleteService = ViewBindings.findChildViewById(rootView, id);
            if (llayoutCompleteService == null) {
                break missingId;
            }

            id = R.id.llayout_not_participating;
            LinearLayout llayoutNotParticipating = ViewBindings.findChildViewById(rootView, id);
            if (llayoutNotParticipating == null) {
                break missingId;
            }

            id = R.id.llayout_participated;
            LinearLayout llayoutParticipated = ViewBindings.findChildViewById(rootView, id);
            if (llayoutParticipated == null) {
                break missingId;
            }

            id = R.id.tv_confirm_service_sub_title;
            TextView tvConfirmServiceSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmServiceSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_confirm_service_title;
            TextView tvConfirmServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmServiceTitle == null) {
                break missingId;
            }

            id = R.id.tv_question_sharing_show;
            TextView tvQuestionSharingShow = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionSharingShow == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_question_divider_one;
            View viewQuestionDividerOne = ViewBindings.findChildViewById(rootView, id);
            if (viewQuestionDividerOne == null) {
                break missingId;
            }

            id = R.id.view_question_divider_two;
            View viewQuestionDividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewQuestionDividerTwo == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups return non-null. The root must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new NpsDialogConfirmServiceCompletionBinding((ConstraintLayout) rootView,
                    btnSubmit, cbCompleteService, cbNotParticipating, cbParticipated,
                    llayoutCompleteService, llayoutNotParticipating, llayoutParticipated,
                    tvConfirmServiceSubTitle, tvConfirmServiceTitle, tvQuestionSharingShow,
                    tvTitle, viewQuestionDividerOne, viewQuestionDividerTwo);
        }
        // Reached only through a break, because the success path returns inside the block. The
        // message carries the full resource name of the single id that failed, not a list of every
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
