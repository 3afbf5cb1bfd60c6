/*
 * Binds the order_item_review_order layout, a ConstraintLayout root with a divider, an EditText, a
 * SimpleDraweeView, a RatingBar, a RecyclerView and five TextViews. inflate builds the view tree,
 * and bind walks ten IDs in alphabetical order, stopping at the first absent one. Only a tree
 * containing all ten views with the expected classes yields a binding, and its getRoot returns the
 * cast root.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class OrderItemReviewOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvProducts;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewTip;

  @NonNull
  public final TextView tvSelectPhotos;

  /**
   * Parameters are positional and several share the TextView type, so the constructor call in bind
   * must list them in exactly this order. Otherwise text views would be bound to the wrong fields
   * without any compile error.
   */
  private OrderItemReviewOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText etReview, @NonNull SimpleDraweeView ivCover, @NonNull RatingBar rating,
      @NonNull RecyclerView rvPhotos, @NonNull TextView tvCategory, @NonNull TextView tvProducts,
      @NonNull TextView tvRating, @NonNull TextView tvReviewTip, @NonNull TextView tvSelectPhotos) {
    this.rootView = rootView;
    this.divider = divider;
    this.etReview = etReview;
    this.ivCover = ivCover;
    this.rating = rating;
    this.rvPhotos = rvPhotos;
    this.tvCategory = tvCategory;
    this.tvProducts = tvProducts;
    this.tvRating = tvRating;
    this.tvReviewTip = tvReviewTip;
    this.tvSelectPhotos = tvSelectPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemReviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container to derive layout params from, so its own layout_
    // attributes are ignored until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than the parent, which bind needs
    // because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.order_item_review_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemReviewOrderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Each break leaves id at the failing lookup. For example, with divider through rating present
    // and rvPhotos absent, id is R.id.rvPhotos and the five TextViews are never searched.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etReview;
      EditText etReview = (EditText) rootView.findViewById(id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.ivCover;
      SimpleDraweeView ivCover = (SimpleDraweeView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rating;
      // Any RatingBar subclass is accepted; a different view class under this ID throws
      // ClassCastException before the null check runs.
      RatingBar rating = (RatingBar) rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = (RecyclerView) rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = (TextView) rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvProducts;
      TextView tvProducts = (TextView) rootView.findViewById(id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = (TextView) rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReviewTip;
      TextView tvReviewTip = (TextView) rootView.findViewById(id);
      if (tvReviewTip == null) {
        break missingId;
      }

      id = R.id.tvSelectPhotos;
      TextView tvSelectPhotos = (TextView) rootView.findViewById(id);
      if (tvSelectPhotos == null) {
        break missingId;
      }

      return new OrderItemReviewOrderBinding((ConstraintLayout) rootView, divider, etReview,
          ivCover, rating, rvPhotos, tvCategory, tvProducts, tvRating, tvReviewTip, tvSelectPhotos);
    }
    // The message uses the full resource name, so a missing view is identified by name, for
    // example package:id/tvSelectPhotos when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
