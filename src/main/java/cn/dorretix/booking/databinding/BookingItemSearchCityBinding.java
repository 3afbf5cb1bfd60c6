/*
 * Binds a city item with a LinearLayout root and one required TextView, tvCity. bind looks tvCity
 * up by id and builds the binding; if it is absent, the id's resource name goes into a
 * NullPointerException.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSearchCityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCity;

  private BookingItemSearchCityBinding(LinearLayout rootView, TextView tvCity) {
    this.rootView = rootView;
    this.tvCity = tvCity;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BookingItemSearchCityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookingItemSearchCityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingItemSearchCityBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // With a single lookup, the labelled block has one exit to the error path. A null rootView
    // fails at findViewById with a NullPointerException before any message is built.
    missingId: {
      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BookingItemSearchCityBinding((LinearLayout) rootView, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
