/*
 * Binds the product_item_label_third_tag layout, a single TextView that serves as both root and
 * tvThirdTag. bind has no id lookup; it only null-checks and casts the view it receives.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.product.R;

public final class ProductItemLabelThirdTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same instance as rootView, because the layout has no children.
   */
  @NonNull
  public final TextView tvThirdTag;

  private ProductItemLabelThirdTagBinding(@NonNull TextView rootView,
      @NonNull TextView tvThirdTag) {
    this.rootView = rootView;
    this.tvThirdTag = tvThirdTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemLabelThirdTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemLabelThirdTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the TextView rather than the parent. The manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.product_item_label_third_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemLabelThirdTagBinding bind(@NonNull View rootView) {
    // The only check bind makes. A view of another type passes this line and then fails the
    // TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvThirdTag = (TextView) rootView;
    return new ProductItemLabelThirdTagBinding((TextView) rootView, tvThirdTag);
  }
}
