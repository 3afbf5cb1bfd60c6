/*
 * Connects the views of the product_scene_all_prods_pager layout to typed fields. inflate creates
 * the layout and passes its root to bind. bind looks up ten required children by id in a fixed
 * order and builds the binding only if each one is found; otherwise it throws a
 * NullPointerException naming the first missing id. None of its children is an included layout, so
 * every field is a plain view rather than a nested binding.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.widget.TabMiddleIndicatorLayout;
import cn.dorretix.android.module.product.R;

/**
 * Instances exist only via bind, so every public field is non-null and fixed for the binding's
 * lifetime.
 */
public final class ProductSceneAllProdsPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCart;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View glTabBar;

  @NonNull
  public final ImageButton ibCartFloat;

  @NonNull
  public final ImageButton ibContactService;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabMiddleIndicatorLayout tabBrand;

  @NonNull
  public final TextView tvCartCountFloat;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSearch;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private ProductSceneAllProdsPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCart, @NonNull View glTabBar, @NonNull ImageButton ibCartFloat,
      @NonNull ImageButton ibContactService, @NonNull LinearLayout llSearch,
      @NonNull ViewPager2 pager, @NonNull TabMiddleIndicatorLayout tabBrand,
      @NonNull TextView tvCartCountFloat, @NonNull TextView tvCity, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.flCart = flCart;
    this.glTabBar = glTabBar;
    this.ibCartFloat = ibCartFloat;
    this.ibContactService = ibContactService;
    this.llSearch = llSearch;
    this.pager = pager;
    this.tabBrand = tabBrand;
    this.tvCartCountFloat = tvCartCountFloat;
    this.tvCity = tvCity;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attaching off.
   */
  @NonNull
  public static ProductSceneAllProdsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSceneAllProdsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching, when requested, happens only through the explicit
    // addView.
    View root = inflater.inflate(R.layout.product_scene_all_prods_pager, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneAllProdsPagerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which id failed.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out. Later ids are
    // not checked, so the message names only the first missing view.
    missingId: {
      id = R.id.flCart;
      FrameLayout flCart = ViewBindings.findChildViewById(rootView, id);
      if (flCart == null) {
        break missingId;
      }

      id = R.id.glTabBar;
      View glTabBar = ViewBindings.findChildViewById(rootView, id);
      if (glTabBar == null) {
        break missingId;
      }

      id = R.id.ibCartFloat;
      ImageButton ibCartFloat = ViewBindings.findChildViewById(rootView, id);
      if (ibCartFloat == null) {
        break missingId;
      }

      id = R.id.ibContactService;
      ImageButton ibContactService = ViewBindings.findChildViewById(rootView, id);
      if (ibContactService == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabBrand;
      TabMiddleIndicatorLayout tabBrand = ViewBindings.findChildViewById(rootView, id);
      if (tabBrand == null) {
        break missingId;
      }

      id = R.id.tvCartCountFloat;
      TextView tvCartCountFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCountFloat == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProductSceneAllProdsPagerBinding((ConstraintLayout) rootView, flCart, glTabBar,
          ibCartFloat, ibContactService, llSearch, pager, tabBrand, tvCartCountFloat, tvCity,
          tvSearch);
    }
    // For example, in a layout that lacks pager but has the five views before it, bind stops with
    // id equal to R.id.pager. The message then ends with that resource's entry name, pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
