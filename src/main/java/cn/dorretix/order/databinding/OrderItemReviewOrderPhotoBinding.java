/*
 * Binds a photo item layout rooted in a FrameLayout with a CheckBox and an image view, giving
 * callers typed references. The inflate overloads build the tree detached and pass it to bind,
 * which looks up each child once.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class OrderItemReviewOrderPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final SimpleDraweeView ivPhoto;

  private OrderItemReviewOrderPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull SimpleDraweeView ivPhoto) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached, with no parent layout params applied.
   */
  @NonNull
  public static OrderItemReviewOrderPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemReviewOrderPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the result. Attaching afterward
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_item_review_order_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemReviewOrderPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing view. For example, it
    // reports ivPhoto when only cbSelected is found.
    missingId: {
      id = R.id.cbSelected;
      CheckBox cbSelected = rootView.findViewById(id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      SimpleDraweeView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new OrderItemReviewOrderPhotoBinding((FrameLayout) rootView, cbSelected, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
