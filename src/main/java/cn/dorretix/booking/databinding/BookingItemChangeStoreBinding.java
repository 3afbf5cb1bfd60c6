/*
 * Binds a store row layout: two dividers, two image buttons and six text views, held as final
 * fields on a ConstraintLayout root. inflate turns the layout into views and forwards them to
 * bind, which resolves each view by id in a fixed order. Only when all ten are found is the
 * private constructor called; otherwise a NullPointerException names the first id that was absent.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemChangeStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dividerH and dividerV are typed as plain View, so their lookups accept any widget with the
   * matching id.
   */
  @NonNull
  public final View dividerH;

  @NonNull
  public final View dividerV;

  @NonNull
  public final ImageButton ibCall;

  @NonNull
  public final ImageButton ibStoreInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLabelBooked;

  @NonNull
  public final TextView tvLabelNearest;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvStoreName;

  private BookingItemChangeStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerH, @NonNull View dividerV, @NonNull ImageButton ibCall,
      @NonNull ImageButton ibStoreInfo, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvLabelBooked, @NonNull TextView tvLabelNearest,
      @NonNull TextView tvReserve, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.dividerH = dividerH;
    this.dividerV = dividerV;
    this.ibCall = ibCall;
    this.ibStoreInfo = ibStoreInfo;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvLabelBooked = tvLabelBooked;
    this.tvLabelNearest = tvLabelNearest;
    this.tvReserve = tvReserve;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemChangeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemChangeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added by hand, which
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.booking_item_change_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemChangeStoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    // id changes before every lookup, so at a break it holds the failing id; if tvLabelBooked were
    // missing, id would equal R.id.tvLabelBooked, and tvLabelNearest, tvReserve and tvStoreName
    // would not be searched.
    missingId: {
      id = R.id.dividerH;
      View dividerH = rootView.findViewById(id);
      if (dividerH == null) {
        break missingId;
      }

      id = R.id.dividerV;
      View dividerV = rootView.findViewById(id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.ibCall;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // an ImageButton throws ClassCastException instead of taking the missing-view path.
      ImageButton ibCall = rootView.findViewById(id);
      if (ibCall == null) {
        break missingId;
      }

      id = R.id.ibStoreInfo;
      ImageButton ibStoreInfo = rootView.findViewById(id);
      if (ibStoreInfo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLabelBooked;
      TextView tvLabelBooked = rootView.findViewById(id);
      if (tvLabelBooked == null) {
        break missingId;
      }

      id = R.id.tvLabelNearest;
      TextView tvLabelNearest = rootView.findViewById(id);
      if (tvLabelNearest == null) {
        break missingId;
      }

      id = R.id.tvReserve;
      TextView tvReserve = rootView.findViewById(id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the cast of the root to
      // ConstraintLayout is the last check that can fail.
      return new BookingItemChangeStoreBinding((ConstraintLayout) rootView, dividerH, dividerV,
          ibCall, ibStoreInfo, tvAddress, tvDistance, tvLabelBooked, tvLabelNearest, tvReserve,
          tvStoreName);
    }
    // getResourceName maps the id back to its resource name, so the message shows which view is
    // missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
