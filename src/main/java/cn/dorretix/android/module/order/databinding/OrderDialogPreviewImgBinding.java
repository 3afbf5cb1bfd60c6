/*
 * Wraps a layout with a ConstraintLayout root holding two TextViews and a ViewPager2, all
 * required. inflate builds the tree and hands it to bind. bind resolves the three children by id
 * in order and builds the binding only when all are present. Otherwise the first missing id ends
 * the lookups and is reported in a NullPointerException.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.module.order.R;

/**
 * A view Binding object that can be used to provide access to the views in {@code order_dialog_preview_img}.
 */
public final class OrderDialogPreviewImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvImgPosition;

  @NonNull
  public final TextView tvLeftScrollViewMore;

  @NonNull
  public final ViewPager2 vpImgPreview;

  private OrderDialogPreviewImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvImgPosition, @NonNull TextView tvLeftScrollViewMore,
      @NonNull ViewPager2 vpImgPreview) {
    this.rootView = rootView;
    this.tvImgPosition = tvImgPosition;
    this.tvLeftScrollViewMore = tvLeftScrollViewMore;
    this.vpImgPreview = vpImgPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogPreviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens in addView when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_dialog_preview_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogPreviewImgBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block, so the constructor below runs only when all three
    // views were found.
    missingId: {
      id = R.id.tvImgPosition;
      TextView tvImgPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvImgPosition == null) {
        break missingId;
      }

      id = R.id.tvLeftScrollViewMore;
      TextView tvLeftScrollViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScrollViewMore == null) {
        break missingId;
      }

      id = R.id.vpImgPreview;
      // A view with this id that is not a ViewPager2 throws ClassCastException on assignment,
      // since the result is cast to the declared type.
      ViewPager2 vpImgPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpImgPreview == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new OrderDialogPreviewImgBinding((ConstraintLayout) rootView, tvImgPosition,
          tvLeftScrollViewMore, vpImgPreview);
    }
    // If, say, only vpImgPreview is missing, the first two lookups succeed and id is left at
    // vpImgPreview, so that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
