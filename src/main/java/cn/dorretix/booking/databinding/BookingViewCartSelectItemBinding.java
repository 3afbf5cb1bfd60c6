/*
 * Binds views that are added straight into a caller's ViewGroup rather than under a root of their
 * own. inflate puts the layout's contents into parent and binds parent, so getRoot returns that
 * parent as a plain View. bind finds a FlexboxLayout, an ImageView and two TextViews by id within
 * whatever tree it is given.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.google.android.flexbox.FlexboxLayout;

public final class BookingViewCartSelectItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flTypes;

  @NonNull
  public final ImageView ibDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private BookingViewCartSelectItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flTypes, @NonNull ImageView ibDesc, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTypes = flTypes;
    this.ibDesc = ibDesc;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingViewCartSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, since the contents are added to it; the check fails early with the
    // argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because it is non-null; the return value is
    // parent and is not used.
    inflater.inflate(R.layout.booking_view_cart_select_item, parent);
    // parent is bound rather than the inflated content, so lookups search the whole parent, and an
    // earlier child with the same id can be found first.
    return bind(parent);
  }

  @NonNull
  public static BookingViewCartSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flTypes;
      FlexboxLayout flTypes = rootView.findViewById(id);
      if (flTypes == null) {
        break missingId;
      }

      id = R.id.ibDesc;
      ImageView ibDesc = rootView.findViewById(id);
      if (ibDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BookingViewCartSelectItemBinding(rootView, flTypes, ibDesc, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
