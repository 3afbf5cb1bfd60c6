/*
 * Binds the coupon_scene_coupon_tabs layout: a FrameLayout root with an exchange button, a
 * ViewPager2, a tab strip and an included toolbar. bind resolves the four children by id in order
 * and throws naming the first one it cannot find. The toolbar is found as a plain View and then
 * handed to BaseToolbarWhiteBinding.bind, so its own child views are reachable through the nested
 * binding.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.TabUnderIndicatorLayout;
import cn.dorretix.android.module.coupon.R;

public final class CouponSceneCouponTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabUnderIndicatorLayout tabs;

  /**
   * A nested binding over the included toolbar layout rather than a raw view.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  private CouponSceneCouponTabsBinding(@NonNull FrameLayout rootView, @NonNull Button btnExchange,
      @NonNull ViewPager2 pager, @NonNull TabUnderIndicatorLayout tabs,
      @NonNull BaseToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSceneCouponTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSceneCouponTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the explicit addView below while the parent still
    // supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_scene_coupon_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSceneCouponTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnExchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabUnderIndicatorLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View because only the included layout's root is needed here; its children are
      // resolved by the nested bind call below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates out of this method unchanged, since it
      // happens outside the missing-id path.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      return new CouponSceneCouponTabsBinding((FrameLayout) rootView, btnExchange, pager, tabs,
          binding_toolbar);
    }
    // Reached only through a break, when id holds the last lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
