/*
 * Binds the mine_item_member_brand layout, whose root is a LinearLayout holding a brand image and
 * two TextViews. inflate builds the tree and forwards it to bind, which looks up three children by
 * ID and reuses the root for llBrandRetouch, so getRoot() and llBrandRetouch return the same
 * object. bind throws on the first child not found and never returns a holder with only some of
 * its views.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MineItemMemberBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBrand;

  @NonNull
  public final LinearLayout llBrandRetouch;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvConsumed;

  private MineItemMemberBrandBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivBrand, @NonNull LinearLayout llBrandRetouch,
      @NonNull TextView tvBrand, @NonNull TextView tvConsumed) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
    this.llBrandRetouch = llBrandRetouch;
    this.tvBrand = tvBrand;
    this.tvConsumed = tvConsumed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMemberBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMemberBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root, not the parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.mine_item_member_brand, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMemberBrandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as ivBrand, then tvBrand, then tvConsumed, and id holds the ID of whichever one
    // is current.
    missingId: {
      id = R.id.ivBrand;
      SimpleDraweeView ivBrand = rootView.findViewById(id);
      if (ivBrand == null) {
        break missingId;
      }

      // llBrandRetouch is the root layout itself
      LinearLayout llBrandRetouch = (LinearLayout) rootView;

      // No null check covers llBrandRetouch and id is not set for it, so a missing-view message
      // can never name it; a root that is not a LinearLayout fails at the cast above with
      // ClassCastException instead.
      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvConsumed;
      TextView tvConsumed = rootView.findViewById(id);
      if (tvConsumed == null) {
        break missingId;
      }

      return new MineItemMemberBrandBinding((LinearLayout) rootView, ivBrand, llBrandRetouch,
          tvBrand, tvConsumed);
    }
    // Reached only through a break, so id is the ID of ivBrand, tvBrand or tvConsumed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
