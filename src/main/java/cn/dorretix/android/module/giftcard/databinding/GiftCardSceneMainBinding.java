/*
 * Wraps the gift_card_scene_main layout, whose LinearLayout root holds a tab layout, an included
 * toolbar and a ViewPager2. Views reach callers through the final fields, built by bind after it
 * finds all three children. Both inflate methods delegate to bind, so any layout change that drops
 * one of these ids fails at bind time.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.TabUnderIndicatorLayout;
import cn.dorretix.android.module.giftcard.R;

public final class GiftCardSceneMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabUnderIndicatorLayout tabLayout;

  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private GiftCardSceneMainBinding(@NonNull LinearLayout rootView,
      @NonNull TabUnderIndicatorLayout tabLayout, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardSceneMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardSceneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that layout params come from parent when one is given; addView
    // follows only if attachToParent is set.
    View root = inflater.inflate(R.layout.gift_card_scene_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardSceneMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabUnderIndicatorLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the toolbar's own bind only ever sees a
      // view that exists.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The LinearLayout cast matches the root type declared by the field; a different layout root
      // throws a ClassCastException here.
      return new GiftCardSceneMainBinding((LinearLayout) rootView, tabLayout, binding_toolbar,
          viewPager2);
    }
    // Turns the numeric id of the first missing child into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
