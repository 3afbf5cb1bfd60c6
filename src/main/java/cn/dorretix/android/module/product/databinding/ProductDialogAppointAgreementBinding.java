/*
 * Binds the product_dialog_appoint_agreement layout to its button, checkbox, divider, mask, three
 * TextViews and a WebView from com.tencent.smtt.sdk rather than android.webkit. inflate creates
 * the tree under an optional parent and calls bind. bind resolves the eight children in a fixed
 * order and builds the binding only when all are found. The WebView is found by ID like any other
 * child, so the layout must declare that same class for the cast to succeed.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

import com.tencent.smtt.sdk.WebView;

public final class ProductDialogAppointAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final View divider;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the imported com.tencent.smtt.sdk.WebView, so callers work with that SDK's API on
   * this field.
   */
  @NonNull
  public final WebView web;

  private ProductDialogAppointAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbAgree, @NonNull View divider,
      @NonNull View mask, @NonNull TextView tvAgree, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAgree = cbAgree;
    this.divider = divider;
    this.mask = mask;
    this.tvAgree = tvAgree;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogAppointAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogAppointAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_dialog_appoint_agreement, parent, false);
    // A true flag needs a non-null parent. The root is added only after inflation, so this call is
    // the one place it gets attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogAppointAgreementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Example: if cbAgree is present and divider is absent, id equals R.id.divider when the break
    // fires. That name appears in the exception, and the mask through web lookups never run.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web;
      // The generic lookup result is cast to the SDK WebView here. A layout that declares another
      // view class with the id web throws ClassCastException rather than being reported as
      // missing.
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new ProductDialogAppointAgreementBinding((ConstraintLayout) rootView, btnConfirm,
          cbAgree, divider, mask, tvAgree, tvTip, tvTitle, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
