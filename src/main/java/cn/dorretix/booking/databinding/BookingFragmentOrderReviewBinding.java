/*
 * Binds booking_fragment_order_review: a FrameLayout root containing a RecyclerView, a
 * NestedScrollView, a Fresco SimpleDraweeView and a TextView. The inflate overloads inflate the
 * layout and call bind, which finds the four children by id and passes them to the private
 * constructor. Any missing child makes bind throw instead of returning a partial binding.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingFragmentOrderReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivEmpty;

  @NonNull
  public final NestedScrollView nsEmpty;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Called only from bind after every lookup succeeded, so all fields are non-null.
   */
  private BookingFragmentOrderReviewBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivEmpty, @NonNull NestedScrollView nsEmpty,
      @NonNull RecyclerView rvReviews, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.nsEmpty = nsEmpty;
    this.rvReviews = rvReviews;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.booking_fragment_order_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentOrderReviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any null lookup into a jump to the throw, with id naming the view
    // tried last. If ivEmpty is found but nsEmpty is not, the message names nsEmpty, and rvReviews
    // is never looked up.
    missingId: {
      id = R.id.ivEmpty;
      SimpleDraweeView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.nsEmpty;
      NestedScrollView nsEmpty = rootView.findViewById(id);
      if (nsEmpty == null) {
        break missingId;
      }

      id = R.id.rvReviews;
      RecyclerView rvReviews = rootView.findViewById(id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new BookingFragmentOrderReviewBinding((FrameLayout) rootView, ivEmpty, nsEmpty,
          rvReviews, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
