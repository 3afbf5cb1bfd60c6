/*
 * Binds the product_scene_product_none layout. inflate builds the tree and hands its root to bind,
 * which looks up five required children by id and binds the included toolbar through
 * BaseToolbarWhiteBinding. If any id is absent, bind throws a NullPointerException naming the
 * first missing one instead of building the object.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.LottieEmptyView;
import cn.dorretix.android.module.product.R;

public final class ProductSceneProductNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBlueViewAllowShootStore;

  @NonNull
  public final LottieEmptyView lottie;

  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvTips;

  private ProductSceneProductNoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBlueViewAllowShootStore, @NonNull LottieEmptyView lottie,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvBackHome,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnBlueViewAllowShootStore = btnBlueViewAllowShootStore;
    this.lottie = lottie;
    this.toolbar = toolbar;
    this.tvBackHome = tvBackHome;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSceneProductNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSceneProductNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root LinearLayout. parent, which
    // must be non-null when attachToParent is true, only supplies layout params here and is joined
    // afterwards through addView.
    View root = inflater.inflate(R.layout.product_scene_product_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneProductNoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnBlueViewAllowShootStore;
      Button btnBlueViewAllowShootStore = ViewBindings.findChildViewById(rootView, id);
      if (btnBlueViewAllowShootStore == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieEmptyView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // BaseToolbarWhiteBinding.bind runs its own lookups inside the toolbar view, so a missing
      // child there throws from that call rather than through this method's label.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvBackHome;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ProductSceneProductNoneBinding((LinearLayout) rootView,
          btnBlueViewAllowShootStore, lottie, binding_toolbar, tvBackHome, tvTips);
    }
    // Here id holds the last id assigned before the failing break, for example R.id.lottie when
    // only that view is missing, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
