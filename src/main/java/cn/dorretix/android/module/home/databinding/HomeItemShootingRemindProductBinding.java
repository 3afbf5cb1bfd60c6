/*
 * Wraps the home_item_shooting_remind_product layout, exposing a product image and the product's
 * name, price and spec texts under a ConstraintLayout root. inflate loads the layout and passes
 * its root to bind, which resolves the four children in declaration order. The first one not found
 * ends bind with an exception carrying that view's resource name, so a returned binding always has
 * all four fields set.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.home.R;

public final class HomeItemShootingRemindProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeFitDraweeView svProductImg;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSpec;

  private HomeItemShootingRemindProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView svProductImg, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductSpec) {
    this.rootView = rootView;
    this.svProductImg = svProductImg;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSpec = tvProductSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemShootingRemindProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemShootingRemindProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attachment happens below, so the returned root
    // stays the inflated layout, not parent.
    View root = inflater.inflate(R.layout.home_item_shooting_remind_product, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail here, so callers that attach must
      // supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemShootingRemindProductBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that could not be found.
    int id;
    // For example, if tvProductPrice is missing, svProductImg and tvProductName are found and id
    // becomes R.id.tvProductPrice. The break then skips the return, and tvProductSpec is not
    // searched.
    missingId: {
      id = R.id.svProductImg;
      SizeFitDraweeView svProductImg = ViewBindings.findChildViewById(rootView, id);
      if (svProductImg == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductSpec;
      TextView tvProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpec == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView must be a ConstraintLayout for the
      // cast.
      return new HomeItemShootingRemindProductBinding((ConstraintLayout) rootView, svProductImg,
          tvProductName, tvProductPrice, tvProductSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
