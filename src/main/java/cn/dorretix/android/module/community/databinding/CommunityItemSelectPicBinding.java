/*
 * Binds the select picture item: a ConstraintLayout root holding a SizeFitDraweeView for the photo
 * and a TextView label. inflate builds the tree and passes the root to bind. bind looks up both
 * children and either returns a binding with both set or throws a NullPointerException naming the
 * first one it could not find.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.community.R;

public final class CommunityItemSelectPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeFitDraweeView sdvPhoto;

  @NonNull
  public final TextView tvLabelCover;

  private CommunityItemSelectPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView sdvPhoto, @NonNull TextView tvLabelCover) {
    this.rootView = rootView;
    this.sdvPhoto = sdvPhoto;
    this.tvLabelCover = tvLabelCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still supplies layout params.
    // Attaching is done below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.community_item_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemSelectPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.sdv_photo;
      SizeFitDraweeView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      // Looked up only after sdv_photo was found, so a layout missing both views reports
      // sdv_photo.
      id = R.id.tv_label_cover;
      TextView tvLabelCover = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCover == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new CommunityItemSelectPicBinding((ConstraintLayout) rootView, sdvPhoto, tvLabelCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
