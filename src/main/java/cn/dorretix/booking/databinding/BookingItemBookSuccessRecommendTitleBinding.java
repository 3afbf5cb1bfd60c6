/*
 * Wraps a layout made of a lone TextView and exposes no fields besides the root, so callers reach
 * the text through getRoot. inflate builds the view and bind wraps it, with no id lookups in
 * between.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemBookSuccessRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BookingItemBookSuccessRecommendTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemBookSuccessRecommendTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemBookSuccessRecommendTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only supplies layout parameters, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.booking_item_book_success_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemBookSuccessRecommendTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BookingItemBookSuccessRecommendTitleBinding((TextView) rootView);
  }
}
