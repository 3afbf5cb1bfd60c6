/*
 * Holds the close button and store list of the store-choice layout under a LinearLayout root.
 * inflate loads the layout and passes its root to bind. bind looks up ibClose and then rvStores,
 * and builds the holder only when both are present.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

/**
 * Binding for choosing a store from a list.
 */
public final class ProductDialogSelectShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Only exposed here. The code that uses this binding sets its layout manager and adapter.
   */
  @NonNull
  public final RecyclerView rvStores;

  private ProductDialogSelectShopBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibClose, @NonNull RecyclerView rvStores) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.rvStores = rvStores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind works on the layout root. The add to parent happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.product_dialog_select_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogSelectShopBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives both lookups one failure exit. After a break, id holds whichever id
    // was not found.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rvStores;
      RecyclerView rvStores = ViewBindings.findChildViewById(rootView, id);
      if (rvStores == null) {
        break missingId;
      }

      // Runs only when both views exist, and the cast assumes a LinearLayout root.
      return new ProductDialogSelectShopBinding((LinearLayout) rootView, ibClose, rvStores);
    }
    // Turns the failing id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
