/*
 * Binds the store_item_select_city_hot layout, a LinearLayout root containing the androidx
 * GridLayout glHotCities. inflate builds the tree and delegates to bind, which requires the grid
 * to be present and throws a NullPointerException naming its id if it is not.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.store.R;

public final class StoreItemSelectCityHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx.gridlayout GridLayout, not android.widget.GridLayout; the layout must
   * declare the androidx class or the cast on lookup fails.
   */
  @NonNull
  public final GridLayout glHotCities;

  private StoreItemSelectCityHotBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout glHotCities) {
    this.rootView = rootView;
    this.glHotCities = glHotCities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemSelectCityHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemSelectCityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; otherwise it only supplies layout params.
    View root = inflater.inflate(R.layout.store_item_select_city_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemSelectCityHotBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.glHotCities;
      GridLayout glHotCities = ViewBindings.findChildViewById(rootView, id);
      if (glHotCities == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the grid has been found.
      return new StoreItemSelectCityHotBinding((LinearLayout) rootView, glHotCities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
