/*
 * Binds the mine_dialog_milestone_explain layout, a FrameLayout root with a confirm button and a
 * logo image. inflate builds it and calls bind, which fails if either id is missing.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

public final class MineDialogMilestoneExplainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivLogo;

  private MineDialogMilestoneExplainBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogMilestoneExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; LayoutInflater then discards the root's XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogMilestoneExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than the parent; the addView below
    // attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_dialog_milestone_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogMilestoneExplainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new MineDialogMilestoneExplainBinding((FrameLayout) rootView, btnConfirm, ivLogo);
    }
    // btnConfirm is tried first, so when both views are missing the message names btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
