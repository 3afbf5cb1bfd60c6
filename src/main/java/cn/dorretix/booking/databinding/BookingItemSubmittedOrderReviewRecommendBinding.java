/*
 * Binds the booking_item_submitted_order_review_recommend layout, whose root view is itself the
 * only bound view. bind does no child lookup. It casts the root to SimpleDraweeView and stores
 * that one object both as the root and as ivProd.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingItemSubmittedOrderReviewRecommendBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  /**
   * ivProd refers to the same object as rootView, as bind passes the one view for both.
   */
  @NonNull
  public final SimpleDraweeView ivProd;

  private BookingItemSubmittedOrderReviewRecommendBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView ivProd) {
    this.rootView = rootView;
    this.ivProd = ivProd;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSubmittedOrderReviewRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSubmittedOrderReviewRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The check below adds the view and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_submitted_order_review_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSubmittedOrderReviewRecommendBinding bind(@NonNull View rootView) {
    // Explicit null check: unlike the lookup-based binders, there is no findViewById call here,
    // and a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a SimpleDraweeView.
    SimpleDraweeView ivProd = (SimpleDraweeView) rootView;

    return new BookingItemSubmittedOrderReviewRecommendBinding((SimpleDraweeView) rootView,
        ivProd);
  }
}
