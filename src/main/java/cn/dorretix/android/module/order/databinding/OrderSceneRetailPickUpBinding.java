/*
 * Binds the order_scene_retail_pick_up layout, a ConstraintLayout root with a RecyclerView and an
 * included toolbar. inflate builds the tree and defers to bind. bind finds both children by id and
 * wraps the toolbar in its own binding, then returns the filled binding or throws naming the
 * missing id.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.order.R;

public final class OrderSceneRetailPickUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This holds the nested binding for the toolbar include rather than a view, so toolbar children
   * are accessed through it.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  private OrderSceneRetailPickUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull BaseToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSceneRetailPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSceneRetailPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when a parent is given, so parent only shapes the layout
    // params; addView does the attaching.
    View root = inflater.inflate(R.layout.order_scene_retail_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSceneRetailPickUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new OrderSceneRetailPickUpBinding((ConstraintLayout) rootView, recycler,
          binding_toolbar);
    }
    // If recycler is absent, id still equals R.id.recycler, so the message names recycler and
    // toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
