/*
 * Holds typed references to the views of the base_toolbar_transparent_black_title layout: a
 * Toolbar root with an ImageButton and a TextView. It has the same IDs and shape as the dark
 * toolbar binding, but inflates a different layout resource. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves both children by ID and throws on the first
 * missing one, so a returned binding is fully populated.
 */
package cn.dorretix.android.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.R;

public final class BaseToolbarTransparentBlackTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton ibHomeUp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, after both lookups succeed, is the only way to create a binding.
   */
  private BaseToolbarTransparentBlackTitleBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton ibHomeUp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibHomeUp = ibHomeUp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarTransparentBlackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarTransparentBlackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. addView attaches the root when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.base_toolbar_transparent_black_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarTransparentBlackTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.ibHomeUp;
      ImageButton ibHomeUp = ViewBindings.findChildViewById(rootView, id);
      if (ibHomeUp == null) {
        break missingId;
      }

      // Only reached once ibHomeUp exists. If both children are missing, ibHomeUp is the ID
      // reported.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not an androidx.appcompat Toolbar.
      return new BaseToolbarTransparentBlackTitleBinding((Toolbar) rootView, ibHomeUp, tvTitle);
    }
    // Resolves the ID of the failed lookup into its resource name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
