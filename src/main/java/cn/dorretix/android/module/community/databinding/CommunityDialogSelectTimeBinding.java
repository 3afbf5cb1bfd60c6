/*
 * Holds the topic picker dialog's close icon and list. bind, reached from both inflate overloads,
 * resolves each by id and throws a NullPointerException naming the first absent one.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.community.R;

/**
 * Binds community_dialog_select_time: the topic list to pick from.
 */
public final class CommunityDialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound as a plain RecyclerView; adapter setup is left to the caller.
   */
  @NonNull
  public final RecyclerView rvProductList;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private CommunityDialogSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvProductList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvProductList = rvProductList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here sizes the root from its layout params even when it is not attached.
    View root = inflater.inflate(R.layout.community_dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id set to the missing view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      // The cast assumes community_dialog_select_time has a LinearLayout root.
      return new CommunityDialogSelectTimeBinding((LinearLayout) rootView, ivClose, rvProductList);
    }
    // For example, a missing close icon reports package:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
