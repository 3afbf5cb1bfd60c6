/*
 * Binds the product_item_label_second_tag layout, whose only view is a TextView root. bind does no
 * child lookup: it casts the root and exposes that same object as tvSecondTag.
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

public final class ProductItemLabelSecondTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Identical to rootView, not a separate child view.
   */
  @NonNull
  public final TextView tvSecondTag;

  private ProductItemLabelSecondTagBinding(@NonNull TextView rootView,
      @NonNull TextView tvSecondTag) {
    this.rootView = rootView;
    this.tvSecondTag = tvSecondTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemLabelSecondTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemLabelSecondTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the TextView itself comes back. It is added to the parent only
    // when requested, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.product_item_label_second_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemLabelSecondTagBinding bind(@NonNull View rootView) {
    // Rejects a null view with the message "rootView". Any non-null view that is not a TextView
    // fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSecondTag = (TextView) rootView;
    return new ProductItemLabelSecondTagBinding((TextView) rootView, tvSecondTag);
  }
}
