/*
 * Binds the product_list_item_detail_content_gold_tab layout, whose whole tree is one TextView.
 * inflate hands the inflated root to bind, which wraps it directly without searching for children.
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

public final class ProductListItemDetailContentGoldTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabName;

  private ProductListItemDetailContentGoldTabBinding(@NonNull TextView rootView,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemDetailContentGoldTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemDetailContentGoldTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_item_detail_content_gold_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemDetailContentGoldTabBinding bind(@NonNull View rootView) {
    // With no child lookups here, this explicit check is the only place a null root is reported,
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view doubles as the tab label, so tvTabName and getRoot() are the same TextView. A
    // root of any other type makes this cast throw ClassCastException.
    TextView tvTabName = (TextView) rootView;

    return new ProductListItemDetailContentGoldTabBinding((TextView) rootView, tvTabName);
  }
}
