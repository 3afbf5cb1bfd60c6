/*
 * Binds a photo tile with an overlay: a ConstraintLayout root holding a SimpleDraweeView, a mask
 * View and two TextViews, all required. Here incPhoto is found directly as a SimpleDraweeView
 * rather than wrapped in a nested binding. bind searches in the order incPhoto, mask,
 * tvPhotoCount, tvSeeAll and stops at the first one not found.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingItemReviewMulitPhotoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SimpleDraweeView incPhoto;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  public final View mask;

  public final TextView tvPhotoCount;

  public final TextView tvSeeAll;

  private BookingItemReviewMulitPhotoBinding(ConstraintLayout rootView,
      SimpleDraweeView incPhoto, View mask, TextView tvPhotoCount, TextView tvSeeAll) {
    this.rootView = rootView;
    this.incPhoto = incPhoto;
    this.mask = mask;
    this.tvPhotoCount = tvPhotoCount;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BookingItemReviewMulitPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookingItemReviewMulitPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_review_mulit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingItemReviewMulitPhotoBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.incPhoto;
      // findViewById is generic and its result is assigned without an explicit cast, so a view of
      // another type under this id throws ClassCastException at this assignment.
      SimpleDraweeView incPhoto = rootView.findViewById(id);
      if (incPhoto == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new BookingItemReviewMulitPhotoBinding((ConstraintLayout) rootView, incPhoto, mask,
          tvPhotoCount, tvSeeAll);
    }
    // Only the first missing id is reported; for example, with mask and tvSeeAll both absent, the
    // message names mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
