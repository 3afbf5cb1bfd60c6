/*
 * Binds the coupon_scene_coupon_list layout, whose root is a SwipeRefreshLayout holding four
 * filter buttons, their LinearLayout container, a RecyclerView and a StateView. inflate creates
 * the tree and delegates to bind, which resolves each child by id in a fixed order and stops at
 * the first one that is absent. The root doubles as the refresh field, so callers reach the same
 * pull-to-refresh widget through getRoot and refresh.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.module.coupon.R;

public final class CouponSceneCouponListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnFilterDecrease;

  @NonNull
  public final Button btnFilterDiscount;

  @NonNull
  public final Button btnFilterPrint;

  @NonNull
  public final Button btnFilterRepair;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the same object as rootView, exposed under its own name.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final StateView state;

  private CouponSceneCouponListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnFilterDecrease, @NonNull Button btnFilterDiscount,
      @NonNull Button btnFilterPrint, @NonNull Button btnFilterRepair,
      @NonNull LinearLayout llFilters, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout refresh, @NonNull StateView state) {
    this.rootView = rootView;
    this.btnFilterDecrease = btnFilterDecrease;
    this.btnFilterDiscount = btnFilterDiscount;
    this.btnFilterPrint = btnFilterPrint;
    this.btnFilterRepair = btnFilterRepair;
    this.llFilters = llFilters;
    this.recycler = recycler;
    this.refresh = refresh;
    this.state = state;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSceneCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSceneCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout params;
    // attachment is done explicitly below, and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.coupon_scene_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSceneCouponListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is overwritten before every lookup, so at the break it names exactly the view that was
    // not found; for example, if btnFilterPrint is absent the first two lookups succeed and the
    // message carries btnFilterPrint's resource name.
    missingId: {
      id = R.id.btnFilterDecrease;
      Button btnFilterDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterDecrease == null) {
        break missingId;
      }

      id = R.id.btnFilterDiscount;
      Button btnFilterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterDiscount == null) {
        break missingId;
      }

      id = R.id.btnFilterPrint;
      Button btnFilterPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterPrint == null) {
        break missingId;
      }

      id = R.id.btnFilterRepair;
      Button btnFilterRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterRepair == null) {
        break missingId;
      }

      id = R.id.llFilters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup here: refresh is the root cast to SwipeRefreshLayout, so it needs no null check
      // and cannot trigger the missing-view path; a root of another type throws ClassCastException
      // instead.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new CouponSceneCouponListBinding((SwipeRefreshLayout) rootView, btnFilterDecrease,
          btnFilterDiscount, btnFilterPrint, btnFilterRepair, llFilters, recycler, refresh, state);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
