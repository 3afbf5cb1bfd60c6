/*
 * Binds booking_dialog_select_store_of_date: a LinearLayout root with two Buttons, a close
 * ImageButton, a RecyclerView and three TextViews. The inflate overloads feed bind, which finds
 * seven children by id. llMask is not looked up but is taken as the root view itself, so llMask
 * and getRoot() return the same object.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingDialogSelectStoreOfDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btChangeCity;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Holds the same LinearLayout as rootView, not a child; see bind.
   */
  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final TextView tvSelectStore;

  @NonNull
  public final TextView tvSelectedCity;

  @NonNull
  public final TextView tvSelectedStore;

  private BookingDialogSelectStoreOfDateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btChangeCity, @NonNull Button btnSure, @NonNull ImageButton ibClose,
      @NonNull LinearLayout llMask, @NonNull RecyclerView rvStores,
      @NonNull TextView tvSelectStore, @NonNull TextView tvSelectedCity,
      @NonNull TextView tvSelectedStore) {
    this.rootView = rootView;
    this.btChangeCity = btChangeCity;
    this.btnSure = btnSure;
    this.ibClose = ibClose;
    this.llMask = llMask;
    this.rvStores = rvStores;
    this.tvSelectStore = tvSelectStore;
    this.tvSelectedCity = tvSelectedCity;
    this.tvSelectedStore = tvSelectedStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogSelectStoreOfDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogSelectStoreOfDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_dialog_select_store_of_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogSelectStoreOfDateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found and the throw
    // names it; if only the RecyclerView is absent, the message names R.id.rvStores.
    missingId: {
      id = R.id.btChangeCity;
      Button btChangeCity = rootView.findViewById(id);
      if (btChangeCity == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      // llMask is the root itself rather than a searched child, so it can never be reported as
      // missing; a root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout llMask = (LinearLayout) rootView;

      id = R.id.rvStores;
      RecyclerView rvStores = rootView.findViewById(id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.tvSelectStore;
      TextView tvSelectStore = rootView.findViewById(id);
      if (tvSelectStore == null) {
        break missingId;
      }

      id = R.id.tvSelectedCity;
      TextView tvSelectedCity = rootView.findViewById(id);
      if (tvSelectedCity == null) {
        break missingId;
      }

      id = R.id.tvSelectedStore;
      TextView tvSelectedStore = rootView.findViewById(id);
      if (tvSelectedStore == null) {
        break missingId;
      }

      // The rootView and llMask arguments are the same reference.
      return new BookingDialogSelectStoreOfDateBinding((LinearLayout) rootView, btChangeCity,
          btnSure, ibClose, llMask, rvStores, tvSelectStore, tvSelectedCity, tvSelectedStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
