/*
 * Holds typed references to the views of the order_scene_exchange_birthday layout, so callers can
 * reach them without their own lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind can also be called directly on a view inflated elsewhere. It finds each
 * required child by id in a fixed order and passes them all to the private constructor. The
 * toolbar child is wrapped in its own BaseToolbarWhiteBinding, and a missing child makes bind
 * throw instead of returning a partly filled binding.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.order.R;

public final class OrderSceneExchangeBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The three tip views are typed as plain View, so a widget of any class with these ids is
   * accepted.
   */
  @NonNull
  public final View tip1;

  @NonNull
  public final View tip2;

  @NonNull
  public final View tip3;

  /**
   * This is the nested binding for the included toolbar, not the toolbar view itself; the
   * toolbar's inner views are reached through this object.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  private OrderSceneExchangeBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmBtn, @NonNull ProgressBar indicator, @NonNull ImageView ivTip,
      @NonNull RecyclerView recycler, @NonNull View tip1, @NonNull View tip2, @NonNull View tip3,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.indicator = indicator;
    this.ivTip = ivTip;
    this.recycler = recycler;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.toolbar = toolbar;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSceneExchangeBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSceneExchangeBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater build the root's layout
    // params from parent, and addView then attaches it. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.order_scene_exchange_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSceneExchangeBirthdayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches. The order of these lookups decides which id is reported when several views
      // are missing.
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.indicator;
      ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tip1;
      View tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      View tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      View tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This line is reached only once the toolbar view exists; that view is handed to the nested
      // binding's bind so the toolbar's own children are resolved too.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new OrderSceneExchangeBirthdayBinding((ConstraintLayout) rootView, confirmBtn,
          indicator, ivTip, recycler, tip1, tip2, tip3, binding_toolbar, tvTip1, tvTip2, tvTip3);
    }
    // id still holds the id whose lookup failed. If ivTip is absent, the break leaves id equal to
    // R.id.ivTip, so recycler and the later views are never searched and getResourceName turns
    // that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
