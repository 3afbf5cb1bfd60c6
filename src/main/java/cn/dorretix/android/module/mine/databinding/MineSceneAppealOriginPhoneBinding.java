/*
 * Binds the mine_scene_appeal_origin_phone layout, keeping typed references to the submit button,
 * the phone input and its containers, the tip label and a toolbar. The inflate methods build the
 * view tree and hand it to bind. bind finds six required views in a fixed order and constructs the
 * binding only when all of them are present. The toolbar is handled differently from the others:
 * its view is found here but wrapped in a BaseToolbarWhiteBinding, so its contents are reached
 * through that nested binding.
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

/**
 * <p>原手机号填写页</p>
 */
public final class MineSceneAppealOriginPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final EditText etPhone;

  /**
   * <p>清除手机号按钮</p>
   */
  @NonNull
  public final FrameLayout flClear;

  /**
   * A nested binding for the included toolbar view rather than the view itself; the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  /**
   * <p>提示标签</p>
   */
  @NonNull
  public final TextView tvTip;

  private MineSceneAppealOriginPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static MineSceneAppealOriginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneAppealOriginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so parent can shape its layout
    // parameters. Adding it is left to the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_scene_appeal_origin_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneAppealOriginPhoneBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing ID is reported.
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar view is found, before tvTip is looked
      // up.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. binding_toolbar, not the raw
      // toolbar view, goes into the constructor.
      return new MineSceneAppealOriginPhoneBinding((ConstraintLayout) rootView, btnSubmit, clPhone,
          etPhone, flClear, binding_toolbar, tvTip);
    }
    // For example, if etPhone is absent, btnSubmit and clPhone are found and id stays at
    // R.id.etPhone, so the exception names that entry. flClear and the later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
