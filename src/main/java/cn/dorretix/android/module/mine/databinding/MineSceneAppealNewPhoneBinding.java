/*
 * Holds typed references to the mine_scene_appeal_new_phone layout: a submit Button, a
 * ConstraintLayout, an EditText, a FrameLayout, a TextView and a nested toolbar binding, all under
 * a ConstraintLayout root. inflate passes the inflated root to bind. bind finds each view by id in
 * a fixed order and throws at the first one absent; otherwise it builds the instance through the
 * private constructor.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.mine.R;

public final class MineSceneAppealNewPhoneBinding implements ViewBinding {
  /**
   * Unlike the two sibling bindings, this root is a ConstraintLayout, and bind casts to that type.
   * Changing the layout's top-level element therefore means changing this field, getRoot and the
   * cast together.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flClear;

  /**
   * A nested binding rather than a View, built in bind from the child with id R.id.toolbar.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvTip;

  private MineSceneAppealNewPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clPhone, @NonNull EditText etPhone,
      @NonNull FrameLayout flClear, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clPhone = clPhone;
    this.etPhone = etPhone;
    this.flClear = flClear;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneAppealNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneAppealNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_scene_appeal_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneAppealNewPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clPhone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.flClear;
      FrameLayout flClear = ViewBindings.findChildViewById(rootView, id);
      if (flClear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and passed straight to the nested binding, which is created before
      // tvTip is looked up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all six lookups and the toolbar binding succeeded.
      return new MineSceneAppealNewPhoneBinding((ConstraintLayout) rootView, btnSubmit, clPhone,
          etPhone, flClear, binding_toolbar, tvTip);
    }
    // If etPhone is absent, id still holds R.id.etPhone, and the message names it with a resource
    // name ending in id/etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
