/*
 * Holds the close image and the picture of the light-city dialog layout under a FrameLayout root.
 * inflate loads the layout and calls bind. bind looks up ivClose and then svLightCity, and returns
 * the holder only when both exist.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

/**
 * Binding for the light-up-the-city dialog: the picture and its close button.
 */
public final class ProductDialogLightCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a plain ImageView, so callers see only ImageView methods on it.
   */
  @NonNull
  public final ImageView svLightCity;

  private ProductDialogLightCityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView svLightCity) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.svLightCity = svLightCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogLightCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogLightCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout's own root. The add to parent
    // happens only after that, and only when asked for.
    View root = inflater.inflate(R.layout.product_dialog_light_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogLightCityBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw, with id naming the view that was
    // missing.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.svLightCity;
      ImageView svLightCity = ViewBindings.findChildViewById(rootView, id);
      if (svLightCity == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and a different root type throws ClassCastException.
      return new ProductDialogLightCityBinding((FrameLayout) rootView, ivClose, svLightCity);
    }
    // Converts the numeric id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
