/*
 * Binds the city selection screen to typed view references. inflate loads the layout, optionally
 * adds it to a parent, and bind finds the city list, a SideSlideBar and two text views by id under
 * a LinearLayout root. bind returns a complete instance or throws a NullPointerException naming
 * the first id not found, so every public field is non-null once construction succeeds.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.SideSlideBar;
import cn.dorretix.booking.R;

public final class BookingActivitySelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCities;

  /**
   * A widget from the base ui package; bind assigns the findViewById result to this type, so a
   * view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final SideSlideBar sideSlideBar;

  @NonNull
  public final TextView tvCurCity;

  @NonNull
  public final TextView tvSearchCity;

  private BookingActivitySelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCities, @NonNull SideSlideBar sideSlideBar,
      @NonNull TextView tvCurCity, @NonNull TextView tvSearchCity) {
    this.rootView = rootView;
    this.rvCities = rvCities;
    this.sideSlideBar = sideSlideBar;
    this.tvCurCity = tvCurCity;
    this.tvSearchCity = tvSearchCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; adding happens below only when attachToParent
    // is true, keeping root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.booking_activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivitySelectCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rvCities;
      RecyclerView rvCities = rootView.findViewById(id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.sideSlideBar;
      SideSlideBar sideSlideBar = rootView.findViewById(id);
      if (sideSlideBar == null) {
        break missingId;
      }

      id = R.id.tvCurCity;
      TextView tvCurCity = rootView.findViewById(id);
      if (tvCurCity == null) {
        break missingId;
      }

      id = R.id.tvSearchCity;
      TextView tvSearchCity = rootView.findViewById(id);
      if (tvSearchCity == null) {
        break missingId;
      }

      return new BookingActivitySelectCityBinding((LinearLayout) rootView, rvCities, sideSlideBar,
          tvCurCity, tvSearchCity);
    }
    // Reached only through a break, when id holds the first missing view's id; getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
