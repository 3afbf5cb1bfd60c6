/*
 * Binds the time label list item: a ConstraintLayout root holding a CheckBox, a SizeFitDraweeView
 * for the product photo and a TextView for the time label. inflate creates the tree and passes it
 * to bind. bind fetches the three children in order and returns a binding only when none is
 * missing; otherwise it throws with the first missing id.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.community.R;

public final class CommunityItemTimeLabelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final SizeFitDraweeView sdvProductPhoto;

  @NonNull
  public final TextView tvTimeLabel;

  private CommunityItemTimeLabelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull SizeFitDraweeView sdvProductPhoto,
      @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.sdvProductPhoto = sdvProductPhoto;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemTimeLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemTimeLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false stops the inflater from attaching;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.community_item_time_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemTimeLabelListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run in the order cb_select, sdv_product_photo, tv_time_label. If the checkbox and
      // the photo are both absent, only cb_select is reported.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.sdv_product_photo;
      SizeFitDraweeView sdvProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvProductPhoto == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      return new CommunityItemTimeLabelListBinding((ConstraintLayout) rootView, cbSelect,
          sdvProductPhoto, tvTimeLabel);
    }
    // Example: with only the time label missing, the first two checks pass and id is
    // R.id.tv_time_label, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
