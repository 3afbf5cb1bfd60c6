/*
 * Wraps a layout with a ConstraintLayout root holding nine required children: two plain Views and
 * seven TextViews. inflate builds the tree and passes it to bind. bind looks up each child by id
 * in field order and only calls the private constructor once all nine are found. The first missing
 * id aborts the rest and is reported in a NullPointerException, so an instance always has every
 * field non-null.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

/**
 * A view Binding object that can be used to provide access to the views in {@code order_dialog_alipay_account}.
 */
public final class OrderDialogAlipayAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * driver and space are typed as plain View, so any widget with these ids passes the lookup; the
   * TextView fields below fail with ClassCastException if their ids belong to another widget type.
   */
  @NonNull
  public final View driver;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAliAccount;

  @NonNull
  public final TextView tvAliAccountLabel;

  @NonNull
  public final TextView tvAliName;

  @NonNull
  public final TextView tvAliNameLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private OrderDialogAlipayAccountBinding(@NonNull ConstraintLayout rootView, @NonNull View driver,
      @NonNull View space, @NonNull TextView tvAliAccount, @NonNull TextView tvAliAccountLabel,
      @NonNull TextView tvAliName, @NonNull TextView tvAliNameLabel, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.driver = driver;
    this.space = space;
    this.tvAliAccount = tvAliAccount;
    this.tvAliAccountLabel = tvAliAccountLabel;
    this.tvAliName = tvAliName;
    this.tvAliNameLabel = tvAliNameLabel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogAlipayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogAlipayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attached afterwards by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_dialog_alipay_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogAlipayAccountBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookups follow the order below. For example, if tvAliName and tvConfirm are both missing,
    // the fifth lookup breaks out first and the message names tvAliName; tvConfirm is never
    // searched for.
    missingId: {
      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAliAccount;
      // Assigning the result to TextView casts it, so a non-TextView with this id throws
      // ClassCastException rather than reaching the break.
      TextView tvAliAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAliAccount == null) {
        break missingId;
      }

      id = R.id.tvAliAccountLabel;
      TextView tvAliAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAliAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvAliName;
      TextView tvAliName = ViewBindings.findChildViewById(rootView, id);
      if (tvAliName == null) {
        break missingId;
      }

      id = R.id.tvAliNameLabel;
      TextView tvAliNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAliNameLabel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Only reached after all nine lookups returned non-null, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new OrderDialogAlipayAccountBinding((ConstraintLayout) rootView, driver, space,
          tvAliAccount, tvAliAccountLabel, tvAliName, tvAliNameLabel, tvCancel, tvConfirm,
          tvDialogTitle);
    }
    // id still holds the lookup that failed, because each step sets id before searching and breaks
    // right after a null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
