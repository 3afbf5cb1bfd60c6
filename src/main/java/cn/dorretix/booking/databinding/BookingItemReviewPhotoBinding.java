/*
 * Binds a layout whose root is a single SimpleDraweeView. The review-row bindings in this package
 * call bind on their included photo views, so it runs on views found inside other layouts as well
 * as on freshly inflated ones.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

public final class BookingItemReviewPhotoBinding implements ViewBinding {
  private final SimpleDraweeView rootView;

  private BookingItemReviewPhotoBinding(SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  public static BookingItemReviewPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookingItemReviewPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_review_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingItemReviewPhotoBinding bind(View rootView) {
    // Null input fails here with a NullPointerException whose message is "rootView", before the
    // cast is tried.
    Objects.requireNonNull(rootView, "rootView");

    return new BookingItemReviewPhotoBinding((SimpleDraweeView) rootView);
  }
}
