/*
 * Binds the product_layout_tip_520 layout, whose root is a LinearLayout holding one image and two
 * text views. The inflate overloads create the tree and pass it to bind. bind looks up the three
 * children and fails with a named error if any is absent; otherwise it builds the binding in one
 * call.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductLayoutTip520Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityIcon;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private ProductLayoutTip520Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityIcon, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.ivActivityIcon = ivActivityIcon;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLayoutTip520Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLayoutTip520Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; attaching happens
    // separately, and only when requested.
    View root = inflater.inflate(R.layout.product_layout_tip_520, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLayoutTip520Binding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with its id when one is missing.
    int id;
    // Lookups run in field order, so when several views are missing, the error names the first
    // one, ivActivityIcon before tvTip1 before tvTip2.
    missingId: {
      id = R.id.ivActivityIcon;
      ImageView ivActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityIcon == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, even when
      // all three children were found.
      return new ProductLayoutTip520Binding((LinearLayout) rootView, ivActivityIcon, tvTip1, tvTip2);
    }
    // id keeps the value that failed; for example, a missing tvTip2 yields the full resource name
    // of R.id.tvTip2 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
