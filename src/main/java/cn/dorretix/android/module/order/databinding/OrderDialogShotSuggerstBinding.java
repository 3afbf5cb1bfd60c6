/*
 * Binds the order_dialog_shot_suggerst layout to typed fields for a LinearLayout, a plain View, a
 * close icon and an inner ConstraintLayout. Inflation and binding both funnel into bind. bind
 * finds each child by id beneath the root and builds the instance only once all four are present.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

public final class OrderDialogShotSuggerstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blackBody;

  /**
   * Held as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout rlBody;

  private OrderDialogShotSuggerstBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blackBody, @NonNull View bottomMargin, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout rlBody) {
    this.rootView = rootView;
    this.blackBody = blackBody;
    this.bottomMargin = bottomMargin;
    this.ivClose = ivClose;
    this.rlBody = rlBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogShotSuggerstBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogShotSuggerstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_dialog_shot_suggerst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogShotSuggerstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Left early on the first null lookup. The order blackBody, bottomMargin, ivClose, rlBody
    // decides which id the exception names when several are missing.
    missingId: {
      id = R.id.blackBody;
      LinearLayout blackBody = ViewBindings.findChildViewById(rootView, id);
      if (blackBody == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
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

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new OrderDialogShotSuggerstBinding((ConstraintLayout) rootView, blackBody,
          bottomMargin, ivClose, rlBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
