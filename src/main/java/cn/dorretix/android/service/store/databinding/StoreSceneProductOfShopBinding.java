/*
 * Binds the store_scene_product_of_shop layout, whose children include two tab layouts, a
 * RecyclerView, the store photo view, frame containers and an included toolbar. inflate produces
 * the view tree and hands it to bind. bind resolves the ten children in declaration order and
 * wraps the toolbar view in its own BaseToolbarWhiteBinding. It throws on the first id that is
 * absent. Every field is final and set once by the private constructor, so a built binding never
 * changes which views it points to.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.TabMiddleIndicatorLayout;
import cn.dorretix.android.base.ui.widget.TabUnderIndicatorLayout;
import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.service.store.R;

/**
 * store [scene]门店详情及产品列表
 */
public final class StoreSceneProductOfShopBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContainer is a LinearLayout and clTopBlock a CoordinatorLayout. The variables in bind have
   * the same types, so the layout elements must match them, or bind fails with a cast error.
   */
  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final CoordinatorLayout clTopBlock;

  @NonNull
  public final FrameLayout flProd;

  @NonNull
  public final FrameLayout flTabLayout;

  /**
   * Typed only as View, so any view class can carry this id.
   */
  @NonNull
  public final View insetTop;

  @NonNull
  public final WrapDraweeView ivStorePhoto;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabMiddleIndicatorLayout tlBlue;

  @NonNull
  public final TabUnderIndicatorLayout tlGold;

  /**
   * The nested binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  /**
   * Private; instances come only from bind after every argument has been checked for null.
   */
  private StoreSceneProductOfShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContainer, @NonNull CoordinatorLayout clTopBlock,
      @NonNull FrameLayout flProd, @NonNull FrameLayout flTabLayout, @NonNull View insetTop,
      @NonNull WrapDraweeView ivStorePhoto, @NonNull RecyclerView recycler,
      @NonNull TabMiddleIndicatorLayout tlBlue, @NonNull TabUnderIndicatorLayout tlGold,
      @NonNull BaseToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clTopBlock = clTopBlock;
    this.flProd = flProd;
    this.flTabLayout = flTabLayout;
    this.insetTop = insetTop;
    this.ivStorePhoto = ivStorePhoto;
    this.recycler = recycler;
    this.tlBlue = tlBlue;
    this.tlGold = tlGold;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSceneProductOfShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSceneProductOfShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; the view is attached, if at
    // all, in the next step.
    View root = inflater.inflate(R.layout.store_scene_product_of_shop, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSceneProductOfShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break carries the id of the missing view to the error
    // message below.
    missingId: {
      id = R.id.clContainer;
      LinearLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clTopBlock;
      CoordinatorLayout clTopBlock = ViewBindings.findChildViewById(rootView, id);
      if (clTopBlock == null) {
        break missingId;
      }

      id = R.id.flProd;
      FrameLayout flProd = ViewBindings.findChildViewById(rootView, id);
      if (flProd == null) {
        break missingId;
      }

      id = R.id.flTabLayout;
      FrameLayout flTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTabLayout == null) {
        break missingId;
      }

      id = R.id.insetTop;
      View insetTop = ViewBindings.findChildViewById(rootView, id);
      if (insetTop == null) {
        break missingId;
      }

      id = R.id.ivStorePhoto;
      WrapDraweeView ivStorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivStorePhoto == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tlBlue;
      TabMiddleIndicatorLayout tlBlue = ViewBindings.findChildViewById(rootView, id);
      if (tlBlue == null) {
        break missingId;
      }

      id = R.id.tlGold;
      TabUnderIndicatorLayout tlGold = ViewBindings.findChildViewById(rootView, id);
      if (tlGold == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked last. Its null check runs before the nested bind, so a missing
      // include is reported under this id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new StoreSceneProductOfShopBinding((ConstraintLayout) rootView, clContainer, clTopBlock,
          flProd, flTabLayout, insetTop, ivStorePhoto, recycler, tlBlue, tlGold, binding_toolbar);
    }
    // Reached only when a lookup breaks out. A missing tlGold, for example, gives a message ending
    // in id/tlGold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
