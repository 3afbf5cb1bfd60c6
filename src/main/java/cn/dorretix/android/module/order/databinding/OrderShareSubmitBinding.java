/*
 * Binds the order_share_submit layout: a ConstraintLayout root with a RecyclerView, a submit
 * Button, a FrameLayout and an included toolbar. Each inflate overload builds the tree and calls
 * bind. bind finds the four children by id in a fixed order, then returns a binding of final
 * fields or throws naming the first id it could not find.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.order.R;

public final class OrderShareSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottomBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  private OrderShareSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottomBtn, @NonNull RecyclerView recycler, @NonNull Button submitBtn,
      @NonNull BaseToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.flBottomBtn = flBottomBtn;
    this.recycler = recycler;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderShareSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShareSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_share_submit, parent, false);
    // Attaching happens only here, after inflation; a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShareSubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flBottomBtn;
      // The search covers all descendants, not just direct children, so these views are found at
      // any depth under the root.
      FrameLayout flBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its nested binding only once it is known to be non-null.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      return new OrderShareSubmitBinding((ConstraintLayout) rootView, flBottomBtn, recycler,
          submitBtn, binding_toolbar);
    }
    // If submitBtn is the first absent view, id was last set to R.id.submitBtn, so the message
    // names it and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
