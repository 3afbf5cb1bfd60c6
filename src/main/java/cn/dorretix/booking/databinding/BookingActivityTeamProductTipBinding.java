/*
 * Wraps the booking_activity_team_product_tip layout, whose root is a LinearLayout, and holds
 * references to its button, its WrapContentDraweeView and its tip TextView. Callers get an
 * instance from inflate, which builds the view tree and passes the root to bind, or from bind
 * alone when the tree already exists. bind finds each child by id and either builds the object or
 * throws, so a returned binding has every field set.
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

import cn.dorretix.base.ui.widget.WrapContentDraweeView;
import cn.dorretix.booking.R;

public final class BookingActivityTeamProductTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final WrapContentDraweeView iv;

  @NonNull
  public final TextView tvTip;

  private BookingActivityTeamProductTipBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCall, @NonNull WrapContentDraweeView iv, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.iv = iv;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivityTeamProductTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivityTeamProductTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the addView below, so attachToParent alone decides it.
    View root = inflater.inflate(R.layout.booking_activity_team_product_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivityTeamProductTipBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in field order, so if several ids are missing the message names btnCall before
    // iv and iv before tvTip.
    missingId: {
      id = R.id.btnCall;
      Button btnCall = (Button) rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.iv;
      WrapContentDraweeView iv = (WrapContentDraweeView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new BookingActivityTeamProductTipBinding((LinearLayout) rootView, btnCall, iv, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
