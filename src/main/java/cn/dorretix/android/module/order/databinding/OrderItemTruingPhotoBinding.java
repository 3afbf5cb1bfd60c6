/*
 * Binds the order_item_truing_photo layout, holding two ImageViews and a Fresco SimpleDraweeView
 * as final fields. inflate creates the view tree, using the parent, if any, only for layout
 * params, then calls bind. bind checks the ids in the order ivBg, ivFirstTruing, svPhoto and
 * throws on the first missing one, so a returned binding has all three non-null.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class OrderItemTruingPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFirstTruing;

  @NonNull
  public final SimpleDraweeView svPhoto;

  private OrderItemTruingPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivFirstTruing, @NonNull SimpleDraweeView svPhoto) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFirstTruing = ivFirstTruing;
    this.svPhoto = svPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemTruingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemTruingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_truing_photo, parent, false);
    // Adding the root after inflation, rather than through the inflater, keeps root as the layout
    // root that bind expects; a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemTruingPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivFirstTruing;
      ImageView ivFirstTruing = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstTruing == null) {
        break missingId;
      }

      id = R.id.svPhoto;
      SimpleDraweeView svPhoto = ViewBindings.findChildViewById(rootView, id);
      if (svPhoto == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new OrderItemTruingPhotoBinding((ConstraintLayout) rootView, ivBg, ivFirstTruing,
          svPhoto);
    }
    // getResourceName gives the package-qualified name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
