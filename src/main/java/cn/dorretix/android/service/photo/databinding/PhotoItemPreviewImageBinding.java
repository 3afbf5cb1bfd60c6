/*
 * Binds the children of the photo_item_preview_image layout to typed fields. Either inflate
 * overload builds the view tree from that layout and passes its root to bind. bind looks up
 * svProduct and tvName and only then calls the private constructor, so every instance holds both
 * views non-null along with the root.
 */
package cn.dorretix.android.service.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.service.photo.R;

public final class PhotoItemPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapDraweeView svProduct;

  @NonNull
  public final TextView tvName;

  private PhotoItemPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapDraweeView svProduct, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.svProduct = svProduct;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is passed to the inflater only so it can supply layout params.
    // Attaching is left to the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemPreviewImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.svProduct;
      WrapDraweeView svProduct = ViewBindings.findChildViewById(rootView, id);
      if (svProduct == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PhotoItemPreviewImageBinding((ConstraintLayout) rootView, svProduct, tvName);
    }
    // This is reached only by a break, with id still set to the lookup that came back null. If
    // svProduct is found but tvName is not, the exception names the tvName resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
