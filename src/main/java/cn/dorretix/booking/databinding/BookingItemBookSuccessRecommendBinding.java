/*
 * Binds a layout that consists of a single image view, so the root and the ivRecommend field refer
 * to the same SimpleDraweeView object. Both inflate methods end in bind, which only checks for
 * null and casts.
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

public final class BookingItemBookSuccessRecommendBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView ivRecommend;

  private BookingItemBookSuccessRecommendBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView ivRecommend) {
    this.rootView = rootView;
    this.ivRecommend = ivRecommend;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemBookSuccessRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemBookSuccessRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_book_success_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemBookSuccessRecommendBinding bind(@NonNull View rootView) {
    // With no child to search for, null is the only failure checked here; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view handed in is not a SimpleDraweeView.
    SimpleDraweeView ivRecommend = (SimpleDraweeView) rootView;

    return new BookingItemBookSuccessRecommendBinding((SimpleDraweeView) rootView, ivRecommend);
  }
}
