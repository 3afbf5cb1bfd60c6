/*
 * Binds the order photo selection item: a ConstraintLayout root holding a divider, a RecyclerView
 * and two TextViews. inflate creates the tree and passes it to bind. bind checks the four children
 * in a fixed order and builds the binding only when all are found; otherwise it throws with the
 * first missing id.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.community.R;

public final class CommunityItemSelectOrderPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so only View methods such as visibility changes apply to it without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderStatus;

  private CommunityItemSelectOrderPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView rvPhotos, @NonNull TextView tvDate,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvPhotos = rvPhotos;
    this.tvDate = tvDate;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemSelectOrderPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemSelectOrderPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because false is passed; with attachToParent true the
    // parent is added to by hand and must not be null.
    View root = inflater.inflate(R.layout.community_item_select_order_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemSelectOrderPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This layout uses camelCase ids such as rvPhotos, while most other bindings here use
      // snake_case ids. The R fields referenced here change whenever those ids are renamed in the
      // layout.
      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // Built only after all four lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new CommunityItemSelectOrderPhotoBinding((ConstraintLayout) rootView, divider,
          rvPhotos, tvDate, tvOrderStatus);
    }
    // Example: if only the RecyclerView is absent, the divider check passes and the second check
    // breaks with id equal to R.id.rvPhotos. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
