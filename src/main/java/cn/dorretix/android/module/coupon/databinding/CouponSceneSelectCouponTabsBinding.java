/*
 * Binds the coupon_scene_select_coupon_tabs layout: a FrameLayout root with buttons btnConfirm and
 * btnUnUse, a LinearLayout llBtns, an EditText and an ImageButton for the exchange code, a
 * ViewPager2, a tab strip and an included toolbar. inflate builds the tree and passes it to bind,
 * which resolves the eight children by id in a fixed order, wraps the toolbar in its own binding,
 * and either returns the full binding or throws naming the first missing view.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.TabUnderIndicatorLayout;
import cn.dorretix.android.module.coupon.R;

public final class CouponSceneSelectCouponTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnUnUse;

  @NonNull
  public final EditText etExchangeCode;

  @NonNull
  public final ImageButton ibExchange;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabUnderIndicatorLayout tabs;

  /**
   * A nested binding over the included toolbar layout rather than a raw view.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  private CouponSceneSelectCouponTabsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnUnUse, @NonNull EditText etExchangeCode,
      @NonNull ImageButton ibExchange, @NonNull LinearLayout llBtns, @NonNull ViewPager2 pager,
      @NonNull TabUnderIndicatorLayout tabs, @NonNull BaseToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnUnUse = btnUnUse;
    this.etExchangeCode = etExchangeCode;
    this.ibExchange = ibExchange;
    this.llBtns = llBtns;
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
  public static CouponSceneSelectCouponTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSceneSelectCouponTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attachment follows explicitly and fails at addView if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.coupon_scene_select_coupon_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSceneSelectCouponTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The id variable is reassigned before each of the eight lookups, so when etExchangeCode is
    // absent, for instance, btnConfirm and btnUnUse have passed, the block breaks with id equal to
    // R.id.etExchangeCode, and the later lookups are skipped.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnUnUse;
      Button btnUnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUnUse == null) {
        break missingId;
      }

      id = R.id.etExchangeCode;
      EditText etExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCode == null) {
        break missingId;
      }

      id = R.id.ibExchange;
      ImageButton ibExchange = ViewBindings.findChildViewById(rootView, id);
      if (ibExchange == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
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
      // Found as a plain View; its typed children are resolved by the nested bind on the next
      // step, which runs only after this null check.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      // All eight children are non-null here, matching the @NonNull fields; the root cast throws
      // ClassCastException if it is not a FrameLayout.
      return new CouponSceneSelectCouponTabsBinding((FrameLayout) rootView, btnConfirm, btnUnUse,
          etExchangeCode, ibExchange, llBtns, pager, tabs, binding_toolbar);
    }
    // getResourceName renders the failing id as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
