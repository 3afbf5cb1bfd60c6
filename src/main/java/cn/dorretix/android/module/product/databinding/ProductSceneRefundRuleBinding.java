/*
 * Binds the product_scene_refund_rule layout, a LinearLayout holding an included toolbar and a
 * com.tencent.smtt.sdk WebView, to typed fields. Both inflate methods end in bind, which wraps the
 * toolbar include in its own binding, then finds the web view, and builds the instance only when
 * both are found. A missing id stops the lookups and throws a NullPointerException naming that id.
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

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.product.R;

import com.tencent.smtt.sdk.WebView;

public final class ProductSceneRefundRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  /**
   * Looked up by R.id.web_view: the XML id keeps its underscore while the field name is
   * camel-cased, so search the layout for web_view.
   */
  @NonNull
  public final WebView webView;

  private ProductSceneRefundRuleBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSceneRefundRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSceneRefundRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by hand, so bind receives the LinearLayout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.product_scene_refund_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneRefundRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // of any other type.
      return new ProductSceneRefundRuleBinding((LinearLayout) rootView, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
