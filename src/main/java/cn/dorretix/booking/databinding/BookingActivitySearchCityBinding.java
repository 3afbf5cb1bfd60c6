/*
 * Binds the city search screen to typed view references. inflate loads the layout, optionally
 * attaches it to a parent, and bind finds seven child views by id under the ConstraintLayout root.
 * Those views cover the search input and its clearing, the recent searches area and the results
 * list. bind returns an instance only when every id is found; otherwise it throws naming the first
 * missing one.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingActivitySearchCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView; the findViewById result is cast to this type on assignment in bind, so a
   * view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final EditText etSearch;

  /**
   * Uses the androidx GridLayout, so the layout must declare that class rather than
   * android.widget.GridLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final GridLayout glRecentItems;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final ImageView ivClearRecent;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvRecentSearch;

  private BookingActivitySearchCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull EditText etSearch,
      @NonNull GridLayout glRecentItems, @NonNull ImageView ivClearInput,
      @NonNull ImageView ivClearRecent, @NonNull RecyclerView rvResult,
      @NonNull TextView tvRecentSearch) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.glRecentItems = glRecentItems;
    this.ivClearInput = ivClearInput;
    this.ivClearRecent = ivClearRecent;
    this.rvResult = rvResult;
    this.tvRecentSearch = tvRecentSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come only from the layout itself and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_activity_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivitySearchCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If etSearch is found but glRecentItems is not, control leaves the block with id equal to
    // R.id.glRecentItems, and the lookups after it never run.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.glRecentItems;
      GridLayout glRecentItems = rootView.findViewById(id);
      if (glRecentItems == null) {
        break missingId;
      }

      id = R.id.ivClearInput;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.ivClearRecent;
      ImageView ivClearRecent = rootView.findViewById(id);
      if (ivClearRecent == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tvRecentSearch;
      TextView tvRecentSearch = rootView.findViewById(id);
      if (tvRecentSearch == null) {
        break missingId;
      }

      return new BookingActivitySearchCityBinding((ConstraintLayout) rootView, btnCancel, etSearch,
          glRecentItems, ivClearInput, ivClearRecent, rvResult, tvRecentSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
