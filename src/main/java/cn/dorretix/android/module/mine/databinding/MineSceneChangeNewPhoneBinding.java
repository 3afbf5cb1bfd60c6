/*
 * Binds the mine_scene_change_new_phone layout, which pairs a phone input area with three step
 * indicators. Each step is made of a ConstraintLayout, an ImageView and a TextView, and step 1
 * alone has a name label. Instances come from inflate, which builds the tree and calls bind, or
 * from bind on an existing tree. bind walks fourteen required IDs in a fixed order, and the
 * private constructor runs only after every one is found, so no public field is null once a
 * binding exists.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

/**
 * <p>换绑新手机页</p>
 */
public final class MineSceneChangeNewPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it already cast to LinearLayout by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clPhone;

  /**
   * clStep1 to clStep3, ivStep1 to ivStep3 and tvStep1 to tvStep3 are three parallel groups
   * indexed by step number. tvStep1Name has no step 2 or step 3 counterpart.
   */
  @NonNull
  public final ConstraintLayout clStep1;

  @NonNull
  public final ConstraintLayout clStep2;

  @NonNull
  public final ConstraintLayout clStep3;

  @NonNull
  public final EditText etPhone;

  /**
   * <p>清除手机号按钮</p>
   */
  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final TextView tvStep1;

  /**
   * <p>步骤1名称标签</p>
   */
  @NonNull
  public final TextView tvStep1Name;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  /**
   * Private, so the only route to an instance is bind, which ensures all fourteen view arguments
   * are non-null.
   */
  private MineSceneChangeNewPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clStep1,
      @NonNull ConstraintLayout clStep2, @NonNull ConstraintLayout clStep3,
      @NonNull EditText etPhone, @NonNull FrameLayout flClear, @NonNull ImageView ivStep1,
      @NonNull ImageView ivStep2, @NonNull ImageView ivStep3, @NonNull TextView tvStep1,
      @NonNull TextView tvStep1Name, @NonNull TextView tvStep2, @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clPhone = clPhone;
    this.clStep1 = clStep1;
    this.clStep2 = clStep2;
    this.clStep3 = clStep3;
    this.etPhone = etPhone;
    this.flClear = flClear;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.tvStep1 = tvStep1;
    this.tvStep1Name = tvStep1Name;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneChangeNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneChangeNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout parameters. When
    // attachToParent is true the view is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_scene_change_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneChangeNewPhoneBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing ID is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error report below, skipping
    // every later lookup and the constructor call.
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

      id = R.id.clStep1;
      ConstraintLayout clStep1 = ViewBindings.findChildViewById(rootView, id);
      if (clStep1 == null) {
        break missingId;
      }

      id = R.id.clStep2;
      ConstraintLayout clStep2 = ViewBindings.findChildViewById(rootView, id);
      if (clStep2 == null) {
        break missingId;
      }

      id = R.id.clStep3;
      ConstraintLayout clStep3 = ViewBindings.findChildViewById(rootView, id);
      if (clStep3 == null) {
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

      id = R.id.ivStep1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.ivStep3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      // tvStep1Name is checked between tvStep1 and tvStep2, so a layout missing both tvStep1Name
      // and tvStep2 reports tvStep1Name.
      id = R.id.tvStep1Name;
      TextView tvStep1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Name == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // though every child was found.
      return new MineSceneChangeNewPhoneBinding((LinearLayout) rootView, btnSubmit, clPhone,
          clStep1, clStep2, clStep3, etPhone, flClear, ivStep1, ivStep2, ivStep3, tvStep1,
          tvStep1Name, tvStep2, tvStep3);
    }
    // Example: if clStep2 and tvStep3 are both absent, clStep1 is found and the clStep2 lookup
    // returns null with id equal to R.id.clStep2. Only that name appears in the
    // NullPointerException, and tvStep3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
