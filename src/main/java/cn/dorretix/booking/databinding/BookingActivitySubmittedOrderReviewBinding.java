/*
 * Binds booking_activity_submitted_order_review, whose ConstraintLayout root must contain a
 * RecyclerView with id rvContent and a view of the base module's Toolbar class with id toolbar.
 * inflate creates and optionally attaches the tree, then bind resolves both ids in that order and
 * throws naming the first one absent.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.booking.R;

public final class BookingActivitySubmittedOrderReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Typed as the base module's Toolbar, so a view with this id of any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private BookingActivitySubmittedOrderReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivitySubmittedOrderReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivitySubmittedOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; a non-null parent is needed if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.booking_activity_submitted_order_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivitySubmittedOrderReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If rvContent is missing, toolbar is never looked up and the error names rvContent.
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new BookingActivitySubmittedOrderReviewBinding((ConstraintLayout) rootView, rvContent,
          toolbar);
    }
    // Looks up the resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
