/*
 * Creates or wraps the view tree of item_load_footer: both inflate overloads end in bind, which
 * checks the root and casts it to FrameLayout.
 */
package cn.dorretix.android.arch.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.arch.ui.R;

/**
 * Binding for item_load_footer, which has no id-bound children; only the FrameLayout root is kept.
 */
public final class ItemLoadFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private ItemLoadFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the LayoutParams even when attachToParent is false; when it is
   * true, the root is then added to that parent.
   */
  @NonNull
  public static ItemLoadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root comes back; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.item_load_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes no child lookups, so any FrameLayout root is accepted.
   */
  @NonNull
  public static ItemLoadFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only null guard on the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemLoadFooterBinding((FrameLayout) rootView);
  }
}
