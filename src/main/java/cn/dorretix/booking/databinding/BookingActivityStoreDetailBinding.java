/*
 * Binds nine required views of booking_activity_store_detail under a FrameLayout root, two of them
 * SimpleDraweeView image views. inflate builds the tree without attaching it, adds it to the
 * parent only on request, and calls bind. bind resolves each id in a fixed order and throws at the
 * first one missing, naming it by resource name. Fields are final and set only through the private
 * constructor, so every binding returned holds all nine views.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingActivityStoreDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view with this id of another class makes the assignment in bind throw ClassCastException,
   * since findViewById's result is cast to SimpleDraweeView there.
   */
  @NonNull
  public final SimpleDraweeView ivBgHead;

  @NonNull
  public final SimpleDraweeView ivStoreCover;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * Plain View type, so bind accepts any view class with the toolbar id.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStoreName;

  private BookingActivityStoreDetailBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivBgHead, @NonNull SimpleDraweeView ivStoreCover,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llPhone, @NonNull View toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvOpenTime, @NonNull TextView tvPhone,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivBgHead = ivBgHead;
    this.ivStoreCover = ivStoreCover;
    this.llAddress = llAddress;
    this.llPhone = llPhone;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvOpenTime = tvOpenTime;
    this.tvPhone = tvPhone;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout root that bind expects;
    // the parent is still consulted for layout parameters.
    View root = inflater.inflate(R.layout.booking_activity_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivityStoreDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from ivBgHead to tvStoreName; if llPhone is missing, ivBgHead, ivStoreCover and
    // llAddress are found first and the break leaves id at R.id.llPhone.
    missingId: {
      id = R.id.ivBgHead;
      SimpleDraweeView ivBgHead = rootView.findViewById(id);
      if (ivBgHead == null) {
        break missingId;
      }

      id = R.id.ivStoreCover;
      SimpleDraweeView ivStoreCover = rootView.findViewById(id);
      if (ivStoreCover == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a FrameLayout.
      return new BookingActivityStoreDetailBinding((FrameLayout) rootView, ivBgHead, ivStoreCover,
          llAddress, llPhone, toolbar, tvAddress, tvOpenTime, tvPhone, tvStoreName);
    }
    // Reports the first missing id by resource name, so a missing tvOpenTime appears in the
    // message as a name ending in id/tvOpenTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
