/*
 * Binds the product_layout_default_page layout: a ConstraintLayout root with a Button btnRefresh,
 * an ImageView ivDefaultPhoto and a TextView tvTipInfo. Inflation produces the root, and bind
 * resolves all three children by their underscored IDs in that order before calling the private
 * constructor. Any missing child ends binding with a NullPointerException that names it. The
 * fields are public and final, so callers work on the views directly but cannot replace them.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

/**
 * A view binding class for the layout file "product_layout_default_page.xml".
 */
public final class ProductLayoutDefaultPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.btn_refresh; each field name is the camel-case form of the layout's underscored
   * ID.
   */
  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView ivDefaultPhoto;

  @NonNull
  public final TextView tvTipInfo;

  private ProductLayoutDefaultPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRefresh, @NonNull ImageView ivDefaultPhoto, @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivDefaultPhoto = ivDefaultPhoto;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done by the check below so the
    // inflated view is returned.
    View root = inflater.inflate(R.layout.product_layout_default_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLayoutDefaultPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btn_refresh, then iv_default_photo, then tv_tip_info; a layout missing the
      // last two reports only iv_default_photo.
      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_default_photo;
      ImageView ivDefaultPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tip_info;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a ConstraintLayout,
      // after all three lookups have succeeded.
      return new ProductLayoutDefaultPageBinding((ConstraintLayout) rootView, btnRefresh,
          ivDefaultPhoto, tvTipInfo);
    }
    // Resolves the failing numeric ID to a name like package:id/tv_tip_info for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
