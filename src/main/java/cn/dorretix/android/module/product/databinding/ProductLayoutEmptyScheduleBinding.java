/*
 * Binds the product_layout_empty_schedule layout, a LinearLayout root with one required Button,
 * btnChangeStore. Inflation hands the root to bind, which finds the button or throws a
 * NullPointerException with its resource name. The result exposes the button for the caller to
 * wire up.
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

/**
 * A view binding class for the layout file "product_layout_empty_schedule.xml".
 */
public final class ProductLayoutEmptyScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeStore;

  /**
   * Private; only bind creates instances, after the button lookup has succeeded.
   */
  private ProductLayoutEmptyScheduleBinding(@NonNull LinearLayout rootView,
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
  public static ProductLayoutEmptyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLayoutEmptyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the new root rather than the parent,
    // while still giving it layout params based on the parent.
    View root = inflater.inflate(R.layout.product_layout_empty_schedule, parent, false);
    // parent is dereferenced here, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLayoutEmptyScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnChangeStore;
      Button btnChangeStore = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStore == null) {
        break missingId;
      }

      return new ProductLayoutEmptyScheduleBinding((LinearLayout) rootView, btnChangeStore);
    }
    // Reached only when the lookup failed, so id is still R.id.btnChangeStore here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
