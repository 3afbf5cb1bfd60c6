/*
 * Binds a LinearLayout root that doubles as the llUnLogin field and holds one Button found by id.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingLayoutStoreTipLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout llUnLogin;

  private BookingLayoutStoreTipLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogin, @NonNull LinearLayout llUnLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.llUnLogin = llUnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingLayoutStoreTipLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingLayoutStoreTipLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; if parent is
    // null, its layout attributes are dropped.
    View root = inflater.inflate(R.layout.booking_layout_store_tip_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingLayoutStoreTipLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only btnLogin is searched for, so it is the only id the exception can name.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // No lookup: the root itself is the view with this name, so the field and getRoot share one
      // object.
      LinearLayout llUnLogin = (LinearLayout) rootView;

      return new BookingLayoutStoreTipLoginBinding((LinearLayout) rootView, btnLogin, llUnLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
