/*
 * Binds the order_item_share_order_child layout. inflate builds the tree and passes it to bind,
 * which looks up the checkbox, image and selection view by id and constructs the binding only when
 * all three exist. Otherwise it throws a NullPointerException naming the first id not found,
 * checked in the order cbPhoto, ivProduct, selectedView.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.order.R;

public final class OrderItemShareOrderChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPhoto;

  @NonNull
  public final SizeFitDraweeView ivProduct;

  @NonNull
  public final View selectedView;

  private OrderItemShareOrderChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPhoto, @NonNull SizeFitDraweeView ivProduct, @NonNull View selectedView) {
    this.rootView = rootView;
    this.cbPhoto = cbPhoto;
    this.ivProduct = ivProduct;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; the binding holds no other state.
    return rootView;
  }

  @NonNull
  public static OrderItemShareOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemShareOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root. The parent only
    // provides layout params, and attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_item_share_order_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemShareOrderChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the throw
    // with id still set to that view.
    missingId: {
      id = R.id.cbPhoto;
      CheckBox cbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cbPhoto == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      SizeFitDraweeView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new OrderItemShareOrderChildBinding((ConstraintLayout) rootView, cbPhoto, ivProduct,
          selectedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
