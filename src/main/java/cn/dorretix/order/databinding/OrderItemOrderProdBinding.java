/*
 * Binds the order_item_order_prod layout: a ConstraintLayout root with one Fresco SimpleDraweeView
 * and three TextViews. inflate produces the root, and bind resolves the four children in the order
 * ivCover, tvName, tvPrice, tvServiceName. The binding is built through the private constructor
 * only when all four are found.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class OrderItemOrderProdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceName;

  private OrderItemOrderProdBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemOrderProdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemOrderProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching
    // happens after this call and requires a non-null parent.
    View root = inflater.inflate(R.layout.order_item_order_prod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemOrderProdBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // id holds the ID of the lookup in progress. For example, with ivCover and tvName present but
    // tvPrice absent, id ends as R.id.tvPrice and tvServiceName is never searched.
    missingId: {
      id = R.id.ivCover;
      SimpleDraweeView ivCover = (SimpleDraweeView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = (TextView) rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, which is what lets the @NonNull
      // fields hold.
      return new OrderItemOrderProdBinding((ConstraintLayout) rootView, ivCover, tvName, tvPrice,
          tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
