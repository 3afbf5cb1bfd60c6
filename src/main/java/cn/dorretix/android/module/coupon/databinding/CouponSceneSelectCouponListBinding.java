/*
 * Binds the coupon_scene_select_coupon_list layout, a LinearLayout root with a RecyclerView and a
 * StateView. inflate builds the tree and calls bind, which looks up both children by id and either
 * returns a binding holding them or throws naming the first missing id.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.module.coupon.R;

public final class CouponSceneSelectCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final StateView state;

  private CouponSceneSelectCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull StateView state) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSceneSelectCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSceneSelectCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout params without attaching; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_scene_select_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSceneSelectCouponListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If recycler is missing the state lookup never runs, so the message names recycler even when
    // both views are absent.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Only the root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CouponSceneSelectCouponListBinding((LinearLayout) rootView, recycler, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
