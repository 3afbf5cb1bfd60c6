/*
 * Maps layout mine_dialog_level_up, rooted in a LinearLayout, to an ImageButton ivClose and a
 * SizeFitDraweeView ivContent. bind resolves them in that order and returns a binding only when
 * both exist. Either inflate overload always ends in bind, so the same checks apply on every path.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.mine.R;

public final class MineDialogLevelUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final SizeFitDraweeView ivContent;

  /**
   * Private; bind is the only caller and passes the root together with the two children it has
   * already verified.
   */
  private MineDialogLevelUpBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivClose,
      @NonNull SizeFitDraweeView ivContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogLevelUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivClose;
      // Each binding checks ids against its own root, so the same id name may carry a different
      // view class in another layout; here it must be an ImageButton or the assignment throws
      // ClassCastException.
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      SizeFitDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      return new MineDialogLevelUpBinding((LinearLayout) rootView, ivClose, ivContent);
    }
    // Reached only through a break; getResourceName converts the last tried id into its name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
