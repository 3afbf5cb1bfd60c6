/*
 * Gives typed access to the views of the community publish layout: two text inputs, three
 * RecyclerViews, constraint barriers, dividers and a toolbar held as a nested
 * BaseToolbarWhiteBinding. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind, which resolves every child id in a fixed order and only then calls the
 * private constructor. Underscore-style ids map to camelCase fields; for example,
 * R.id.edt_community_title maps to edtCommunityTitle. A missing id makes bind throw with that id's
 * resource name, so a returned binding has every field set.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.community.R;
import cn.dorretix.android.module.community.widget.ScrollViewEditText;

/**
 * Every field is public final and set once in the constructor; the binding keeps references to the
 * live views, so changes made through a field show on those views.
 */
public final class CommunitySceneCommunityPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are constraint helpers with no drawing of their own, yet bind still requires them, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierRelatedProduct;

  @NonNull
  public final Barrier barrierTime;

  @NonNull
  public final Button btnPublish;

  /**
   * Typed as the module's ScrollViewEditText, so the layout entry with this id must be that class
   * or a subclass for the lookup's result to fit this field.
   */
  @NonNull
  public final ScrollViewEditText edtCommunityContent;

  @NonNull
  public final EditText edtCommunityTitle;

  @NonNull
  public final FrameLayout flPopTip;

  /**
   * Nested binding over the toolbar view found under layout_toolbar; the toolbar's children are
   * reached through it instead of through this class.
   */
  @NonNull
  public final BaseToolbarWhiteBinding layoutToolbar;

  @NonNull
  public final LinearLayout llBottomPublish;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final RecyclerView rvRelatedProductList;

  @NonNull
  public final RecyclerView rvTimeList;

  @NonNull
  public final TextView tvDeleteArea;

  @NonNull
  public final TextView tvHeadTip;

  @NonNull
  public final TextView tvRelatedProducts;

  @NonNull
  public final TextView tvRemainContentLength;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleLeftLength;

  @NonNull
  public final View viewDividerFour;

  @NonNull
  public final View viewDividerOne;

  @NonNull
  public final View viewDividerPublish;

  @NonNull
  public final View viewDividerThree;

  @NonNull
  public final View viewDividerTwo;

  @NonNull
  public final View viewTimeArea;

  /**
   * Private: the only caller is bind, after every lookup has returned a non-null view.
   */
  private CommunitySceneCommunityPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRelatedProduct, @NonNull Barrier barrierTime,
      @NonNull Button btnPublish, @NonNull ScrollViewEditText edtCommunityContent,
      @NonNull EditText edtCommunityTitle, @NonNull FrameLayout flPopTip,
      @NonNull BaseToolbarWhiteBinding layoutToolbar, @NonNull LinearLayout llBottomPublish,
      @NonNull RecyclerView rvPhotoList, @NonNull RecyclerView rvRelatedProductList,
      @NonNull RecyclerView rvTimeList, @NonNull TextView tvDeleteArea,
      @NonNull TextView tvHeadTip, @NonNull TextView tvRelatedProducts,
      @NonNull TextView tvRemainContentLength, @NonNull TextView tvTime,
      @NonNull TextView tvTitleLeftLength, @NonNull View viewDividerFour,
      @NonNull View viewDividerOne, @NonNull View viewDividerPublish,
      @NonNull View viewDividerThree, @NonNull View viewDividerTwo, @NonNull View viewTimeArea) {
    this.rootView = rootView;
    this.barrierRelatedProduct = barrierRelatedProduct;
    this.barrierTime = barrierTime;
    this.btnPublish = btnPublish;
    this.edtCommunityContent = edtCommunityContent;
    this.edtCommunityTitle = edtCommunityTitle;
    this.flPopTip = flPopTip;
    this.layoutToolbar = layoutToolbar;
    this.llBottomPublish = llBottomPublish;
    this.rvPhotoList = rvPhotoList;
    this.rvRelatedProductList = rvRelatedProductList;
    this.rvTimeList = rvTimeList;
    this.tvDeleteArea = tvDeleteArea;
    this.tvHeadTip = tvHeadTip;
    this.tvRelatedProducts = tvRelatedProducts;
    this.tvRemainContentLength = tvRemainContentLength;
    this.tvTime = tvTime;
    this.tvTitleLeftLength = tvTitleLeftLength;
    this.viewDividerFour = viewDividerFour;
    this.viewDividerOne = viewDividerOne;
    this.viewDividerPublish = viewDividerPublish;
    this.viewDividerThree = viewDividerThree;
    this.viewDividerTwo = viewDividerTwo;
    this.viewTimeArea = viewTimeArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySceneCommunityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached, and its XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySceneCommunityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set, the root is added below, so bind
    // gets the layout root and not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.community_scene_community_publish, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with a null parent this call throws.
      parent.addView(root);
    }
    // If bind throws, the root stays added to the parent from the step above.
    return bind(root);
  }

  @NonNull
  public static CommunitySceneCommunityPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves this block and skips the return, so control reaches the code after it only
    // when a lookup came back null.
    missingId: {
      // Lookups follow this order and stop at the first null; if both barrier_time and btn_publish
      // are absent, only barrier_time is named.
      id = R.id.barrier_related_product;
      Barrier barrierRelatedProduct = ViewBindings.findChildViewById(rootView, id);
      if (barrierRelatedProduct == null) {
        break missingId;
      }

      id = R.id.barrier_time;
      Barrier barrierTime = ViewBindings.findChildViewById(rootView, id);
      if (barrierTime == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.edt_community_content;
      ScrollViewEditText edtCommunityContent = ViewBindings.findChildViewById(rootView, id);
      if (edtCommunityContent == null) {
        break missingId;
      }

      id = R.id.edt_community_title;
      EditText edtCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtCommunityTitle == null) {
        break missingId;
      }

      id = R.id.fl_pop_tip;
      FrameLayout flPopTip = ViewBindings.findChildViewById(rootView, id);
      if (flPopTip == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Found as a plain View because the field keeps a binding; the next line wraps it in
      // BaseToolbarWhiteBinding.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_layoutToolbar = BaseToolbarWhiteBinding.bind(layoutToolbar);

      id = R.id.ll_bottom_publish;
      LinearLayout llBottomPublish = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPublish == null) {
        break missingId;
      }

      id = R.id.rv_photo_list;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.rv_related_product_list;
      RecyclerView rvRelatedProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProductList == null) {
        break missingId;
      }

      id = R.id.rv_time_list;
      RecyclerView rvTimeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeList == null) {
        break missingId;
      }

      id = R.id.tv_delete_area;
      TextView tvDeleteArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteArea == null) {
        break missingId;
      }

      id = R.id.tv_head_tip;
      TextView tvHeadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTip == null) {
        break missingId;
      }

      id = R.id.tv_related_products;
      TextView tvRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedProducts == null) {
        break missingId;
      }

      id = R.id.tv_remain_content_length;
      TextView tvRemainContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainContentLength == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_left_length;
      TextView tvTitleLeftLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeftLength == null) {
        break missingId;
      }

      id = R.id.view_divider_four;
      View viewDividerFour = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFour == null) {
        break missingId;
      }

      id = R.id.view_divider_one;
      View viewDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOne == null) {
        break missingId;
      }

      id = R.id.view_divider_publish;
      View viewDividerPublish = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPublish == null) {
        break missingId;
      }

      id = R.id.view_divider_three;
      View viewDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerThree == null) {
        break missingId;
      }

      id = R.id.view_divider_two;
      View viewDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTwo == null) {
        break missingId;
      }

      id = R.id.view_time_area;
      View viewTimeArea = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeArea == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; a different root type fails here with
      // ClassCastException, not with the missing-view message.
      return new CommunitySceneCommunityPublishBinding((ConstraintLayout) rootView,
          barrierRelatedProduct, barrierTime, btnPublish, edtCommunityContent, edtCommunityTitle,
          flPopTip, binding_layoutToolbar, llBottomPublish, rvPhotoList, rvRelatedProductList,
          rvTimeList, tvDeleteArea, tvHeadTip, tvRelatedProducts, tvRemainContentLength, tvTime,
          tvTitleLeftLength, viewDividerFour, viewDividerOne, viewDividerPublish,
          viewDividerThree, viewDividerTwo, viewTimeArea);
    }
    // id keeps the value from the lookup that failed; if view_time_area is missing, id is
    // R.id.view_time_area, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller receives only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
