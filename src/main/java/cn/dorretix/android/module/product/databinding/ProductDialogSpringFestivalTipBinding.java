/*
 * Gives typed access to the views of the product_dialog_spring_festival_tip layout, whose root
 * must be a ConstraintLayout. A caller can inflate the layout, which builds the view tree and
 * passes it to bind, or call bind on a tree it already has. bind looks up five required children
 * in a fixed order. It builds the instance only when all five are found, and otherwise throws an
 * exception that names the first id it could not find.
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

public final class ProductDialogSpringFestivalTipBinding implements ViewBinding {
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
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each view argument is non-null.
   */
  private ProductDialogSpringFestivalTipBinding(@NonNull ConstraintLayout rootView,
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
  public static ProductDialogSpringFestivalTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogSpringFestivalTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for it.
    // Attaching is always done by the addView below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_dialog_spring_festival_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogSpringFestivalTipBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. When
    // blackBody is found and both btnKnown and ivClose are missing, the lookups stop at btnKnown
    // and the error names btnKnown.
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

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new ProductDialogSpringFestivalTipBinding((ConstraintLayout) rootView, blackBody,
          btnKnown, btnThink, ivClose, rlBody);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
