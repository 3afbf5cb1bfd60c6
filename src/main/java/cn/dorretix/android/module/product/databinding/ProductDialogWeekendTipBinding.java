/*
 * Gives typed access to the views of the product_dialog_weekend_tip layout, which has the same
 * five views as the other tip dialogs plus a RecyclerView, rvTip. inflate creates the tree and
 * passes it to bind, or a caller can bind a tree it already has. bind needs all six children,
 * looked up in a fixed order, and a ConstraintLayout root. If any child is missing, it throws with
 * the resource name of the first missing id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductDialogWeekendTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blackBody;

  @NonNull
  public final Button btnKnown;

  @NonNull
  public final Button btnThink;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout rlBody;

  /**
   * Only the RecyclerView is exposed here; its adapter and layout manager have to be set by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvTip;

  /**
   * Private, so construction goes only through bind, which passes views it has already checked for
   * null.
   */
  private ProductDialogWeekendTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blackBody, @NonNull Button btnKnown, @NonNull Button btnThink,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout rlBody, @NonNull RecyclerView rvTip) {
    this.rootView = rootView;
    this.blackBody = blackBody;
    this.btnKnown = btnKnown;
    this.btnThink = btnThink;
    this.ivClose = ivClose;
    this.rlBody = rlBody;
    this.rvTip = rvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogWeekendTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogWeekendTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: the parent is used only for layout params, and
    // addView attaches the root afterwards. That means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_dialog_weekend_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogWeekendTipBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup first stores its id, so id names the view that failed when the block breaks.
    // rvTip is checked last, so a layout missing both btnThink and rvTip reports btnThink.
    missingId: {
      id = R.id.blackBody;
      LinearLayout blackBody = ViewBindings.findChildViewById(rootView, id);
      if (blackBody == null) {
        break missingId;
      }

      id = R.id.btnKnown;
      Button btnKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnKnown == null) {
        break missingId;
      }

      id = R.id.btnThink;
      Button btnThink = ViewBindings.findChildViewById(rootView, id);
      if (btnThink == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlBody;
      ConstraintLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rvTip;
      RecyclerView rvTip = ViewBindings.findChildViewById(rootView, id);
      if (rvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ProductDialogWeekendTipBinding((ConstraintLayout) rootView, blackBody, btnKnown,
          btnThink, ivClose, rlBody, rvTip);
    }
    // The numeric id of the first missing view becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
