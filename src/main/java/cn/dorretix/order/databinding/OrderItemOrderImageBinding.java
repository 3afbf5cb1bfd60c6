/*
 * Binds the order_item_order_image layout, a FrameLayout root holding a WrapContentDraweeView and
 * a TextView. Both inflate overloads end in bind, which looks up ivPhoto and then tvStatus. It
 * returns a binding only when both exist and otherwise throws with the name of the one not found.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.WrapContentDraweeView;
import cn.dorretix.order.R;

public final class OrderItemOrderImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapContentDraweeView ivPhoto;

  @NonNull
  public final TextView tvStatus;

  private OrderItemOrderImageBinding(@NonNull FrameLayout rootView,
      @NonNull WrapContentDraweeView ivPhoto, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemOrderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemOrderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_order_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemOrderImageBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Both checks break to the shared throw after the block; a completed pass returns from inside
    // it, so the throw is never reached on success.
    missingId: {
      id = R.id.ivPhoto;
      WrapContentDraweeView ivPhoto = (WrapContentDraweeView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root means bind only works on a FrameLayout or a subclass; a root of another
      // layout type still throws ClassCastException even when both IDs are found.
      return new OrderItemOrderImageBinding((FrameLayout) rootView, ivPhoto, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
