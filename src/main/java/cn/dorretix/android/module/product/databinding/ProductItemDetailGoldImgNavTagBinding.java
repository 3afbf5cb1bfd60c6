/*
 * Binds the product_item_detail_gold_img_nav_tag layout, which, unlike a layout that is only a
 * bare TextView, wraps its tvTagName label in a ConstraintLayout root. inflate builds the tree and
 * calls bind, which looks up the label by id and returns a holder, or throws naming the id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemDetailGoldImgNavTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child of the root rather than the root itself, found through R.id.tvTagName.
   */
  @NonNull
  public final TextView tvTagName;

  private ProductItemDetailGoldImgNavTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemDetailGoldImgNavTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemDetailGoldImgNavTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. Adding to the parent is
    // done by hand and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.product_item_detail_gold_img_nav_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemDetailGoldImgNavTagBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup result leaves the block with id equal to R.id.tvTagName, which feeds the error
    // message below.
    missingId: {
      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new ProductItemDetailGoldImgNavTagBinding((ConstraintLayout) rootView, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
