/*
 * Gives typed access to the views of the product_dialog_tip_submit_order layout: a confirm button,
 * a frame around it, a close button and a WrapDraweeView. inflate builds the tree and delegates to
 * bind. bind checks the four children in order and returns the binding only when all four exist.
 * If any is missing, it throws with the resource name of the first missing id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductDialogTipSubmitOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout flButton;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final WrapDraweeView ivTips;

  /**
   * Private, so instances come only from bind, after its lookups have succeeded.
   */
  private ProductDialogTipSubmitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull FrameLayout flButton, @NonNull ImageButton ibClose,
      @NonNull WrapDraweeView ivTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flButton = flButton;
    this.ibClose = ibClose;
    this.ivTips = ivTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogTipSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogTipSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the inflater is always told not to
    // attach. The addView below does the attaching, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.product_dialog_tip_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogTipSubmitOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The block is left early at the first missing view, with id still set to that view's id. If
    // only ivTips is absent, btnConfirm, flButton and ibClose are all found first and the error
    // names ivTips.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.flButton;
      FrameLayout flButton = ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivTips;
      WrapDraweeView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout, and throws
      // ClassCastException otherwise.
      return new ProductDialogTipSubmitOrderBinding((ConstraintLayout) rootView, btnConfirm,
          flButton, ibClose, ivTips);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
