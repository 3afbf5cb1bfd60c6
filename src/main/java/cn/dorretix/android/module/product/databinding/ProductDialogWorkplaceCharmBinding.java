/*
 * Gives typed access to the product_dialog_workplace_charm layout: a ConstraintLayout root, a
 * LinearLayout and two buttons. inflate creates the tree and passes it to bind. bind looks up the
 * three children in order and builds the binding only when all three are found. Otherwise it
 * throws with the resource name of the first missing id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductDialogWorkplaceCharmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blackBody;

  @NonNull
  public final Button btnFillLater;

  @NonNull
  public final Button btnGoNow;

  /**
   * Private, so bind is the only path to an instance, and it supplies only views it has found.
   */
  private ProductDialogWorkplaceCharmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blackBody, @NonNull Button btnFillLater, @NonNull Button btnGoNow) {
    this.rootView = rootView;
    this.blackBody = blackBody;
    this.btnFillLater = btnFillLater;
    this.btnGoNow = btnGoNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogWorkplaceCharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogWorkplaceCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only shapes the layout params. When
    // attachToParent is true, the root is added here, and parent must not be null.
    View root = inflater.inflate(R.layout.product_dialog_workplace_charm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogWorkplaceCharmBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The order is blackBody, btnFillLater, btnGoNow. If btnFillLater is missing, btnGoNow is
    // never looked up and the error names btnFillLater.
    missingId: {
      id = R.id.blackBody;
      LinearLayout blackBody = ViewBindings.findChildViewById(rootView, id);
      if (blackBody == null) {
        break missingId;
      }

      id = R.id.btnFillLater;
      Button btnFillLater = ViewBindings.findChildViewById(rootView, id);
      if (btnFillLater == null) {
        break missingId;
      }

      id = R.id.btnGoNow;
      Button btnGoNow = ViewBindings.findChildViewById(rootView, id);
      if (btnGoNow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ProductDialogWorkplaceCharmBinding((ConstraintLayout) rootView, blackBody,
          btnFillLater, btnGoNow);
    }
    // The id left by the break is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
