/*
 * Wraps product_layout_schedule_store_closed: a LinearLayout root whose only bound child is a
 * Button found by id. Both inflate overloads end in bind. bind returns the holder when that button
 * exists under the root, and otherwise throws naming its id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductLayoutScheduleStoreClosedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnChangeStore;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees btnChangeStore
   * is non-null.
   */
  private ProductLayoutScheduleStoreClosedBinding(LinearLayout rootView, Button btnChangeStore) {
    this.rootView = rootView;
    this.btnChangeStore = btnChangeStore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProductLayoutScheduleStoreClosedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductLayoutScheduleStoreClosedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_layout_schedule_store_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductLayoutScheduleStoreClosedBinding bind(View rootView) {
    // A missing view breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.btnChangeStore;
      Button btnChangeStore = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStore == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ProductLayoutScheduleStoreClosedBinding((LinearLayout) rootView, btnChangeStore);
    }
    // Only one id is checked, so reaching this line always means btnChangeStore was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
