/*
 * Binds the search label item: a FrameLayout root holding a RadioButton for the label name and an
 * ImageView for deleting it. inflate creates the tree and passes it to bind. bind looks up both
 * children in a fixed order and builds the binding only if both are present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.community.R;

public final class CommunityItemSearchLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton btnLabelName;

  @NonNull
  public final ImageView ivDelete;

  private CommunityItemSearchLabelBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton btnLabelName, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.btnLabelName = btnLabelName;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false keeps the inflater from adding the view, so it
    // is never added twice. With attachToParent true, the parent must not be null, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.community_item_search_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemSearchLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_label_name;
      RadioButton btnLabelName = ViewBindings.findChildViewById(rootView, id);
      if (btnLabelName == null) {
        break missingId;
      }

      // This lookup runs only after btn_label_name was found. If both views are missing, the error
      // names btn_label_name, never iv_delete.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new CommunityItemSearchLabelBinding((FrameLayout) rootView, btnLabelName, ivDelete);
    }
    // id still holds the id whose lookup failed, so the message ends with that resource's full
    // name. For example, when only the delete icon is absent, the name ends in id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
