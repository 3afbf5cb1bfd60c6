/*
 * Wraps the home_item_order_state layout, giving callers typed access to ib, the cover image and
 * the two state texts beneath a ConstraintLayout root. inflate builds the view tree, optionally
 * adds it to a parent, and delegates to bind. bind performs the id lookups one after another and
 * builds the binding only when every one returns a view.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.home.R;

public final class HomeItemOrderStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ib;

  @NonNull
  public final SizeFitDraweeView ivCover;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateInfo;

  private HomeItemOrderStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ib,
      @NonNull SizeFitDraweeView ivCover, @NonNull TextView tvState,
      @NonNull TextView tvStateInfo) {
    this.rootView = rootView;
    this.ib = ib;
    this.ivCover = ivCover;
    this.tvState = tvState;
    this.tvStateInfo = tvStateInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemOrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_order_state, parent, false);
    // addView is called on parent, so true here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemOrderStateBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that could not be found.
    int id;
    // The block is exited by break at the first null lookup, which leaves id pointing at that view
    // for the error message.
    missingId: {
      id = R.id.ib;
      ImageButton ib = ViewBindings.findChildViewById(rootView, id);
      if (ib == null) {
        break missingId;
      }

      id = R.id.ivCover;
      SizeFitDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateInfo;
      TextView tvStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStateInfo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; another root type
      // fails with ClassCastException here.
      return new HomeItemOrderStateBinding((ConstraintLayout) rootView, ib, ivCover, tvState,
          tvStateInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
