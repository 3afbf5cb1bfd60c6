/*
 * Binds a review row on a ConstraintLayout root: two included photo layouts, each wrapped as a
 * nested BookingItemReviewPhotoBinding, an llPhotos LinearLayout, and the delete button, avatar,
 * date, products, review and user-name views. bind checks children one at a time in the order the
 * fields are declared. The first one missing ends the search with a NullPointerException that
 * names it.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.ExpandTextView;
import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingItemOrderReviewTwoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnDelete;

  /**
   * Each include is bound separately, so incPhoto1 and incPhoto2 hold different root views, each
   * found by its own id.
   */
  public final BookingItemReviewPhotoBinding incPhoto1;

  public final BookingItemReviewPhotoBinding incPhoto2;

  public final SimpleDraweeView ivAvatar;

  /**
   * llPhotos is looked up on its own; the code does not check whether the photo includes sit
   * inside it.
   */
  public final LinearLayout llPhotos;

  public final TextView tvDate;

  public final TextView tvProds;

  public final ExpandTextView tvReview;

  public final TextView tvUserName;

  private BookingItemOrderReviewTwoBinding(ConstraintLayout rootView, Button btnDelete,
      BookingItemReviewPhotoBinding incPhoto1, BookingItemReviewPhotoBinding incPhoto2,
      SimpleDraweeView ivAvatar, LinearLayout llPhotos, TextView tvDate, TextView tvProds,
      ExpandTextView tvReview, TextView tvUserName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.incPhoto1 = incPhoto1;
    this.incPhoto2 = incPhoto2;
    this.ivAvatar = ivAvatar;
    this.llPhotos = llPhotos;
    this.tvDate = tvDate;
    this.tvProds = tvProds;
    this.tvReview = tvReview;
    this.tvUserName = tvUserName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BookingItemOrderReviewTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookingItemOrderReviewTwoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the new layout root rather than parent, and
    // bind must receive that root. parent still shapes the layout params, and attaching happens
    // afterwards only on request.
    View root = inflater.inflate(R.layout.booking_item_order_review_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingItemOrderReviewTwoBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.incPhoto1;
      View incPhoto1 = rootView.findViewById(id);
      if (incPhoto1 == null) {
        break missingId;
      }
      // Order matters for the error: incPhoto1 must be found before its nested bind runs, and
      // incPhoto2 is looked up only if incPhoto1 succeeded. So when both are missing, the message
      // names incPhoto1.
      BookingItemReviewPhotoBinding binding_incPhoto1 = BookingItemReviewPhotoBinding.bind(incPhoto1);

      id = R.id.incPhoto2;
      View incPhoto2 = rootView.findViewById(id);
      if (incPhoto2 == null) {
        break missingId;
      }
      BookingItemReviewPhotoBinding binding_incPhoto2 = BookingItemReviewPhotoBinding.bind(incPhoto2);

      id = R.id.ivAvatar;
      SimpleDraweeView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llPhotos;
      LinearLayout llPhotos = rootView.findViewById(id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvProds;
      TextView tvProds = rootView.findViewById(id);
      if (tvProds == null) {
        break missingId;
      }

      id = R.id.tvReview;
      ExpandTextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new BookingItemOrderReviewTwoBinding((ConstraintLayout) rootView, btnDelete,
          binding_incPhoto1, binding_incPhoto2, ivAvatar, llPhotos, tvDate, tvProds, tvReview,
          tvUserName);
    }
    // Example: if every lookup through llPhotos succeeds but tvDate is null, id equals R.id.tvDate
    // and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
