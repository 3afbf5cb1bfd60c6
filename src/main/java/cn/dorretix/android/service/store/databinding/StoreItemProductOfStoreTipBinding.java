/*
 * Binds the store_item_product_of_store_tip layout: a FrameLayout root with one TextView child
 * exposed as tvDiscountTips. inflate creates the tree and delegates to bind, which looks the child
 * up and throws a NullPointerException naming the id if it is not there.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.store.R;

public final class StoreItemProductOfStoreTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Backed by the resource id tv_discount_tips; the field name is its camel-case form, so search
   * the layout for the underscore name.
   */
  @NonNull
  public final TextView tvDiscountTips;

  private StoreItemProductOfStoreTipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDiscountTips) {
    this.rootView = rootView;
    this.tvDiscountTips = tvDiscountTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemProductOfStoreTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemProductOfStoreTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; otherwise parent only informs the root's
    // layout params.
    View root = inflater.inflate(R.layout.store_item_product_of_store_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemProductOfStoreTipBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_discount_tips;
      TextView tvDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTips == null) {
        break missingId;
      }

      return new StoreItemProductOfStoreTipBinding((FrameLayout) rootView, tvDiscountTips);
    }
    // A missing view yields a message ending in id/tv_discount_tips, which names the layout entry
    // to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
