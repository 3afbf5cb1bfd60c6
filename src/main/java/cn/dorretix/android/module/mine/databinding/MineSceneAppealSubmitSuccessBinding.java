/*
 * Binds the mine_scene_appeal_submit_success layout, exposing a logo image, two text labels and
 * the toolbar as a nested BaseToolbarWhiteBinding. inflate creates the tree, adds it to a parent
 * if asked, and delegates to bind. bind checks four required views in order and builds the binding
 * only when none is missing; otherwise it throws with the missing view's resource name.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.mine.R;

/**
 * <p>申诉提交成功页</p>
 */
public final class MineSceneAppealSubmitSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Wraps the view with ID toolbar; read the toolbar's views through this nested binding, not
   * through a View field.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  /**
   * <p>申请已提交提示标签</p>
   */
  @NonNull
  public final TextView tvSubmittedTip;

  @NonNull
  public final TextView tvSuccess;

  private MineSceneAppealSubmitSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvSubmittedTip, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.tvSubmittedTip = tvSubmittedTip;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneAppealSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must place getRoot into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneAppealSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_scene_appeal_submit_success, parent, false);
    // When attachToParent is true, parent must be non-null, because the root was inflated detached
    // and is added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneAppealSubmitSuccessBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped immediately after its null check, before tvSubmittedTip and
      // tvSuccess are searched.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvSubmittedTip;
      TextView tvSubmittedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedTip == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // All four views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new MineSceneAppealSubmitSuccessBinding((ConstraintLayout) rootView, ivLogo,
          binding_toolbar, tvSubmittedTip, tvSuccess);
    }
    // If ivLogo is absent, the block breaks on the first check with id still equal to R.id.ivLogo.
    // That name is reported even when other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
