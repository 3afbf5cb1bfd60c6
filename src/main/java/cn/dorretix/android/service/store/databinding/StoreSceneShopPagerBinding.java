/*
 * Binds the store_scene_shop_pager layout: a ConstraintLayout root holding a FrameLayout and two
 * TextViews, a TabMiddleIndicatorLayout, a RecyclerView, a LinearLayout and an included white
 * toolbar. The inflate methods build the tree and call bind. bind finds the seven children in
 * declaration order and returns a fully populated instance. If any child is missing, it throws a
 * NullPointerException that names the first missing ID.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.TabMiddleIndicatorLayout;
import cn.dorretix.android.service.store.R;

/**
 * @Description 门店列表页面
 */
public final class StoreSceneShopPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCity;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recycler;

  /**
   * bind only requires a view of this widget type under R.id.tlBrand; a view of another type there
   * fails with ClassCastException at the assignment, not with the missing-ID error.
   */
  @NonNull
  public final TabMiddleIndicatorLayout tlBrand;

  /**
   * Holds a BaseToolbarWhiteBinding whose root is the view found under R.id.toolbar.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvChangeCity;

  @NonNull
  public final TextView tvCityName;

  private StoreSceneShopPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCity, @NonNull LinearLayout llEmpty, @NonNull RecyclerView recycler,
      @NonNull TabMiddleIndicatorLayout tlBrand, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvChangeCity, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.flCity = flCity;
    this.llEmpty = llEmpty;
    this.recycler = recycler;
    this.tlBrand = tlBrand;
    this.toolbar = toolbar;
    this.tvChangeCity = tvChangeCity;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSceneShopPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSceneShopPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.store_scene_shop_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSceneShopPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it identifies the first missing view; for
    // example, if flCity exists but llEmpty does not, id is R.id.llEmpty.
    missingId: {
      id = R.id.flCity;
      FrameLayout flCity = ViewBindings.findChildViewById(rootView, id);
      if (flCity == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tlBrand;
      TabMiddleIndicatorLayout tlBrand = ViewBindings.findChildViewById(rootView, id);
      if (tlBrand == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested bind checks the included toolbar's own children and may throw before
      // tvChangeCity and tvCityName are looked up.
      BaseToolbarWhiteBinding toolbar = BaseToolbarWhiteBinding.bind(toolbarView);

      id = R.id.tvChangeCity;
      TextView tvChangeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCity == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast requires a ConstraintLayout.
      return new StoreSceneShopPagerBinding((ConstraintLayout) rootView, flCity, llEmpty, recycler,
          tlBrand, toolbar, tvChangeCity, tvCityName);
    }
    // Converts the failing ID to its resource name for the message; only the first missing view is
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
