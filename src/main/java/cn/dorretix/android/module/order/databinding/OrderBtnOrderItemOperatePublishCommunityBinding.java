/*
 * Wraps a layout with a ConstraintLayout root holding a Button and an ImageView, both required.
 * inflate creates the tree and delegates to bind. bind resolves the two children by id in a fixed
 * order, and only if both are found does it call the private constructor. A missing child stops
 * the sequence and raises NullPointerException naming that child's id, so an instance never holds
 * a null view.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

/**
 * A view Binding object that can be used to provide access to the views in {@code order_btn_order_item_operate_publish_community}.
 */
public final class OrderBtnOrderItemOperatePublishCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommunity;

  @NonNull
  public final ImageView ivCommunityLabel;

  private OrderBtnOrderItemOperatePublishCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommunity, @NonNull ImageView ivCommunityLabel) {
    this.rootView = rootView;
    this.btnCommunity = btnCommunity;
    this.ivCommunityLabel = ivCommunityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBtnOrderItemOperatePublishCommunityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBtnOrderItemOperatePublishCommunityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_btn_order_item_operate_publish_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBtnOrderItemOperatePublishCommunityBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookups run in order, button first: if both btnCommunity and ivCommunityLabel are absent,
    // the message names btnCommunity, because the first null breaks out before the second lookup
    // runs.
    missingId: {
      id = R.id.btnCommunity;
      Button btnCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btnCommunity == null) {
        break missingId;
      }

      id = R.id.ivCommunityLabel;
      // The found view is assigned straight to ImageView, so a view with this id of another type
      // throws ClassCastException here instead of reaching the error path.
      ImageView ivCommunityLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityLabel == null) {
        break missingId;
      }

      return new OrderBtnOrderItemOperatePublishCommunityBinding((ConstraintLayout) rootView,
          btnCommunity, ivCommunityLabel);
    }
    // Only the break path gets here; id is the last value set before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
