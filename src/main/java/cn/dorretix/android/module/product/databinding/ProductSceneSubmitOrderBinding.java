/*
 * Binds the product_scene_submit_order layout, whose root is a FrameLayout rather than a
 * LinearLayout. It gives typed access to two ImageButtons, a LinearLayout, a ConstraintLayout, a
 * RecyclerView and two TextViews. inflate builds the tree and hands its root to bind. bind finds
 * each view by id in a fixed order and constructs the binding only when all seven are present;
 * otherwise it throws with the name of the first missing id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductSceneSubmitOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot with its FrameLayout type, so callers can use FrameLayout members without
   * a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibDown;

  @NonNull
  public final ImageButton ibUp;

  @NonNull
  public final LinearLayout llScroller;

  /**
   * Declared as ConstraintLayout, so the view under R.id.llSubmit must be a ConstraintLayout or a
   * subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llSubmit;

  @NonNull
  public final RecyclerView rvSubmitOrder;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPayPrice;

  private ProductSceneSubmitOrderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibDown, @NonNull ImageButton ibUp, @NonNull LinearLayout llScroller,
      @NonNull ConstraintLayout llSubmit, @NonNull RecyclerView rvSubmitOrder,
      @NonNull TextView tvIndex, @NonNull TextView tvPayPrice) {
    this.rootView = rootView;
    this.ibDown = ibDown;
    this.ibUp = ibUp;
    this.llScroller = llScroller;
    this.llSubmit = llSubmit;
    this.rvSubmitOrder = rvSubmitOrder;
    this.tvIndex = tvIndex;
    this.tvPayPrice = tvPayPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSceneSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSceneSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here even when a parent is given, so the inflater returns the layout
    // root. The parent, if any, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.product_scene_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneSubmitOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with ibDown and ibUp present but llScroller absent, id is set to R.id.llScroller
    // just before the failing lookup. The break then skips the constructor, and the message names
    // llScroller.
    missingId: {
      id = R.id.ibDown;
      ImageButton ibDown = ViewBindings.findChildViewById(rootView, id);
      if (ibDown == null) {
        break missingId;
      }

      id = R.id.ibUp;
      ImageButton ibUp = ViewBindings.findChildViewById(rootView, id);
      if (ibUp == null) {
        break missingId;
      }

      id = R.id.llScroller;
      LinearLayout llScroller = ViewBindings.findChildViewById(rootView, id);
      if (llScroller == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      ConstraintLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.rvSubmitOrder;
      RecyclerView rvSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvSubmitOrder == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout.
      return new ProductSceneSubmitOrderBinding((FrameLayout) rootView, ibDown, ibUp, llScroller,
          llSubmit, rvSubmitOrder, tvIndex, tvPayPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
