/*
 * Gives typed access to the product_guide_select_store layout: a ConstraintLayout root with one
 * SizeFitDraweeView, guideSelectStore. inflate builds the tree and passes it to bind. bind
 * produces the binding when guideSelectStore is present, and otherwise throws with its resource
 * name.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductGuideSelectStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeFitDraweeView guideSelectStore;

  /**
   * Private, so construction goes only through bind, once guideSelectStore has been found.
   */
  private ProductGuideSelectStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView guideSelectStore) {
    this.rootView = rootView;
    this.guideSelectStore = guideSelectStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGuideSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGuideSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. The addView below does it, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.product_guide_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGuideSelectStoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // guideSelectStore is the single required child, so it is the only id a failure can report.
    missingId: {
      id = R.id.guideSelectStore;
      SizeFitDraweeView guideSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (guideSelectStore == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ProductGuideSelectStoreBinding((ConstraintLayout) rootView, guideSelectStore);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
