/*
 * Binds the product_list_item_product_label layout, whose FrameLayout root holds a single required
 * RadioButton exposed as btnLabelName. inflate creates the layout and hands it to bind, which
 * finds the button or throws a NullPointerException that names the missing id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductListItemProductLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton btnLabelName;

  private ProductListItemProductLabelBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton btnLabelName) {
    this.rootView = rootView;
    this.btnLabelName = btnLabelName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemProductLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself; it joins parent through addView only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ProductListItemProductLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_item_product_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemProductLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here can only mean btnLabelName was absent.
    missingId: {
      id = R.id.btnLabelName;
      RadioButton btnLabelName = ViewBindings.findChildViewById(rootView, id);
      if (btnLabelName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though the
      // button was found.
      return new ProductListItemProductLabelBinding((FrameLayout) rootView, btnLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
