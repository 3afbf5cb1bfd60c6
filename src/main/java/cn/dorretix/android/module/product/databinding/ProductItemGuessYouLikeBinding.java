/*
 * Binds the product_item_guess_you_like layout, a LinearLayout root that contains one
 * WrapDraweeView image. Both inflate overloads lead to bind, which finds the image by its
 * camel-case id svImg and pairs it with the root, or throws with the missing id's name.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductItemGuessYouLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapDraweeView svImg;

  private ProductItemGuessYouLikeBinding(@NonNull LinearLayout rootView,
      @NonNull WrapDraweeView svImg) {
    this.rootView = rootView;
    this.svImg = svImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the LinearLayout root. When attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.product_item_guess_you_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemGuessYouLikeBinding bind(@NonNull View rootView) {
    int id;
    // If svImg is absent the block is left early, with id still naming R.id.svImg for the
    // exception message.
    missingId: {
      id = R.id.svImg;
      WrapDraweeView svImg = ViewBindings.findChildViewById(rootView, id);
      if (svImg == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ProductItemGuessYouLikeBinding((LinearLayout) rootView, svImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
