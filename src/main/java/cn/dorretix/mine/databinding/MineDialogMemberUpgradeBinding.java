/*
 * Binds the mine_dialog_member_upgrade layout, a ConstraintLayout holding a button, a close
 * ImageButton and three SimpleDraweeView images. inflate builds the tree and calls bind, which
 * checks the five ids in order and throws on the first one absent.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MineDialogMemberUpgradeBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoMemberAct;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final SimpleDraweeView ivFg;

  /**
   * Reached only from bind, so every argument has passed its null check.
   */
  private MineDialogMemberUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoMemberAct, @NonNull SimpleDraweeView ivBg, @NonNull ImageButton ivClose,
      @NonNull SimpleDraweeView ivContent, @NonNull SimpleDraweeView ivFg) {
    this.rootView = rootView;
    this.btnGoMemberAct = btnGoMemberAct;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivFg = ivFg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogMemberUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout_ attributes from XML yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogMemberUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; attaching, if asked, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_dialog_member_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogMemberUpgradeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnGoMemberAct;
      Button btnGoMemberAct = rootView.findViewById(id);
      if (btnGoMemberAct == null) {
        break missingId;
      }

      id = R.id.ivBg;
      SimpleDraweeView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      SimpleDraweeView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivFg;
      SimpleDraweeView ivFg = rootView.findViewById(id);
      if (ivFg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MineDialogMemberUpgradeBinding((ConstraintLayout) rootView, btnGoMemberAct, ivBg,
          ivClose, ivContent, ivFg);
    }
    // For example, if ivBg, ivClose and ivContent are all missing, ivBg is checked first, so id is
    // R.id.ivBg and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
