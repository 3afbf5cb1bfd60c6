/*
 * Binds the success header layout, a LottieAnimationView and a TextView under a LinearLayout root,
 * to two final fields. inflate creates the view from
 * R.layout.product_item_submit_order_success_header, and bind finds both children. If either child
 * is absent, bind throws a NullPointerException carrying that child's resource name.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ProductItemSubmitOrderSuccessHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final TextView tvSuccessTitle;

  private ProductItemSubmitOrderSuccessHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieSuccess, @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.lottieSuccess = lottieSuccess;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's own root, which bind needs.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_item_submit_order_success_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If lottieSuccess is missing, the break happens first, so id names lottieSuccess even when
    // tvSuccessTitle is also absent.
    missingId: {
      id = R.id.lottieSuccess;
      LottieAnimationView lottieSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieSuccess == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a different root
      // type throws ClassCastException here.
      return new ProductItemSubmitOrderSuccessHeaderBinding((LinearLayout) rootView, lottieSuccess,
          tvSuccessTitle);
    }
    // id holds whichever lookup failed, resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
