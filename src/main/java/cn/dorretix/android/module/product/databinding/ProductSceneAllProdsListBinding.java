/*
 * Connects the views of the product_scene_all_prods_list layout to typed fields, so callers avoid
 * repeated lookups. A caller either inflates the layout, which then runs bind on the new root, or
 * passes an existing root straight to bind. bind finds each required child by id and wraps the two
 * included sub-layouts in their own binding types. It then builds the object through the private
 * constructor. If any child is absent, bind throws a NullPointerException naming that id, so a
 * returned instance always has every field set.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;
import cn.dorretix.android.module.product.utils.CustomNestedScrollRecyclerView;

/**
 * Holds one reference per bound view. All fields are final and set once in the constructor, which
 * only bind calls.
 */
public final class ProductSceneAllProdsListBinding implements ViewBinding {
  /**
   * The layout's top view exactly as passed to bind, kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clayoutContent;

  @NonNull
  public final Group groupFilter;

  @NonNull
  public final ImageView imgFilter;

  /**
   * The included item_category_header view, held as its own binding rather than as the bare view,
   * so its children are reached through that object.
   */
  @NonNull
  public final ProductCategoryItemHeaderBinding itemCategoryHeader;

  @NonNull
  public final ImageView ivGreyMask;

  @NonNull
  public final LinearLayout llayoutTagMask;

  @NonNull
  public final CustomNestedScrollRecyclerView rvCategoryContent;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvTagAllList;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final TextView tvFilterTitle;

  /**
   * The included view_default_page view, wrapped the same way through
   * ProductLayoutDefaultPageBinding.
   */
  @NonNull
  public final ProductLayoutDefaultPageBinding viewDefaultPage;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ProductSceneAllProdsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clayoutContent, @NonNull Group groupFilter,
      @NonNull ImageView imgFilter, @NonNull ProductCategoryItemHeaderBinding itemCategoryHeader,
      @NonNull ImageView ivGreyMask, @NonNull LinearLayout llayoutTagMask,
      @NonNull CustomNestedScrollRecyclerView rvCategoryContent,
      @NonNull RecyclerView rvCategoryList, @NonNull RecyclerView rvTagAllList,
      @NonNull RecyclerView rvTagList, @NonNull TextView tvFilterTitle,
      @NonNull ProductLayoutDefaultPageBinding viewDefaultPage) {
    this.rootView = rootView;
    this.clayoutContent = clayoutContent;
    this.groupFilter = groupFilter;
    this.imgFilter = imgFilter;
    this.itemCategoryHeader = itemCategoryHeader;
    this.ivGreyMask = ivGreyMask;
    this.llayoutTagMask = llayoutTagMask;
    this.rvCategoryContent = rvCategoryContent;
    this.rvCategoryList = rvCategoryList;
    this.rvTagAllList = rvTagAllList;
    this.rvTagList = rvTagList;
    this.tvFilterTitle = tvFilterTitle;
    this.viewDefaultPage = viewDefaultPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the inflated root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ProductSceneAllProdsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSceneAllProdsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent only supplies
    // layout params here, and the single addView below does the attaching.
    View root = inflater.inflate(R.layout.product_scene_all_prods_list, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneAllProdsListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to the error path below. Only the return at its
    // end leaves bind normally.
    missingId: {
      id = R.id.clayout_content;
      ConstraintLayout clayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (clayoutContent == null) {
        break missingId;
      }

      id = R.id.group_filter;
      Group groupFilter = ViewBindings.findChildViewById(rootView, id);
      if (groupFilter == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.item_category_header;
      // Included layouts are looked up as plain Views and then handed to their own binding's bind
      // once found.
      View itemCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryHeader == null) {
        break missingId;
      }
      ProductCategoryItemHeaderBinding binditemCategoryHeader = ProductCategoryItemHeaderBinding.bind(itemCategoryHeader);

      id = R.id.iv_grey_mask;
      ImageView ivGreyMask = ViewBindings.findChildViewById(rootView, id);
      if (ivGreyMask == null) {
        break missingId;
      }

      id = R.id.llayout_tag_mask;
      LinearLayout llayoutTagMask = ViewBindings.findChildViewById(rootView, id);
      if (llayoutTagMask == null) {
        break missingId;
      }

      id = R.id.rv_category_content;
      CustomNestedScrollRecyclerView rvCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryContent == null) {
        break missingId;
      }

      id = R.id.rv_category_list;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.rv_tag_all_list;
      RecyclerView rvTagAllList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagAllList == null) {
        break missingId;
      }

      id = R.id.rv_tag_list;
      RecyclerView rvTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.view_default_page;
      View viewDefaultPage = ViewBindings.findChildViewById(rootView, id);
      if (viewDefaultPage == null) {
        break missingId;
      }
      ProductLayoutDefaultPageBinding binddviewDefaultPage = ProductLayoutDefaultPageBinding.bind(viewDefaultPage);

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProductSceneAllProdsListBinding((ConstraintLayout) rootView, clayoutContent,
          groupFilter, imgFilter, binditemCategoryHeader, ivGreyMask, llayoutTagMask,
          rvCategoryContent, rvCategoryList, rvTagAllList, rvTagList, tvFilterTitle,
          binddviewDefaultPage);
    }
    // Turns the numeric id into its resource name in package:type/entry form. For example, if
    // clayout_content and group_filter are found but img_filter is not, id still holds
    // R.id.img_filter, so the message names img_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
