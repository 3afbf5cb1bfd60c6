/*
 * Wraps the view tree of the product_layout_empty_search_shop layout: a FrameLayout root holding
 * two AutoLottieView children and a TextView, each found once by id. Both inflate overloads end in
 * bind, which looks up every child under the root and either builds the holder or throws, naming
 * the first id it could not find. Callers then use the public final fields directly and use
 * getRoot to place the tree.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.AutoLottieView;
import cn.dorretix.android.module.product.R;

public final class ProductLayoutEmptySearchShopBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AutoLottieView lottieInner;

  public final AutoLottieView lottieOuter;

  public final TextView tvEmptyTip;

  /**
   * Private, so instances only come from bind, and every field is non-null once bind returns.
   */
  private ProductLayoutEmptySearchShopBinding(FrameLayout rootView, AutoLottieView lottieInner,
      AutoLottieView lottieOuter, TextView tvEmptyTip) {
    this.rootView = rootView;
    this.lottieInner = lottieInner;
    this.lottieOuter = lottieOuter;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not resolved against any
   * container, and the caller must attach the returned root itself.
   */
  public static ProductLayoutEmptySearchShopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductLayoutEmptySearchShopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and the attach flag is always
    // false here; attaching is done separately below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.product_layout_empty_search_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductLayoutEmptySearchShopBinding bind(View rootView) {
    // A missing view breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.lottieInner;
      AutoLottieView lottieInner = ViewBindings.findChildViewById(rootView, id);
      if (lottieInner == null) {
        break missingId;
      }

      id = R.id.lottieOuter;
      AutoLottieView lottieOuter = ViewBindings.findChildViewById(rootView, id);
      if (lottieOuter == null) {
        break missingId;
      }

      id = R.id.tvEmptyTip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ProductLayoutEmptySearchShopBinding((FrameLayout) rootView, lottieInner,
          lottieOuter, tvEmptyTip);
    }
    // The message names the resource in package:id/entry form, for example ending in
    // id/lottieOuter when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
