/*
 * Binds the account-security screen: bind finds the phone-binding row, the delete-account and
 * edit-password containers, an arrow icon and two text views by id beneath a LinearLayout root. It
 * checks each one in turn and builds the binding only when all six are present. Both inflate
 * overloads feed straight into bind, so every path to an instance enforces the same checks.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class MineSceneAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBindPhone;

  @NonNull
  public final FrameLayout flDeleteAccount;

  @NonNull
  public final FrameLayout flEditPwd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvEditPwd;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private; the only caller is bind, which has already checked every argument for null.
   */
  private MineSceneAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBindPhone, @NonNull FrameLayout flDeleteAccount,
      @NonNull FrameLayout flEditPwd, @NonNull ImageView ivArrow, @NonNull TextView tvEditPwd,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.clBindPhone = clBindPhone;
    this.flDeleteAccount = flDeleteAccount;
    this.flEditPwd = flEditPwd;
    this.ivArrow = ivArrow;
    this.tvEditPwd = tvEditPwd;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToRoot stays false so the inflater returns the
    // layout's root, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.mine_scene_account_security, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneAccountSecurityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id first; if the lookup returns null, the break leaves that id for the
      // error message.
      id = R.id.clBindPhone;
      ConstraintLayout clBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (clBindPhone == null) {
        break missingId;
      }

      id = R.id.flDeleteAccount;
      FrameLayout flDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteAccount == null) {
        break missingId;
      }

      id = R.id.flEditPwd;
      FrameLayout flEditPwd = ViewBindings.findChildViewById(rootView, id);
      if (flEditPwd == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvEditPwd;
      TextView tvEditPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPwd == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root of another type throws
      // ClassCastException at this cast.
      return new MineSceneAccountSecurityBinding((LinearLayout) rootView, clBindPhone,
          flDeleteAccount, flEditPwd, ivArrow, tvEditPwd, tvPhoneNumber);
    }
    // Turns the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
