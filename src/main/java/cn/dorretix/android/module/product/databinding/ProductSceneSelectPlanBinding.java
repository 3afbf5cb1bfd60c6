/*
 * Binds the product_scene_select_plan layout, which holds a Button, a RecyclerView, three
 * TextViews and an included toolbar. The toolbar is exposed through its own
 * BaseToolbarWhiteBinding instead of as a plain view. inflate builds the tree and passes its root
 * to bind. bind looks up each id in order, wraps the toolbar, and returns the binding only if
 * every view is present; otherwise it throws naming the first missing id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.product.R;

public final class ProductSceneSelectPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final RecyclerView rvPlans;

  /**
   * Holds a nested binding built from the view under R.id.toolbar, so the toolbar's own child
   * views are reached through this object.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvCouponUsable;

  @NonNull
  public final TextView tvTotalPackageDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  private ProductSceneSelectPlanBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull RecyclerView rvPlans, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvCouponUsable, @NonNull TextView tvTotalPackageDiscount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.rvPlans = rvPlans;
    this.toolbar = toolbar;
    this.tvCouponUsable = tvCouponUsable;
    this.tvTotalPackageDiscount = tvTotalPackageDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSceneSelectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSceneSelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_scene_select_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneSelectPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      // Looked up as a plain View because only the included root is needed here. It must be
      // non-null before it is passed to the nested bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tvCouponUsable and the later views are checked, so any
      // exception it raises comes ahead of a missing-id error for those views.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvCouponUsable;
      TextView tvCouponUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUsable == null) {
        break missingId;
      }

      id = R.id.tvTotalPackageDiscount;
      TextView tvTotalPackageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPackageDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. The nested binding, not the raw toolbar
      // view, goes into the constructor.
      return new ProductSceneSelectPlanBinding((LinearLayout) rootView, btnBuy, rvPlans,
          binding_toolbar, tvCouponUsable, tvTotalPackageDiscount, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
