/*
 * Wraps one inflated home header view tree. inflate builds the tree from the layout resource
 * home_layout_home_header, and bind looks up each required child by id and hands them all to the
 * private constructor, which stores them in public final fields. An instance can only be obtained
 * through bind, directly or through either inflate overload, so every field of a returned object
 * is non-null. Two children, titleArticles and titleHotProds, are wrapped by
 * HomeItemTitleBlockBinding.bind, so those fields hold bindings rather than views. A missing child
 * stops the lookup at the first gap and raises a NullPointerException naming that id.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.widget.LinePagerIndicator;
import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.home.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds references to views that bind finds once, so callers read fields instead of repeating
 * lookups. Every reference belongs to the single view tree passed to bind.
 */
public final class HomeLayoutHomeHeaderBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot. bind casts the given view to ConstraintLayout only
   * after all lookups succeed, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenterServices;

  @NonNull
  public final ConstraintLayout clEnterpriseService;

  @NonNull
  public final ConstraintLayout clEntries;

  @NonNull
  public final ConstraintLayout clOrderState;

  @NonNull
  public final ConstraintLayout clPeripheral;

  /**
   * Held as a plain View, so anything beyond View methods needs a cast. The three vertical
   * dividers below are typed the same way.
   */
  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical1;

  @NonNull
  public final View dividerVertical2;

  @NonNull
  public final View dividerVertical3;

  @NonNull
  public final FrameLayout flEntries;

  @NonNull
  public final FlexboxLayout flexHotProds;

  @NonNull
  public final ImageView ivArrowOrderState;

  @NonNull
  public final ImageView ivEnterpriseService;

  @NonNull
  public final ImageView ivPeripheral;

  @NonNull
  public final ImageView ivRepair;

  @NonNull
  public final LinearLayout llPhotograph;

  @NonNull
  public final LinearLayout llSendGift;

  @NonNull
  public final ConstraintLayout nearbyShop;

  @NonNull
  public final ViewPager2 pagerHeaderBanner;

  @NonNull
  public final LinePagerIndicator pbHeaderBanner;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final SizeFitDraweeView svOrderState;

  /**
   * Binding object for the child found under the titleArticles id, built by
   * HomeItemTitleBlockBinding.bind rather than held as a view.
   */
  @NonNull
  public final HomeItemTitleBlockBinding titleArticles;

  /**
   * Same arrangement as titleArticles, for the child under the titleHotProds id. The two are
   * separate binding objects even though they share a type.
   */
  @NonNull
  public final HomeItemTitleBlockBinding titleHotProds;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderStateDesc;

  @NonNull
  public final TextView tvRepair;

  @NonNull
  public final TextView tvTitleEnterpriseService;

  @NonNull
  public final TextView tvTitlePeripheral;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind exactly: many parameters share a type, so a swap would compile but wire the wrong view
   * to a field.
   */
  private HomeLayoutHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenterServices, @NonNull ConstraintLayout clEnterpriseService,
      @NonNull ConstraintLayout clEntries, @NonNull ConstraintLayout clOrderState,
      @NonNull ConstraintLayout clPeripheral, @NonNull View dividerHorizontal,
      @NonNull View dividerVertical1, @NonNull View dividerVertical2,
      @NonNull View dividerVertical3, @NonNull FrameLayout flEntries,
      @NonNull FlexboxLayout flexHotProds, @NonNull ImageView ivArrowOrderState,
      @NonNull ImageView ivEnterpriseService, @NonNull ImageView ivPeripheral,
      @NonNull ImageView ivRepair, @NonNull LinearLayout llPhotograph,
      @NonNull LinearLayout llSendGift, @NonNull ConstraintLayout nearbyShop,
      @NonNull ViewPager2 pagerHeaderBanner, @NonNull LinePagerIndicator pbHeaderBanner,
      @NonNull RecyclerView rvArticles, @NonNull RecyclerView rvBrands,
      @NonNull SizeFitDraweeView svOrderState, @NonNull HomeItemTitleBlockBinding titleArticles,
      @NonNull HomeItemTitleBlockBinding titleHotProds, @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderStateDesc, @NonNull TextView tvRepair,
      @NonNull TextView tvTitleEnterpriseService, @NonNull TextView tvTitlePeripheral) {
    this.rootView = rootView;
    this.clCenterServices = clCenterServices;
    this.clEnterpriseService = clEnterpriseService;
    this.clEntries = clEntries;
    this.clOrderState = clOrderState;
    this.clPeripheral = clPeripheral;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical1 = dividerVertical1;
    this.dividerVertical2 = dividerVertical2;
    this.dividerVertical3 = dividerVertical3;
    this.flEntries = flEntries;
    this.flexHotProds = flexHotProds;
    this.ivArrowOrderState = ivArrowOrderState;
    this.ivEnterpriseService = ivEnterpriseService;
    this.ivPeripheral = ivPeripheral;
    this.ivRepair = ivRepair;
    this.llPhotograph = llPhotograph;
    this.llSendGift = llSendGift;
    this.nearbyShop = nearbyShop;
    this.pagerHeaderBanner = pagerHeaderBanner;
    this.pbHeaderBanner = pbHeaderBanner;
    this.rvArticles = rvArticles;
    this.rvBrands = rvBrands;
    this.svOrderState = svOrderState;
    this.titleArticles = titleArticles;
    this.titleHotProds = titleHotProds;
    this.tvOrderState = tvOrderState;
    this.tvOrderStateDesc = tvOrderStateDesc;
    this.tvRepair = tvRepair;
    this.tvTitleEnterpriseService = tvTitleEnterpriseService;
    this.tvTitlePeripheral = tvTitlePeripheral;
  }

  /**
   * Returns the same view that was passed to bind, already narrowed to ConstraintLayout, so
   * callers can add it to a parent or set it as content without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller decides where getRoot ends up.
   */
  @NonNull
  public static HomeLayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done separately below, which keeps root as the inflated view itself rather than
    // the parent, as bind needs.
    View root = inflater.inflate(R.layout.home_layout_home_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, but they search only below root, so attaching does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Looks up each child in field order, storing its id in id before each lookup. Example: if the
   * tree lacks the tvRepair view, every earlier lookup succeeds, id holds tvRepair's id, and the
   * break skips the constructor. The exception message then ends with that id's resource name, of
   * the form type/entry such as id/tvRepair. Only the first missing id is reported.
   */
  @NonNull
  public static HomeLayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the error below.
    int id;
    // Labeled block: a break jumps past the return to the error code, so the return inside is the
    // only normal exit.
    missingId: {
      id = R.id.clCenterServices;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // result is cast to the declared local type. A view with this id but a different class fails
      // with ClassCastException rather than giving null.
      ConstraintLayout clCenterServices = ViewBindings.findChildViewById(rootView, id);
      if (clCenterServices == null) {
        break missingId;
      }

      id = R.id.clEnterpriseService;
      ConstraintLayout clEnterpriseService = ViewBindings.findChildViewById(rootView, id);
      if (clEnterpriseService == null) {
        break missingId;
      }

      id = R.id.clEntries;
      ConstraintLayout clEntries = ViewBindings.findChildViewById(rootView, id);
      if (clEntries == null) {
        break missingId;
      }

      id = R.id.clOrderState;
      ConstraintLayout clOrderState = ViewBindings.findChildViewById(rootView, id);
      if (clOrderState == null) {
        break missingId;
      }

      id = R.id.clPeripheral;
      ConstraintLayout clPeripheral = ViewBindings.findChildViewById(rootView, id);
      if (clPeripheral == null) {
        break missingId;
      }

      id = R.id.dividerHorizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.dividerVertical1;
      View dividerVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical1 == null) {
        break missingId;
      }

      id = R.id.dividerVertical2;
      View dividerVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical2 == null) {
        break missingId;
      }

      id = R.id.dividerVertical3;
      View dividerVertical3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical3 == null) {
        break missingId;
      }

      id = R.id.flEntries;
      FrameLayout flEntries = ViewBindings.findChildViewById(rootView, id);
      if (flEntries == null) {
        break missingId;
      }

      id = R.id.flexHotProds;
      FlexboxLayout flexHotProds = ViewBindings.findChildViewById(rootView, id);
      if (flexHotProds == null) {
        break missingId;
      }

      id = R.id.ivArrowOrderState;
      ImageView ivArrowOrderState = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowOrderState == null) {
        break missingId;
      }

      id = R.id.ivEnterpriseService;
      ImageView ivEnterpriseService = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseService == null) {
        break missingId;
      }

      id = R.id.ivPeripheral;
      ImageView ivPeripheral = ViewBindings.findChildViewById(rootView, id);
      if (ivPeripheral == null) {
        break missingId;
      }

      id = R.id.ivRepair;
      ImageView ivRepair = ViewBindings.findChildViewById(rootView, id);
      if (ivRepair == null) {
        break missingId;
      }

      id = R.id.llPhotograph;
      LinearLayout llPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (llPhotograph == null) {
        break missingId;
      }

      id = R.id.llSendGift;
      LinearLayout llSendGift = ViewBindings.findChildViewById(rootView, id);
      if (llSendGift == null) {
        break missingId;
      }

      id = R.id.nearbyShop;
      ConstraintLayout nearbyShop = ViewBindings.findChildViewById(rootView, id);
      if (nearbyShop == null) {
        break missingId;
      }

      id = R.id.pagerHeaderBanner;
      ViewPager2 pagerHeaderBanner = ViewBindings.findChildViewById(rootView, id);
      if (pagerHeaderBanner == null) {
        break missingId;
      }

      id = R.id.pbHeaderBanner;
      LinePagerIndicator pbHeaderBanner = ViewBindings.findChildViewById(rootView, id);
      if (pbHeaderBanner == null) {
        break missingId;
      }

      id = R.id.rvArticles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.rvBrands;
      RecyclerView rvBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.svOrderState;
      SizeFitDraweeView svOrderState = ViewBindings.findChildViewById(rootView, id);
      if (svOrderState == null) {
        break missingId;
      }

      id = R.id.titleArticles;
      View titleArticles = ViewBindings.findChildViewById(rootView, id);
      if (titleArticles == null) {
        break missingId;
      }
      // The nested bind runs as soon as the title view is found. If it throws, the error comes
      // from inside the title block and the later ids in this method are never checked.
      HomeItemTitleBlockBinding binding_titleArticles = HomeItemTitleBlockBinding.bind(titleArticles);

      id = R.id.titleHotProds;
      View titleHotProds = ViewBindings.findChildViewById(rootView, id);
      if (titleHotProds == null) {
        break missingId;
      }
      HomeItemTitleBlockBinding binding_titleHotProds = HomeItemTitleBlockBinding.bind(titleHotProds);

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvOrderStateDesc;
      TextView tvOrderStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStateDesc == null) {
        break missingId;
      }

      id = R.id.tvRepair;
      TextView tvRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvRepair == null) {
        break missingId;
      }

      id = R.id.tvTitleEnterpriseService;
      TextView tvTitleEnterpriseService = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEnterpriseService == null) {
        break missingId;
      }

      id = R.id.tvTitlePeripheral;
      TextView tvTitlePeripheral = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePeripheral == null) {
        break missingId;
      }

      // The cast of rootView happens here, after every child is found, so a wrong root type is
      // reported only when all ids exist.
      return new HomeLayoutHomeHeaderBinding((ConstraintLayout) rootView, clCenterServices,
          clEnterpriseService, clEntries, clOrderState, clPeripheral, dividerHorizontal,
          dividerVertical1, dividerVertical2, dividerVertical3, flEntries, flexHotProds,
          ivArrowOrderState, ivEnterpriseService, ivPeripheral, ivRepair, llPhotograph, llSendGift,
          nearbyShop, pagerHeaderBanner, pbHeaderBanner, rvArticles, rvBrands, svOrderState,
          binding_titleArticles, binding_titleHotProds, tvOrderState, tvOrderStateDesc, tvRepair,
          tvTitleEnterpriseService, tvTitlePeripheral);
    }
    // Reached only through a break, with id still holding the id that was not found.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
