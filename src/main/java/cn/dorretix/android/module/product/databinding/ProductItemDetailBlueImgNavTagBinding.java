/*
 * Binds the product_item_detail_blue_img_nav_tag layout, which consists of a single TextView. bind
 * does no child lookup: it casts the root and stores it as both rootView and tvTagName.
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

public final class ProductItemDetailBlueImgNavTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Points to the same object as rootView, since the layout's root is the tag label.
   */
  @NonNull
  public final TextView tvTagName;

  private ProductItemDetailBlueImgNavTagBinding(@NonNull TextView rootView,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemDetailBlueImgNavTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemDetailBlueImgNavTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the TextView itself is returned. attachToParent then adds it to a
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.product_item_detail_blue_img_nav_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemDetailBlueImgNavTagBinding bind(@NonNull View rootView) {
    // Guards against a null view before casting. A non-TextView root would instead fail the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTagName = (TextView) rootView;
    return new ProductItemDetailBlueImgNavTagBinding((TextView) rootView, tvTagName);
  }
}
