/*
 * Holds typed references to the views of the base_toolbar_dark layout: a Toolbar root containing
 * an ImageButton and a TextView. Either inflate overload inflates the layout and ends in bind.
 * bind finds both children by ID and throws naming the first missing one, so a returned binding
 * always has both fields set.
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

public final class BaseToolbarDarkBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton ibHomeUp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after both children are found.
   */
  private BaseToolbarDarkBinding(@NonNull Toolbar rootView, @NonNull ImageButton ibHomeUp,
      @NonNull TextView tvTitle) {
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
  public static BaseToolbarDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The Toolbar is returned detached, without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and leaves attaching to addView. That keeps the parent's layout
    // params without double-attaching, but requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.base_toolbar_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarDarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.ibHomeUp;
      ImageButton ibHomeUp = ViewBindings.findChildViewById(rootView, id);
      if (ibHomeUp == null) {
        break missingId;
      }

      // Reached only if ibHomeUp was found. When both are absent, the exception names ibHomeUp.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not an androidx.appcompat Toolbar.
      return new BaseToolbarDarkBinding((Toolbar) rootView, ibHomeUp, tvTitle);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
