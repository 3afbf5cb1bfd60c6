/*
 * Gives typed access to the nps_dialog_new layout: a FrameLayout root and twenty-seven child
 * views, including checkboxes, an EditText, a RecyclerView, a NestedScrollView, FrameLayouts,
 * LinearLayouts and plain Views. inflate builds the tree and passes its root to bind. bind
 * resolves every id in alphabetical field order and calls the private constructor only when all of
 * them are found. The first absent id ends binding with a NullPointerException naming it. The
 * object stores references only; it sets no adapter, listener or text on any view.
 */
package cn.dorretix.android.service.nps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.nps.R;

public final class NpsDialogNewBinding implements ViewBinding {
    /**
     * A FrameLayout, unlike the ConstraintLayout roots of the other dialog and scene bindings.
     * getRoot returns FrameLayout, and bind casts the root to it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbOrderServiceFinished;

    @NonNull
    public final CheckBox cbShareInvolved;

    @NonNull
    public final CheckBox cbShareNotInvolved;

    /**
     * driver1, driver2 and driver3 are plain Views, so they expose only the base View API, and any
     * widget class under those ids is accepted.
     */
    @NonNull
    public final View driver1;

    @NonNull
    public final View driver2;

    @NonNull
    public final View driver3;

    /**
     * Only the reference is held. Entered text is read from this live widget, and the binding
     * keeps no copy.
     */
    @NonNull
    public final EditText etMoreFeedback;

    /**
     * flA, flB, flC and flD are four separate fields rather than a collection, so code that treats
     * them as a group must list each one.
     */
    @NonNull
    public final FrameLayout flA;

    @NonNull
    public final FrameLayout flB;

    @NonNull
    public final FrameLayout flC;

    @NonNull
    public final FrameLayout flD;

    @NonNull
    public final LinearLayout llBtnMoreFeedBack;

    @NonNull
    public final LinearLayout llLetter;

    /**
     * Typed as View, not LinearLayout, both here and in bind. Any view class under this id binds,
     * and a cast to LinearLayout by a caller is not backed by this code.
     */
    @NonNull
    public final View llLogo;

    @NonNull
    public final LinearLayout llMoreFeedBack;

    @NonNull
    public final LinearLayout llOrderServiceFinished;

    @NonNull
    public final LinearLayout llShareInvolved;

    @NonNull
    public final LinearLayout llShareNotInvolved;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final LinearLayout llTips;

    /**
     * Only the reference is bound. No adapter or layout manager is set here, so it shows nothing
     * until a caller supplies them.
     */
    @NonNull
    public final RecyclerView rvStaff;

    /**
     * Found by id like any other child. Each lookup searches the whole subtree under the root, so
     * views nested inside this scroll container bind the same way as views outside it.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * tvOrderServiceFinish and tvOrderServiceFinished are distinct ids and distinct fields. Using
     * one in place of the other reaches the wrong TextView without any error.
     */
    @NonNull
    public final TextView tvOrderServiceFinish;

    @NonNull
    public final TextView tvOrderServiceFinished;

    @NonNull
    public final TextView tvShareActivity;

    @NonNull
    public final TextView tvTips2;

    /**
     * The twenty-eight arguments arrive root first, then in the same order bind resolves them.
     * Many share a type, so the compiler would not catch two same-typed arguments passed in
     * swapped positions.
     */
    private NpsDialogNewBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
            @NonNull CheckBox cbOrderServiceFinished, @NonNull CheckBox cbShareInvolved,
            @NonNull CheckBox cbShareNotInvolved, @NonNull View driver1, @NonNull View driver2,
            @NonNull View driver3, @NonNull EditText etMoreFeedback, @NonNull FrameLayout flA,
            @NonNull FrameLayout flB, @NonNull FrameLayout flC, @NonNull FrameLayout flD,
            @NonNull LinearLayout llBtnMoreFeedBack, @NonNull LinearLayout llLetter,
            @NonNull View llLogo, @NonNull LinearLayout llMoreFeedBack,
            @NonNull LinearLayout llOrderServiceFinished, @NonNull LinearLayout llShareInvolved,
            @NonNull LinearLayout llShareNotInvolved, @NonNull LinearLayout llSubmit,
            @NonNull LinearLayout llTips, @NonNull RecyclerView rvStaff,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvOrderServiceFinish,
            @NonNull TextView tvOrderServiceFinished, @NonNull TextView tvShareActivity,
            @NonNull TextView tvTips2) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbOrderServiceFinished = cbOrderServiceFinished;
        this.cbShareInvolved = cbShareInvolved;
        this.cbShareNotInvolved = cbShareNotInvolved;
        this.driver1 = driver1;
        this.driver2 = driver2;
        this.driver3 = driver3;
        this.etMoreFeedback = etMoreFeedback;
        this.flA = flA;
        this.flB = flB;
        this.flC = flC;
        this.flD = flD;
        this.llBtnMoreFeedBack = llBtnMoreFeedBack;
        this.llLetter = llLetter;
        this.llLogo = llLogo;
        this.llMoreFeedBack = llMoreFeedBack;
        this.llOrderServiceFinished = llOrderServiceFinished;
        this.llShareInvolved = llShareInvolved;
        this.llShareNotInvolved = llShareNotInvolved;
        this.llSubmit = llSubmit;
        this.llTips = llTips;
        this.rvStaff = rvStaff;
        this.scrollView = scrollView;
        this.tvOrderServiceFinish = tvOrderServiceFinish;
        this.tvOrderServiceFinished = tvOrderServiceFinished;
        this.tvShareActivity = tvShareActivity;
        this.tvTips2 = tvTips2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NpsDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent and no attaching, which leaves placing getRoot() to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NpsDialogNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the inflater build the root's layout params for it without
        // attaching the root; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.nps_dialog_new, parent, false);
        // Nothing checks parent before this call, so attachToParent true with a null parent fails
        // at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NpsDialogNewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run top to bottom and stop at the first null. For example, if only llLogo and
        // rvStaff were absent, fourteen lookups succeed, the fifteenth breaks with id equal to
        // R.id.llLogo, and rvStaff is never searched, so the message names llLogo alone.
        missingId: {
            id = R.id.btnSubmit;
            // findChildViewById searches only the children of rootView and returns null when
            // rootView is not a ViewGroup. A bare View passed to bind therefore fails at this
            // first lookup with btnSubmit's id.
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cbOrderServiceFinished;
            CheckBox cbOrderServiceFinished = ViewBindings.findChildViewById(rootView, id);
            if (cbOrderServiceFinished == null) {
                break missingId;
            }

            id = R.id.cbShareInvolved;
            CheckBox cbShareInvolved = ViewBindings.findChildViewById(rootView, id);
            if (cbShareInvolved == null) {
                break missingId;
            }

            id = R.id.cbShareNotInvolved;
            CheckBox cbShareNotInvolved = ViewBindings.findChildViewById(rootView, id);
            if (cbShareNotInvolved == null) {
                break missingId;
            }

            id = R.id.driver1;
            View driver1 = ViewBindings.findChildViewById(rootView, id);
            if (driver1 == null) {
                break missingId;
            }

            id = R.id.driver2;
            View driver2 = ViewBindings.findChildViewById(rootView, id);
            if (driver2 == null) {
                break missingId;
            }

            id = R.id.driver3;
            View driver3 = ViewBindings.findChildViewById(rootView, id);
            if (driver3 == null) {
                break missingId;
            }

            id = R.id.etMoreFeedback;
            // The result type is inferred from this declaration. If the view under this id is not
            // an EditText, a ClassCastException is thrown here instead of reaching missingId.
            EditText etMoreFeedback = ViewBindings.findChildViewById(rootView, id);
            if (etMoreFeedback == null) {
                break missingId;
            }

            id = R.id.flA;
            FrameLayout flA = ViewBindings.findChildViewById(rootView, id);
            if (flA == null) {
                break missingId;
            }

            id = R.id.flB;
            FrameLayout flB = ViewBindings.findChildViewById(rootView, id);
            if (flB == null) {
                break missingId;
            }

            id = R.id.flC;
            FrameLayout flC = ViewBindings.findChildViewById(rootView, id);
            if (flC == null) {
                break missingId;
            }

            id = R.id.flD;
            FrameLayout flD = ViewBindings.findChildViewById(rootView, id);
            if (flD == null) {
                break missingId;
            }

            id = R.id.llBtnMoreFeedBack;
            LinearLayout llBtnMoreFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (llBtnMoreFeedBack == null) {
                break missingId;
            }

            id = R.id.llLetter;
            LinearLayout llLetter = ViewBindings.findChildViewById(rootView, id);
            if (llLetter == null) {
                break missingId;
            }

            id = R.id.llLogo;
            // Looked up as View, so any widget class under this id is accepted, unlike the
            // LinearLayout lookups around it.
            View llLogo = ViewBindings.findChildViewById(rootView, id);
            if (llLogo == null) {
                break missingId;
            }

            id = R.id.llMoreFeedBack;
            LinearLayout llMoreFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (llMoreFeedBack == null) {
                break missingId;
            }

            id = R.id.llOrderServiceFinished;
            LinearLayout llOrderServiceFinished = ViewBindings.findChildViewById(rootView, id);
            if (llOrderServiceFinished == null) {
                break missingId;
            }

            id = R.id.llShareInvolved;
            LinearLayout llShareInvolved = ViewBindings.findChildViewById(rootView, id);
            if (llShareInvolved == null) {
                break missingId;
            }

            id = R.id.llShareNotInvolved;
            LinearLayout llShareNotInvolved = ViewBindings.findChildViewById(rootView, id);
            if (llShareNotInvolved == null) {
                break missingId;
            }

            id = R.id.llSubmit;
            LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
            if (llSubmit == null) {
                break missingId;
            }

            id = R.id.llTips;
            LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
            if (llTips == null) {
                break missingId;
            }

            id = R.id.rvStaff;
            // A non-null result proves only that the id exists. Adapter and layout setup remain
            // with whoever holds the binding.
            RecyclerView rvStaff = ViewBindings.findChildViewById(rootView, id);
            if (rvStaff == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvOrderServiceFinish;
            TextView tvOrderServiceFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderServiceFinish == null) {
                break missingId;
            }

            id = R.id.tvOrderServiceFinished;
            TextView tvOrderServiceFinished = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderServiceFinished == null) {
                break missingId;
            }

            id = R.id.tvShareActivity;
            TextView tvShareActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvShareActivity == null) {
                break missingId;
            }

            id = R.id.tvTips2;
            TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips2 == null) {
                break missingId;
            }

            // Reached only after all twenty-seven lookups succeed. The FrameLayout cast is the
            // last check and throws ClassCastException for any other root type.
            return new NpsDialogNewBinding((FrameLayout) rootView, btnSubmit,
                    cbOrderServiceFinished, cbShareInvolved, cbShareNotInvolved, driver1, driver2,
                    driver3, etMoreFeedback, flA, flB, flC, flD, llBtnMoreFeedBack, llLetter,
                    llLogo, llMoreFeedBack, llOrderServiceFinished, llShareInvolved,
                    llShareNotInvolved, llSubmit, llTips, rvStaff, scrollView, tvOrderServiceFinish,
                    tvOrderServiceFinished, tvShareActivity, tvTips2);
        }
        // Reached only by a break, because success returns inside the block. Views later in the
        // order were never searched, so more than the named one may be absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
