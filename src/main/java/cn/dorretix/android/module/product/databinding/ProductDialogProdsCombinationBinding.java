/*
 * Holds the close button and product list of the store-and-time combination layout under a
 * LinearLayout root. inflate produces the layout root and passes it to bind. bind finds ibClose
 * and then rvProds, and returns the holder only if both lookups succeed.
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
 * Binding for the list of products in one store-and-time combination.
 */
public final class ProductDialogProdsCombinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Only exposed here. Its layout manager and adapter are set by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView rvProds;

  private ProductDialogProdsCombinationBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibClose, @NonNull RecyclerView rvProds) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.rvProds = rvProds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogProdsCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogProdsCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the root view itself. The add to parent follows
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.product_dialog_prods_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogProdsCombinationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single failure exit. Breaking out leaves id holding the id whose
    // view was missing.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rvProds;
      RecyclerView rvProds = ViewBindings.findChildViewById(rootView, id);
      if (rvProds == null) {
        break missingId;
      }

      // Runs only after both lookups return non-null, and the cast expects the root to be a
      // LinearLayout.
      return new ProductDialogProdsCombinationBinding((LinearLayout) rootView, ibClose, rvProds);
    }
    // The resource name, not the raw number, goes into the exception text, for example
    // package:id/rvProds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
