/*
 * Gives typed access to the views of the product_dialog_store_busy_tip layout, whose root must be
 * a ConstraintLayout. Both inflate overloads create the view tree and pass it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind finds five required children one after
 * another. It returns a binding only when every lookup succeeds, and otherwise throws an exception
 * that names the first id that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductDialogStoreBusyTipBinding implements ViewBinding {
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
   * Only bind calls this constructor, and it does so only after each child view has been found.
   */
  private ProductDialogStoreBusyTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blackBody, @NonNull Button btnKnown, @NonNull Button btnThink,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout rlBody) {
    this.rootView = rootView;
    this.blackBody = blackBody;
    this.btnKnown = btnKnown;
    this.btnThink = btnThink;
    this.ivClose = ivClose;
    this.rlBody = rlBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogStoreBusyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogStoreBusyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the parent only supplies layout
    // params. The optional addView is then called on parent, which therefore must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_dialog_store_busy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogStoreBusyTipBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The lookups run in a fixed order: blackBody, btnKnown, btnThink, ivClose, rlBody. A break
    // leaves id set to the one that failed, so a layout missing only rlBody gets past the first
    // four lookups and reports rlBody.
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

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProductDialogStoreBusyTipBinding((ConstraintLayout) rootView, blackBody, btnKnown,
          btnThink, ivClose, rlBody);
    }
    // The numeric id is turned into its resource name here, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
