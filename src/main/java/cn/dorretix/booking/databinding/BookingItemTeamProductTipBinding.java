/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout: two plain
 * View dividers, an ImageButton and three TextViews. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind resolves every child by id once and
 * passes them to the private constructor. The fields are final, so callers read the children
 * directly instead of searching the tree again.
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

public final class BookingItemTeamProductTipBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that narrower type while still satisfying
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerV;

  @NonNull
  public final ImageButton ibCall;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStoreName;

  private BookingItemTeamProductTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View dividerV, @NonNull ImageButton ibCall,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerV = dividerV;
    this.ibCall = ibCall;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemTeamProductTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemTeamProductTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies LayoutParams, and the inflater
    // returns the layout root instead of the parent.
    View root = inflater.inflate(R.layout.booking_item_team_product_tip, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemTeamProductTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerV;
      View dividerV = rootView.findViewById(id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.ibCall;
      ImageButton ibCall = rootView.findViewById(id);
      if (ibCall == null) {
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

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new BookingItemTeamProductTipBinding((ConstraintLayout) rootView, divider, dividerV,
          ibCall, tvAddress, tvDistance, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
