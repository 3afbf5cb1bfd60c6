/*
 * Binds the views of the mine_scene_change_phone_success layout, whose root is a LinearLayout, to
 * typed final fields. Both inflate methods end in bind. bind looks up twelve IDs in a fixed order
 * and passes the views to the private constructor only if every one is found. The first missing ID
 * stops the lookups and is reported in a NullPointerException. Unlike the other entries, toolbar
 * holds a nested binding built from an included view rather than a raw view.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.mine.R;

public final class MineSceneChangePhoneSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clStep1;

  @NonNull
  public final ConstraintLayout clStep2;

  @NonNull
  public final ConstraintLayout clStep3;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  /**
   * Holds a BaseToolbarWhiteBinding rather than a View; it is built by passing the view found
   * under R.id.toolbar to BaseToolbarWhiteBinding.bind, and the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Name;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  private MineSceneChangePhoneSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clStep1,
      @NonNull ConstraintLayout clStep2, @NonNull ConstraintLayout clStep3,
      @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStep3,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvStep1,
      @NonNull TextView tvStep1Name, @NonNull TextView tvStep2, @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clStep1 = clStep1;
    this.clStep2 = clStep2;
    this.clStep3 = clStep3;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.toolbar = toolbar;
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
  public static MineSceneChangePhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters, so the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneChangePhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater sizes the root from parent and returns it without
    // adding it; attachToParent then decides the add, and a true value requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_scene_change_phone_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneChangePhoneSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      // The toolbar is first found as a plain View and null-checked like every other entry, so a
      // missing toolbar is reported under its own ID before BaseToolbarWhiteBinding.bind is ever
      // called.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Nested binding happens mid-sequence, so anything thrown inside
      // BaseToolbarWhiteBinding.bind surfaces before tvStep1 through tvStep3 are checked.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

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

      return new MineSceneChangePhoneSuccessBinding((LinearLayout) rootView, btnSubmit, clStep1,
          clStep2, clStep3, ivStep1, ivStep2, ivStep3, binding_toolbar, tvStep1, tvStep1Name,
          tvStep2, tvStep3);
    }
    // Example: with ivStep2 absent, btnSubmit, clStep1 to clStep3 and ivStep1 succeed, the ivStep2
    // check breaks out, and the message ends with the resource name for ivStep2; the remaining IDs
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
