/*
 * Binds the booking_item_select_city_hot layout, whose root must be a LinearLayout, to a holder
 * exposing the GridLayout glHotCities. inflate builds the tree and passes the root to bind. bind
 * finds the grid by id and throws a NullPointerException naming that id if it is missing. Nothing
 * here adds cells to the grid, so filling it is left to whoever holds the binding.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSelectCityHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout glHotCities;

  private BookingItemSelectCityHotBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout glHotCities) {
    this.rootView = rootView;
    this.glHotCities = glHotCities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSelectCityHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSelectCityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand so the method returns the inflated root rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_select_city_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSelectCityHotBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // findViewById searches the root and all its descendants, so glHotCities may sit at any depth;
    // the one lookup means a failure always names glHotCities.
    missingId: {
      id = R.id.glHotCities;
      GridLayout glHotCities = rootView.findViewById(id);
      if (glHotCities == null) {
        break missingId;
      }

      return new BookingItemSelectCityHotBinding((LinearLayout) rootView, glHotCities);
    }
    // Converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
