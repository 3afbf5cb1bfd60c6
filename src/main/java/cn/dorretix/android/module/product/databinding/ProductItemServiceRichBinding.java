/*
 * Wraps the product_item_service_rich layout, whose root is a LinearLayout, and exposes its tips
 * block and WebView as fields. Both inflate overloads build the view tree and hand it to bind.
 * bind resolves each child by ID and either builds the holder or throws, naming the first child it
 * could not find.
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

import cn.dorretix.android.module.product.R;

import com.tencent.smtt.sdk.WebView;

public final class ProductItemServiceRichBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included tips layout rather than a plain View, so callers
   * reach the tips' own children through it.
   */
  @NonNull
  public final ProductLayoutDetailChildTipsBinding serviceTips;

  @NonNull
  public final WebView wvContent;

  private ProductItemServiceRichBinding(@NonNull LinearLayout rootView,
      @NonNull ProductLayoutDetailChildTipsBinding serviceTips, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.serviceTips = serviceTips;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemServiceRichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemServiceRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the parent supply layout params, and it returns
    // the inflated root rather than the parent. Attaching is done by hand next, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_item_service_rich, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemServiceRichBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.serviceTips;
      View serviceTips = ViewBindings.findChildViewById(rootView, id);
      if (serviceTips == null) {
        break missingId;
      }
      // The nested holder is built as soon as serviceTips is found, before wvContent is looked up,
      // so any failure inside it comes first.
      ProductLayoutDetailChildTipsBinding binding_serviceTips = ProductLayoutDetailChildTipsBinding.bind(serviceTips);

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here, after both children were found.
      return new ProductItemServiceRichBinding((LinearLayout) rootView, binding_serviceTips,
          wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
