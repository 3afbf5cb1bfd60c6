/*
 * Binds the mine_item_member_benefit layout, a ConstraintLayout root with a Fresco
 * SimpleDraweeView image and two TextViews. The inflate overloads build that tree and pass it to
 * bind, and bind may also be called on an existing tree; it finds ivBenefit, tvBenefit and tvLabel
 * by ID and builds the holder only if all three exist.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MineItemMemberBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBenefit;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvLabel;

  private MineItemMemberBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivBenefit, @NonNull TextView tvBenefit, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivBenefit = ivBenefit;
    this.tvBenefit = tvBenefit;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMemberBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMemberBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; passing parent still gives that root
    // matching layout params.
    View root = inflater.inflate(R.layout.mine_item_member_benefit, parent, false);
    // parent must be non-null here, because addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMemberBenefitBinding bind(@NonNull View rootView) {
    int id;
    // If only tvLabel is missing, the first two lookups succeed and id is R.id.tvLabel when
    // control reaches the throw below.
    missingId: {
      id = R.id.ivBenefit;
      SimpleDraweeView ivBenefit = rootView.findViewById(id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      TextView tvBenefit = rootView.findViewById(id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MineItemMemberBenefitBinding((ConstraintLayout) rootView, ivBenefit, tvBenefit,
          tvLabel);
    }
    // The resource name replaces the numeric ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
