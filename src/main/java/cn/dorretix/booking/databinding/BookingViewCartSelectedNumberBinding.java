/*
 * Binds four TextViews that are inflated directly into a caller-supplied ViewGroup, which then
 * serves as the binding's root. inflate adds the layout's contents to parent and calls bind on
 * parent. bind looks up tvAdd, tvMinus, tvNumber and tvTitle in that order and constructs the
 * binding only if all four exist.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingViewCartSelectedNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private BookingViewCartSelectedNumberBinding(@NonNull View rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvMinus, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvMinus = tvMinus;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingViewCartSelectedNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Each call adds another copy of the contents to parent, so calling it twice on one parent
    // leaves duplicate ids there.
    inflater.inflate(R.layout.booking_view_cart_selected_number, parent);
    return bind(parent);
  }

  @NonNull
  public static BookingViewCartSelectedNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If tvAdd is present but tvMinus is not, id holds tvMinus when the block is left, and the
      // exception names it.
      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvMinus;
      TextView tvMinus = rootView.findViewById(id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns parent when reached through inflate.
      return new BookingViewCartSelectedNumberBinding(rootView, tvAdd, tvMinus, tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
