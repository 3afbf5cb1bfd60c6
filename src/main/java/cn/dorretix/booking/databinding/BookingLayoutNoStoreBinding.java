/*
 * Holds typed references to a layout whose root is a LinearLayout containing one Button and two
 * TextViews. inflate builds the view tree from the layout resource, optionally adds it to a
 * parent, and passes its root to bind, which finds the three children by id and only then
 * constructs the binding.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingLayoutNoStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView tvNoStoreTip;

  @NonNull
  public final TextView tvTopTip;

  private BookingLayoutNoStoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelect,
      @NonNull TextView tvNoStoreTip, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.tvNoStoreTip = tvNoStoreTip;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingLayoutNoStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingLayoutNoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching is done by the explicit addView
    // below, so the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.booking_layout_no_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingLayoutNoStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if tvNoStoreTip and tvTopTip are both missing, id still holds
    // tvNoStoreTip when the block is left, and that is the name reported.
    missingId: {
      id = R.id.btnSelect;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.tvNoStoreTip;
      TextView tvNoStoreTip = rootView.findViewById(id);
      if (tvNoStoreTip == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = rootView.findViewById(id);
      if (tvTopTip == null) {
        break missingId;
      }

      return new BookingLayoutNoStoreBinding((LinearLayout) rootView, btnSelect, tvNoStoreTip,
          tvTopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
