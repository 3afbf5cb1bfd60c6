/*
 * Binds a review row whose ConstraintLayout root holds seven required children: a delete button,
 * an avatar image, a photo RecyclerView, three text views and an ExpandTextView. inflate builds
 * the view tree and hands it to bind, which looks up each child by id in a fixed order and builds
 * the binding only once all are found. The first absent child stops the search and is reported by
 * resource name in a NullPointerException.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.ExpandTextView;
import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingItemOrderReviewMultiBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnDelete;

  public final SimpleDraweeView ivAvatar;

  public final RecyclerView rvPhotos;

  public final TextView tvDate;

  public final TextView tvProds;

  public final ExpandTextView tvReview;

  public final TextView tvUserName;

  private BookingItemOrderReviewMultiBinding(ConstraintLayout rootView, Button btnDelete,
      SimpleDraweeView ivAvatar, RecyclerView rvPhotos, TextView tvDate, TextView tvProds,
      ExpandTextView tvReview, TextView tvUserName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivAvatar = ivAvatar;
    this.rvPhotos = rvPhotos;
    this.tvDate = tvDate;
    this.tvProds = tvProds;
    this.tvReview = tvReview;
    this.tvUserName = tvUserName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BookingItemOrderReviewMultiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookingItemOrderReviewMultiBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // one-argument overload passes null and false, so it never takes that path.
    View root = inflater.inflate(R.layout.booking_item_order_review_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingItemOrderReviewMultiBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the error code below, so
    // reaching the return inside means every view was found.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      SimpleDraweeView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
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

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all child lookups have passed.
      return new BookingItemOrderReviewMultiBinding((ConstraintLayout) rootView, btnDelete,
          ivAvatar, rvPhotos, tvDate, tvProds, tvReview, tvUserName);
    }
    // id still holds the last id assigned. For example, if tvDate is absent the block broke just
    // after id = R.id.tvDate, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
