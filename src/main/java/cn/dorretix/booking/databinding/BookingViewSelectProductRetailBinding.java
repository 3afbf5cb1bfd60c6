/*
 * Binds a Button and three TextViews from a layout inflated into a caller's ViewGroup, which
 * becomes the binding's root. inflate adds the layout contents to parent and passes parent to
 * bind. bind searches that tree for btnRetail, tvAdd, tvMinus and tvNumber in turn and builds the
 * binding only once all four are found, otherwise it throws with the first missing id.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingViewSelectProductRetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnRetail;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvNumber;

  private BookingViewSelectProductRetailBinding(@NonNull View rootView, @NonNull Button btnRetail,
      @NonNull TextView tvAdd, @NonNull TextView tvMinus, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnRetail = btnRetail;
    this.tvAdd = tvAdd;
    this.tvMinus = tvMinus;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingViewSelectProductRetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent is non-null here, so the inflater attaches the contents to it; the view it returns is
    // parent itself and is discarded.
    inflater.inflate(R.layout.booking_view_select_product_retail, parent);
    return bind(parent);
  }

  @NonNull
  public static BookingViewSelectProductRetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btnRetail is searched first, so a tree that lacks every id is reported under btnRetail.
      id = R.id.btnRetail;
      Button btnRetail = rootView.findViewById(id);
      if (btnRetail == null) {
        break missingId;
      }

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

      return new BookingViewSelectProductRetailBinding(rootView, btnRetail, tvAdd, tvMinus,
          tvNumber);
    }
    // The numeric id is converted to its resource name, so the exception text identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
