/*
 * Binds the order header layout to typed fields: an ImageButton, an ImageView, six LinearLayout
 * rows and three TextViews, under a ConstraintLayout root. Calls flow from inflate to bind to the
 * private constructor. bind checks eleven ids in order, and the binding exists only when every one
 * resolves. Otherwise a NullPointerException names the first missing id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemSubmitOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llTip1;

  @NonNull
  public final LinearLayout llTip2;

  @NonNull
  public final LinearLayout llTip3;

  @NonNull
  public final LinearLayout llTip4;

  @NonNull
  public final LinearLayout llTip5;

  @NonNull
  public final LinearLayout llTip6;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Its id is R.id.tv_tip3 while the other tip views use camel-case ids, so renaming it in the
   * layout means changing that constant, not the field name.
   */
  @NonNull
  public final TextView tvTip3;

  /**
   * Stores the views exactly as bind passes them; no lookup or null check happens here.
   */
  private ProductItemSubmitOrderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibMore, @NonNull ImageView ivTip, @NonNull LinearLayout llTip1,
      @NonNull LinearLayout llTip2, @NonNull LinearLayout llTip3, @NonNull LinearLayout llTip4,
      @NonNull LinearLayout llTip5, @NonNull LinearLayout llTip6, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.ibMore = ibMore;
    this.ivTip = ivTip;
    this.llTip1 = llTip1;
    this.llTip2 = llTip2;
    this.llTip3 = llTip3;
    this.llTip4 = llTip4;
    this.llTip5 = llTip5;
    this.llTip6 = llTip6;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSubmitOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSubmitOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation and is not attached to, so the return
    // value is the header's ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.product_item_submit_order_header, parent, false);
    // If attachToParent is true with a null parent, this fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSubmitOrderHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup jumps past the constructor to the error path, with id left at the
    // view that was not found.
    missingId: {
      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.llTip1;
      LinearLayout llTip1 = ViewBindings.findChildViewById(rootView, id);
      if (llTip1 == null) {
        break missingId;
      }

      id = R.id.llTip2;
      LinearLayout llTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llTip2 == null) {
        break missingId;
      }

      id = R.id.llTip3;
      LinearLayout llTip3 = ViewBindings.findChildViewById(rootView, id);
      if (llTip3 == null) {
        break missingId;
      }

      id = R.id.llTip4;
      LinearLayout llTip4 = ViewBindings.findChildViewById(rootView, id);
      if (llTip4 == null) {
        break missingId;
      }

      id = R.id.llTip5;
      LinearLayout llTip5 = ViewBindings.findChildViewById(rootView, id);
      if (llTip5 == null) {
        break missingId;
      }

      id = R.id.llTip6;
      LinearLayout llTip6 = ViewBindings.findChildViewById(rootView, id);
      if (llTip6 == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eleven lookups succeed, so a wrong
      // root type surfaces as ClassCastException rather than as the missing-id error.
      return new ProductItemSubmitOrderHeaderBinding((ConstraintLayout) rootView, ibMore, ivTip,
          llTip1, llTip2, llTip3, llTip4, llTip5, llTip6, tvTip1, tvTip2, tvTip3);
    }
    // Converts the failing id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
