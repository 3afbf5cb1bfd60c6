/*
 * Binds the views of the base_lottie_empty_view layout: two AutoLottieView views and a TextView.
 * Its inflate method differs from most bindings. It requires a parent, inflates the layout
 * straight into that parent, and then binds the parent itself as the root. bind finds each child
 * by ID beneath whatever root it is given and throws naming the first one absent.
 */
package cn.dorretix.android.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.R;
import cn.dorretix.android.base.ui.widget.AutoLottieView;

/**
 * rootView is typed as a plain View, because the root is whatever container the caller passed in
 * rather than a view defined by this layout.
 */
public final class BaseLottieEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoLottieView lottieInner;

  @NonNull
  public final AutoLottieView lottieOuter;

  @NonNull
  public final TextView tvEmptyTip;

  /**
   * Called only from bind once all three children have been found.
   */
  private BaseLottieEmptyViewBinding(@NonNull View rootView,
      @NonNull AutoLottieView lottieInner, @NonNull AutoLottieView lottieOuter,
      @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.lottieInner = lottieInner;
    this.lottieOuter = lottieOuter;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLottieEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message "parent", since the annotation is not
    // enforced at runtime. This overload has no way to work without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent. The
    // views are therefore found by searching beneath parent on the next line.
    inflater.inflate(R.layout.base_lottie_empty_view, parent);
    // The binding's root is the caller's parent, so getRoot() returns that container and not a
    // view created by this layout.
    return bind(parent);
  }

  @NonNull
  public static BaseLottieEmptyViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block
    // and its ID is reported.
    int id;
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

      // Reached only after both Lottie views are found. If all three are missing, the message
      // names lottieInner.
      id = R.id.tvEmptyTip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View.
      return new BaseLottieEmptyViewBinding(rootView, lottieInner, lottieOuter, tvEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
