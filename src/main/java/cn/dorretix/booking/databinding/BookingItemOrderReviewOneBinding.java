/*
 * Binds a single-photo review row: a ConstraintLayout root holding a delete button, avatar, date,
 * products, review and user-name views, plus an included photo layout exposed as its own nested
 * binding. bind looks up children in declaration order. For the include, it first finds the plain
 * view and then wraps it with BookingItemReviewPhotoBinding.bind. Any missing child ends the
 * search with a NullPointerException naming its resource.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.ExpandTextView;
import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingItemOrderReviewOneBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnDelete;

  /**
   * Nested binding for the included layout; the included view itself is reached through
   * incPhoto.getRoot().
   */
  public final BookingItemReviewPhotoBinding incPhoto;

  public final SimpleDraweeView ivAvatar;

  public final TextView tvDate;

  public final TextView tvProds;

  public final ExpandTextView tvReview;

  public final TextView tvUserName;

  private BookingItemOrderReviewOneBinding(ConstraintLayout rootView, Button btnDelete,
      BookingItemReviewPhotoBinding incPhoto, SimpleDraweeView ivAvatar, TextView tvDate,
      TextView tvProds, ExpandTextView tvReview, TextView tvUserName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.incPhoto = incPhoto;
    this.ivAvatar = ivAvatar;
    this.tvDate = tvDate;
    this.tvProds = tvProds;
    this.tvReview = tvReview;
    this.tvUserName = tvUserName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BookingItemOrderReviewOneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookingItemOrderReviewOneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_order_review_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingItemOrderReviewOneBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.incPhoto;
      // Fetched as a plain View, because the nested bind checks the include's type rather than
      // this method.
      View incPhoto = rootView.findViewById(id);
      if (incPhoto == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing include is reported by id here instead of
      // failing the nested requireNonNull. The nested bind still casts to SimpleDraweeView and
      // throws ClassCastException for any other view type.
      BookingItemReviewPhotoBinding binding_incPhoto = BookingItemReviewPhotoBinding.bind(incPhoto);

      id = R.id.ivAvatar;
      SimpleDraweeView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      return new BookingItemOrderReviewOneBinding((ConstraintLayout) rootView, btnDelete,
          binding_incPhoto, ivAvatar, tvDate, tvProds, tvReview, tvUserName);
    }
    // getResourceName turns the integer id into a package:type/entry string, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
