/*
 * Binds the product_pop_change_store layout, whose LinearLayout root contains one required Button
 * exposed as btnChangeStore. inflate builds the layout and hands it to bind. bind finds the button
 * or throws a NullPointerException with the missing id's name, then casts the root and builds the
 * instance.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductPopChangeStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeStore;

  private ProductPopChangeStoreBinding(@NonNull LinearLayout rootView,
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
  public static ProductPopChangeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is done with attach false and the root is added to parent by hand only when
   * attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static ProductPopChangeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_pop_change_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPopChangeStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only btnChangeStore is looked up, so a break here always means that button is absent.
    missingId: {
      id = R.id.btnChangeStore;
      Button btnChangeStore = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ProductPopChangeStoreBinding((LinearLayout) rootView, btnChangeStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
