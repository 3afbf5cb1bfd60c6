/*
 * Wraps a small LinearLayout layout with a single Button, exposing the button as a field and the
 * root through getRoot; inflate creates the views and bind resolves the button by id.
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

public final class BookingPopChangeStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeStore;

  private BookingPopChangeStoreBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeStore) {
    this.rootView = rootView;
    this.btnChangeStore = btnChangeStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingPopChangeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent; the caller must add the root to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingPopChangeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_pop_change_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingPopChangeStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, a missing btnChangeStore is the only way to leave the block, so the
    // thrown message always names that id.
    missingId: {
      id = R.id.btnChangeStore;
      Button btnChangeStore = rootView.findViewById(id);
      if (btnChangeStore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new BookingPopChangeStoreBinding((LinearLayout) rootView, btnChangeStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
