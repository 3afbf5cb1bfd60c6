/*
 * Wraps the store_item_select_city_index_header layout, whose root is a TextView also published as
 * tvIndexHeader. inflate creates the view and passes it to bind, which checks for null and casts.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.service.store.R;

public final class StoreItemSelectCityIndexHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvIndexHeader;

  private StoreItemSelectCityIndexHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvIndexHeader) {
    this.rootView = rootView;
    this.tvIndexHeader = tvIndexHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemSelectCityIndexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemSelectCityIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params unless attaching, in which case it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.store_item_select_city_index_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemSelectCityIndexHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the header text view is the root, so tvIndexHeader and getRoot()
    // return the same object and text set on either changes the same view.
    TextView tvIndexHeader = (TextView) rootView;

    return new StoreItemSelectCityIndexHeaderBinding((TextView) rootView, tvIndexHeader);
  }
}
