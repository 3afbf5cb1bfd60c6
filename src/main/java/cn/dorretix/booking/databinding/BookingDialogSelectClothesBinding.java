/*
 * Binds the booking_dialog_select_clothes layout, exposing its LinearLayout root, a Fresco
 * SimpleDraweeView and a TextView. Both inflate overloads inflate the layout and pass the result
 * to bind, which finds each child by id and hands them to the private constructor.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingDialogSelectClothesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivClothes;

  @NonNull
  public final TextView tvTick;

  private BookingDialogSelectClothesBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivClothes, @NonNull TextView tvTick) {
    this.rootView = rootView;
    this.ivClothes = ivClothes;
    this.tvTick = tvTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogSelectClothesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogSelectClothesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attachToParent only decides whether it is then added
    // to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.booking_dialog_select_clothes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogSelectClothesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivClothes then tvTick; the first null breaks here with id left on that view's
    // id, and the throw reports its resource name.
    missingId: {
      id = R.id.ivClothes;
      SimpleDraweeView ivClothes = rootView.findViewById(id);
      if (ivClothes == null) {
        break missingId;
      }

      id = R.id.tvTick;
      TextView tvTick = rootView.findViewById(id);
      if (tvTick == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with ClassCastException rather than the missing-id error.
      return new BookingDialogSelectClothesBinding((LinearLayout) rootView, ivClothes, tvTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
