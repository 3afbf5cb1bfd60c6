/*
 * Binds the order_scene_order_pager layout: a ConstraintLayout root holding a toolbar, a tab
 * indicator, a ViewPager2 and several other views. inflate creates the view tree and calls bind,
 * which resolves each child in a fixed order, wraps the toolbar in its nested binding and passes
 * everything to the private constructor. llContainer is the root itself, so it and getRoot return
 * the same object. A missing child ends bind with a NullPointerException naming that id.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.TabMiddleIndicatorLayout;
import cn.dorretix.android.module.order.R;

public final class OrderSceneOrderPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFamilyOrder;

  @NonNull
  public final ImageButton ibContactService;

  @NonNull
  public final ImageView ivInvoice;

  /**
   * This is the same object as rootView; bind assigns it from the root rather than looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TabMiddleIndicatorLayout tabLayout;

  /**
   * This is the nested binding for the included toolbar, so the toolbar's children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private OrderSceneOrderPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFamilyOrder, @NonNull ImageButton ibContactService,
      @NonNull ImageView ivInvoice, @NonNull ConstraintLayout llContainer,
      @NonNull TabMiddleIndicatorLayout tabLayout, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clFamilyOrder = clFamilyOrder;
    this.ibContactService = ibContactService;
    this.ivInvoice = ivInvoice;
    this.llContainer = llContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSceneOrderPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSceneOrderPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached afterwards by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.order_scene_order_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSceneOrderPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clFamilyOrder;
      ConstraintLayout clFamilyOrder = ViewBindings.findChildViewById(rootView, id);
      if (clFamilyOrder == null) {
        break missingId;
      }

      id = R.id.ibContactService;
      ImageButton ibContactService = ViewBindings.findChildViewById(rootView, id);
      if (ibContactService == null) {
        break missingId;
      }

      id = R.id.ivInvoice;
      ImageView ivInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoice == null) {
        break missingId;
      }

      // This cast sits mid-sequence and does not change id. A root that is not a ConstraintLayout
      // throws ClassCastException after ivInvoice is found but before tabLayout is searched.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabMiddleIndicatorLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This line is reached only after the toolbar view is confirmed present, so the nested bind
      // always receives a non-null view.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new OrderSceneOrderPagerBinding((ConstraintLayout) rootView, clFamilyOrder,
          ibContactService, ivInvoice, llContainer, tabLayout, binding_toolbar, viewPager2);
    }
    // For example, with tabLayout and viewPager2 both absent, the break at tabLayout leaves id as
    // R.id.tabLayout, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
