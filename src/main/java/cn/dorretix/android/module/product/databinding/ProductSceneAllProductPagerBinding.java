/*
 * Connects twenty-two child views of the product_scene_all_product_pager layout to typed fields.
 * inflate creates the layout and hands its root to bind. bind looks up each child by id in
 * declaration order and wraps the included view_default_page in ProductLayoutDefaultPageBinding.
 * It passes everything to the private constructor only when all lookups succeed. The first id that
 * cannot be found ends bind with a NullPointerException carrying that id's resource name, so a
 * returned binding never has a null field.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.module.product.R;
import cn.dorretix.android.module.product.utils.CustomNestedScrollView;

/**
 * Immutable holder: each field is assigned once in the constructor, and the only path to the
 * constructor is bind.
 */
public final class ProductSceneAllProductPagerBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clayoutBrandList;

  @NonNull
  public final FrameLayout flayoutCart;

  @NonNull
  public final ImageButton ibCartFloat;

  @NonNull
  public final ImageButton ibContactService;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llayoutBrandExpand;

  /**
   * Typed as the module's own scroll view class, so the view with this id must be that class.
   */
  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlayoutBottomIndicator;

  @NonNull
  public final RelativeLayout rlayoutBrandCollapse;

  @NonNull
  public final RelativeLayout rlayoutBrandRoot;

  @NonNull
  public final RecyclerView rvCollapseBrand;

  @NonNull
  public final RecyclerView rvExpandBrand;

  /**
   * Plain View fields such as this one expose only View methods to callers.
   */
  @NonNull
  public final View searchDivider;

  @NonNull
  public final TextView tvCartCountFloat;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDefaultSearchWorld;

  /**
   * The included default-page layout, exposed as its own binding so its children are reached
   * through it.
   */
  @NonNull
  public final ProductLayoutDefaultPageBinding viewDefaultPage;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewIndicatorProgress;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that no instance can skip the null checks in bind.
   */
  private ProductSceneAllProductPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clayoutBrandList,
      @NonNull FrameLayout flayoutCart, @NonNull ImageButton ibCartFloat,
      @NonNull ImageButton ibContactService, @NonNull ImageView ivCity, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llayoutBrandExpand, @NonNull CustomNestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlayoutBottomIndicator, @NonNull RelativeLayout rlayoutBrandCollapse,
      @NonNull RelativeLayout rlayoutBrandRoot, @NonNull RecyclerView rvCollapseBrand,
      @NonNull RecyclerView rvExpandBrand, @NonNull View searchDivider,
      @NonNull TextView tvCartCountFloat, @NonNull TextView tvCityName,
      @NonNull TextView tvDefaultSearchWorld, @NonNull ProductLayoutDefaultPageBinding viewDefaultPage,
      @NonNull View viewDivider, @NonNull View viewIndicatorProgress,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clayoutBrandList = clayoutBrandList;
    this.flayoutCart = flayoutCart;
    this.ibCartFloat = ibCartFloat;
    this.ibContactService = ibContactService;
    this.ivCity = ivCity;
    this.ivSearch = ivSearch;
    this.llayoutBrandExpand = llayoutBrandExpand;
    this.nestedScrollView = nestedScrollView;
    this.rlayoutBottomIndicator = rlayoutBottomIndicator;
    this.rlayoutBrandCollapse = rlayoutBrandCollapse;
    this.rlayoutBrandRoot = rlayoutBrandRoot;
    this.rvCollapseBrand = rvCollapseBrand;
    this.rvExpandBrand = rvExpandBrand;
    this.searchDivider = searchDivider;
    this.tvCartCountFloat = tvCartCountFloat;
    this.tvCityName = tvCityName;
    this.tvDefaultSearchWorld = tvDefaultSearchWorld;
    this.viewDefaultPage = viewDefaultPage;
    this.viewDivider = viewDivider;
    this.viewIndicatorProgress = viewIndicatorProgress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ProductSceneAllProductPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSceneAllProductPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional parent contributes only layout params; the
    // addView below performs any attaching.
    View root = inflater.inflate(R.layout.product_scene_all_product_pager, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the result is either a binding with all twenty-two children or an exception. There
   * is never a partial binding.
   */
  @NonNull
  public static ProductSceneAllProductPagerBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, which is what the error path reports after a
    // break.
    int id;
    // Each null result breaks to the code after this block. The return at the block's end is the
    // only normal exit.
    missingId: {
      id = R.id.clSearch;
      // The lookup's result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of reaching the null check.
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.clayout_brand_list;
      ConstraintLayout clayoutBrandList = ViewBindings.findChildViewById(rootView, id);
      if (clayoutBrandList == null) {
        break missingId;
      }

      id = R.id.flayout_cart;
      FrameLayout flayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (flayoutCart == null) {
        break missingId;
      }

      id = R.id.ib_cart_float;
      ImageButton ibCartFloat = ViewBindings.findChildViewById(rootView, id);
      if (ibCartFloat == null) {
        break missingId;
      }

      id = R.id.ib_contact_service;
      ImageButton ibContactService = ViewBindings.findChildViewById(rootView, id);
      if (ibContactService == null) {
        break missingId;
      }

      id = R.id.ivCity;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llayout_brand_expand;
      LinearLayout llayoutBrandExpand = ViewBindings.findChildViewById(rootView, id);
      if (llayoutBrandExpand == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      CustomNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlayout_bottom_indicator;
      RelativeLayout rlayoutBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutBottomIndicator == null) {
        break missingId;
      }

      id = R.id.rlayout_brand_collapse;
      RelativeLayout rlayoutBrandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutBrandCollapse == null) {
        break missingId;
      }

      id = R.id.rlayout_brand_root;
      RelativeLayout rlayoutBrandRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutBrandRoot == null) {
        break missingId;
      }

      id = R.id.rv_collapse_brand;
      RecyclerView rvCollapseBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvCollapseBrand == null) {
        break missingId;
      }

      id = R.id.rv_expand_brand;
      RecyclerView rvExpandBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvExpandBrand == null) {
        break missingId;
      }

      // Ids in this layout mix camelCase and snake_case entries, and each must match the layout's
      // id exactly for the lookup to succeed.
      id = R.id.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.tv_cart_count_float;
      TextView tvCartCountFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCountFloat == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvDefaultSearchWorld;
      TextView tvDefaultSearchWorld = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSearchWorld == null) {
        break missingId;
      }

      id = R.id.view_default_page;
      View viewDefaultPage = ViewBindings.findChildViewById(rootView, id);
      if (viewDefaultPage == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the last three lookups.
      // If one of those later fails, this nested binding is discarded along with everything else.
      ProductLayoutDefaultPageBinding binddviewDefaultPage = ProductLayoutDefaultPageBinding.bind(viewDefaultPage);

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_indicator_progress;
      View viewIndicatorProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorProgress == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProductSceneAllProductPagerBinding((ConstraintLayout) rootView, clSearch,
          clayoutBrandList, flayoutCart, ibCartFloat, ibContactService, ivCity, ivSearch,
          llayoutBrandExpand, nestedScrollView, rlayoutBottomIndicator, rlayoutBrandCollapse,
          rlayoutBrandRoot, rvCollapseBrand, rvExpandBrand, searchDivider, tvCartCountFloat,
          tvCityName, tvDefaultSearchWorld, binddviewDefaultPage, viewDivider,
          viewIndicatorProgress, viewPager);
    }
    // For example, with all views present except view_pager, every earlier lookup succeeds and id
    // ends as R.id.view_pager. The thrown message then names view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
