/*
 * Binds the product_item_select_plan_plan_custom layout, whose root is a LinearLayout and which
 * requires four children: cb, divider, rvPlanDetail and tvPlanTitle. It has the same shape as the
 * plan binding but no ivBest image. inflate builds the tree and passes it to bind. bind finds each
 * child by id and either returns a filled instance or throws naming the first missing id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemSelectPlanPlanCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvPlanDetail;

  @NonNull
  public final TextView tvPlanTitle;

  private ProductItemSelectPlanPlanCustomBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cb, @NonNull View divider, @NonNull RecyclerView rvPlanDetail,
      @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.cb = cb;
    this.divider = divider;
    this.rvPlanDetail = rvPlanDetail;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSelectPlanPlanCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSelectPlanPlanCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A layout whose root is not a LinearLayout would still inflate here and would only fail at
    // the cast inside bind.
    View root = inflater.inflate(R.layout.product_item_select_plan_plan_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSelectPlanPlanCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Each step writes id before its lookup, so after a break the code below the block knows which
    // view failed without keeping a separate variable per child.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvPlanDetail;
      RecyclerView rvPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanDetail == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; switching this layout's root to the ConstraintLayout
      // that the plan layout uses would fail at this cast.
      return new ProductItemSelectPlanPlanCustomBinding((LinearLayout) rootView, cb, divider,
          rvPlanDetail, tvPlanTitle);
    }
    // The label missingId and this String share a name legally, because Java keeps statement
    // labels in a separate namespace from local variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
