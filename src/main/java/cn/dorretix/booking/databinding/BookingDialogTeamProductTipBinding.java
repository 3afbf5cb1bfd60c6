/*
 * Binds booking_dialog_team_product_tip, a LinearLayout root with a close ImageButton, a
 * RecyclerView and a TextView. Both inflate overloads end in bind, which looks up three children
 * by id and takes llMask to be the root itself, then passes all of them to the private
 * constructor.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingDialogTeamProductTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Same object as rootView, since bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final TextView tvSelectStore;

  private BookingDialogTeamProductTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibClose, @NonNull LinearLayout llMask, @NonNull RecyclerView rvStores,
      @NonNull TextView tvSelectStore) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.llMask = llMask;
    this.rvStores = rvStores;
    this.tvSelectStore = tvSelectStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogTeamProductTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogTeamProductTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only on request; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.booking_dialog_team_product_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogTeamProductTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      // Not found by id, so it cannot trigger the missing-view error; a root that is not a
      // LinearLayout throws ClassCastException here instead.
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

      return new BookingDialogTeamProductTipBinding((LinearLayout) rootView, ibClose, llMask,
          rvStores, tvSelectStore);
    }
    // id holds whichever of ibClose, rvStores or tvSelectStore was tried last, which is the one
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
