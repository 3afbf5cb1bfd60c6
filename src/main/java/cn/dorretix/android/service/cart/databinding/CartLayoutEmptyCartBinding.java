/*
 * Binds the cart_layout_empty_cart layout, a FrameLayout root holding two AutoLottieView children
 * and a text view, to final fields. inflate creates the tree from the layout resource and passes
 * the root to bind. bind can also take a tree inflated elsewhere. It finds the three children by
 * id in turn, then builds the binding. The first child that cannot be found stops the process with
 * an exception that names its id.
 */
package cn.dorretix.android.service.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.AutoLottieView;
import cn.dorretix.android.service.cart.R;

public final class CartLayoutEmptyCartBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it by casting the given view to FrameLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoLottieView lottieInner;

  @NonNull
  public final AutoLottieView lottieOuter;

  @NonNull
  public final TextView tvEmptyTip;

  private CartLayoutEmptyCartBinding(@NonNull FrameLayout rootView,
      @NonNull AutoLottieView lottieInner, @NonNull AutoLottieView lottieOuter,
      @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.lottieInner = lottieInner;
    this.lottieOuter = lottieOuter;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartLayoutEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-derived layout params and needs them
    // supplied when added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartLayoutEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; adding is done separately so bind always sees this
    // layout's root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.cart_layout_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartLayoutEmptyCartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // A null from any lookup breaks to the throw below with id naming that view; e.g. if both
    // animation views are found but tvEmptyTip is not, the message names tvEmptyTip.
    missingId: {
      id = R.id.lottieInner;
      AutoLottieView lottieInner = ViewBindings.findChildViewById(rootView, id);
      if (lottieInner == null) {
        break missingId;
      }

      id = R.id.lottieOuter;
      AutoLottieView lottieOuter = ViewBindings.findChildViewById(rootView, id);
      if (lottieOuter == null) {
        break missingId;
      }

      id = R.id.tvEmptyTip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new CartLayoutEmptyCartBinding((FrameLayout) rootView, lottieInner, lottieOuter,
          tvEmptyTip);
    }
    // The readable package:type/entry name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
