/*
 * Binds the coupon_scene_invalid_coupon_list layout: a FrameLayout root holding a RecyclerView, a
 * SwipeRefreshLayout, a StateView and an included white toolbar. Here refresh is a child found by
 * id rather than the root, so all four children go through the same null check. inflate delegates
 * to bind, which returns the binding only when every lookup succeeds and otherwise throws naming
 * the first missing id.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.coupon.R;

public final class CouponSceneInvalidCouponListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final StateView state;

  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  private CouponSceneInvalidCouponListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refresh, @NonNull StateView state,
      @NonNull BaseToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.state = state;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSceneInvalidCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSceneInvalidCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.coupon_scene_invalid_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSceneInvalidCouponListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order recycler, refresh, state, toolbar; the first null one ends the
    // block and is the only one reported, even if later ones are also absent.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's raw view is wrapped in its own binding so callers get typed access to its
      // children.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      // Casting the root to FrameLayout throws ClassCastException for any other root type.
      return new CouponSceneInvalidCouponListBinding((FrameLayout) rootView, recycler, refresh,
          state, binding_toolbar);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
