/*
 * Wraps the order_item_preview_img layout: a FrameLayout root holding one WrapDraweeView,
 * svProduct. inflate produces the tree and bind finds that single child by ID. bind returns the
 * binding, or throws NullPointerException with the ID's resource name when the child is absent.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.order.R;

public final class OrderItemPreviewImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapDraweeView svProduct;

  private OrderItemPreviewImgBinding(@NonNull FrameLayout rootView,
      @NonNull WrapDraweeView svProduct) {
    this.rootView = rootView;
    this.svProduct = svProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemPreviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. The root is added to it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_item_preview_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemPreviewImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svProduct;
      WrapDraweeView svProduct = ViewBindings.findChildViewById(rootView, id);
      if (svProduct == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after svProduct is found, so a missing child is
      // reported before a wrong root type.
      return new OrderItemPreviewImgBinding((FrameLayout) rootView, svProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
