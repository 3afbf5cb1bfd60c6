/*
 * Binds the product_list_item_share_order_img layout, a FrameLayout root around one required
 * SizeFitDraweeView exposed as wvShareOrderImg. inflate creates the layout and passes it to bind.
 * bind finds the image view, or throws a NullPointerException naming its id, then casts the root
 * and builds the instance.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductListItemShareOrderImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SizeFitDraweeView wvShareOrderImg;

  private ProductListItemShareOrderImgBinding(@NonNull FrameLayout rootView,
      @NonNull SizeFitDraweeView wvShareOrderImg) {
    this.rootView = rootView;
    this.wvShareOrderImg = wvShareOrderImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemShareOrderImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and only added to parent when attachToParent is true, so a
   * true flag needs a non-null parent.
   */
  @NonNull
  public static ProductListItemShareOrderImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_item_share_order_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemShareOrderImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup means any break from this block reports wvShareOrderImg.
    missingId: {
      id = R.id.wvShareOrderImg;
      SizeFitDraweeView wvShareOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (wvShareOrderImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ProductListItemShareOrderImgBinding((FrameLayout) rootView, wvShareOrderImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
