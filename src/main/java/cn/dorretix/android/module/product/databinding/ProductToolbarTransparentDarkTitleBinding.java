/*
 * Holds typed references to the three named views inside the
 * product_toolbar_transparent_dark_title layout, whose top element is a Toolbar. The inflate
 * overloads inflate that layout and pass it to bind. bind looks up ibHomeUp, ibShare and tvTitle
 * in that order and throws a NullPointerException naming the first one absent; otherwise all three
 * fields are set.
 */
package cn.dorretix.android.module.product.databinding;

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

import cn.dorretix.android.module.product.R;

public final class ProductToolbarTransparentDarkTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton ibHomeUp;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final TextView tvTitle;

  private ProductToolbarTransparentDarkTitleBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton ibHomeUp, @NonNull ImageButton ibShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibHomeUp = ibHomeUp;
    this.ibShare = ibShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductToolbarTransparentDarkTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductToolbarTransparentDarkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the Toolbar itself; a given parent only supplies layout
    // params, and attaching follows on the next lines.
    View root = inflater.inflate(R.layout.product_toolbar_transparent_dark_title, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductToolbarTransparentDarkTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still naming that view, which the message after the
    // block reports.
    missingId: {
      id = R.id.ibHomeUp;
      ImageButton ibHomeUp = ViewBindings.findChildViewById(rootView, id);
      if (ibHomeUp == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a Toolbar.
      return new ProductToolbarTransparentDarkTitleBinding((Toolbar) rootView, ibHomeUp, ibShare,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
