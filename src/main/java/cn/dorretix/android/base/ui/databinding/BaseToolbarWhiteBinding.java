/*
 * Binds the white toolbar layout, whose root is a Toolbar holding a back button and a title, to
 * typed fields. inflate creates the layout and passes its root to bind. bind finds both children
 * by id and throws on the first missing one, naming it by resource name.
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

public final class BaseToolbarWhiteBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton ibHomeUp;

  @NonNull
  public final TextView tvTitle;

  private BaseToolbarWhiteBinding(@NonNull Toolbar rootView, @NonNull ImageButton ibHomeUp,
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
  public static BaseToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; attaching is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attach is false so the layout root, not parent,
    // comes back for bind.
    View root = inflater.inflate(R.layout.base_toolbar_white, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarWhiteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // ibHomeUp is tried first; if it is missing, tvTitle is not checked, and the message names
    // ibHomeUp.
    missingId: {
      id = R.id.ibHomeUp;
      ImageButton ibHomeUp = ViewBindings.findChildViewById(rootView, id);
      if (ibHomeUp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to Toolbar, which throws ClassCastException if the layout root is some
      // other view.
      return new BaseToolbarWhiteBinding((Toolbar) rootView, ibHomeUp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
