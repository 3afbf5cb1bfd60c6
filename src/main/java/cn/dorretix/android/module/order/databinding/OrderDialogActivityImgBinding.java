/*
 * Wraps a layout whose LinearLayout root holds two required children, a WrapDraweeView and an
 * ImageView. inflate creates the tree and calls bind, which resolves the children by id and builds
 * the binding only if both exist. Otherwise it throws NullPointerException naming the first
 * missing id, so every instance has both fields non-null.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.order.R;

/**
 * A view Binding object that can be used to provide access to the views in {@code order_dialog_activity_img}.
 */
public final class OrderDialogActivityImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapDraweeView ivActivity;

  @NonNull
  public final ImageView ivClose;

  private OrderDialogActivityImgBinding(@NonNull LinearLayout rootView,
      @NonNull WrapDraweeView ivActivity, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogActivityImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogActivityImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.order_dialog_activity_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogActivityImgBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the shared error path, skipping the constructor.
    missingId: {
      id = R.id.ivActivity;
      WrapDraweeView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      // Checked after ivActivity: with both ids absent the message names ivActivity, since the
      // first failure ends the block.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrderDialogActivityImgBinding((LinearLayout) rootView, ivActivity, ivClose);
    }
    // id is left at the failed lookup's value, which getResourceName turns into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
