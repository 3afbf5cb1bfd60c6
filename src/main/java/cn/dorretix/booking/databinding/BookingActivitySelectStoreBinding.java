/*
 * Binds the views of booking_activity_select_store, including an included error layout that gets
 * its own nested binding. inflate creates the tree and passes its root to bind. bind checks each
 * required id in order, converts the layoutNetError view into a BaseLayoutNetErrorBinding, and
 * throws naming the first id it cannot find. A returned binding therefore holds every view field
 * and the nested binding non-null.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.databinding.BaseLayoutNetErrorBinding;
import cn.dorretix.booking.R;

public final class BookingActivitySelectStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLocate;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLocate;

  /**
   * Typed as the nested binding rather than a View, so its child views are reached through this
   * object; its root is the view found under R.id.layoutNetError.
   */
  @NonNull
  public final BaseLayoutNetErrorBinding layoutNetError;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvCurCity;

  @NonNull
  public final TextView tvCurLocation;

  private BookingActivitySelectStoreBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLocate, @NonNull EditText etSearch, @NonNull ImageView ivLocate,
      @NonNull BaseLayoutNetErrorBinding layoutNetError, @NonNull RecyclerView rvRecommend,
      @NonNull RecyclerView rvResult, @NonNull TextView tvCurCity,
      @NonNull TextView tvCurLocation) {
    this.rootView = rootView;
    this.btnLocate = btnLocate;
    this.etSearch = etSearch;
    this.ivLocate = ivLocate;
    this.layoutNetError = layoutNetError;
    this.rvRecommend = rvRecommend;
    this.rvResult = rvResult;
    this.tvCurCity = tvCurCity;
    this.tvCurLocation = tvCurLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivitySelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivitySelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root; attachment to parent, when requested, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_activity_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivitySelectStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves id at the view that was missing, which is the only value the error path
    // below uses.
    missingId: {
      id = R.id.btnLocate;
      Button btnLocate = rootView.findViewById(id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      ImageView ivLocate = rootView.findViewById(id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.layoutNetError;
      View layoutNetError = rootView.findViewById(id);
      if (layoutNetError == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found, so its own lookups happen
      // before rvRecommend and the later views are looked up; what happens on a missing child
      // inside it is decided by BaseLayoutNetErrorBinding.bind.
      BaseLayoutNetErrorBinding binding_layoutNetError = BaseLayoutNetErrorBinding.bind(layoutNetError);

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tvCurCity;
      TextView tvCurCity = rootView.findViewById(id);
      if (tvCurCity == null) {
        break missingId;
      }

      id = R.id.tvCurLocation;
      TextView tvCurLocation = rootView.findViewById(id);
      if (tvCurLocation == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the nested binding, not the raw layoutNetError
      // view, is what gets stored.
      return new BookingActivitySelectStoreBinding((LinearLayout) rootView, btnLocate, etSearch,
          ivLocate, binding_layoutNetError, rvRecommend, rvResult, tvCurCity, tvCurLocation);
    }
    // Converts the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
