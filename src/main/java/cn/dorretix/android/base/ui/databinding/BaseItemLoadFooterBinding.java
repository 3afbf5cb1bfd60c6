/*
 * Wraps the ConstraintLayout root of the base_item_load_footer layout. The layout has no child
 * views referenced here, so bind has nothing to look up and only checks and casts the root. The
 * inflate overloads inflate the layout and pass the root to bind.
 */
package cn.dorretix.android.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.base.ui.R;

public final class BaseItemLoadFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind constructs an instance, after checking that the root is non-null.
   */
  private BaseItemLoadFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemLoadFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemLoadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView call below, not by the inflater. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_item_load_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemLoadFooterBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail here with the message "rootView", because
    // @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new BaseItemLoadFooterBinding((ConstraintLayout) rootView);
  }
}
