/*
 * Gives typed access to the nps_item_staff_old layout: a ConstraintLayout root that contains a
 * rating bar and a name text view. inflate creates the views and delegates to bind. bind resolves
 * both children by id and throws a NullPointerException that names the first one missing.
 */
package cn.dorretix.android.service.nps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.nps.R;

public final class NpsItemStaffOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView tvNpsItemName;

  private NpsItemStaffOldBinding(@NonNull ConstraintLayout rootView, @NonNull RatingBar rating,
      @NonNull TextView tvNpsItemName) {
    this.rootView = rootView;
    this.rating = rating;
    this.tvNpsItemName = tvNpsItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsItemStaffOldBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsItemStaffOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nps_item_staff_old, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsItemStaffOldBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so after a break it identifies which of the two was not
    // found. rating is checked first, so if both are missing, only rating is named.
    missingId: {
      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvNpsItemName;
      TextView tvNpsItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvNpsItemName == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a ConstraintLayout.
      return new NpsItemStaffOldBinding((ConstraintLayout) rootView, rating, tvNpsItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
