/*
 * Connects the four children of the product_scene_any_city_product_none layout, whose root is a
 * LinearLayout, to typed fields. inflate hands the new root to bind. bind looks up each child,
 * wraps the included toolbar in its own binding, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.LottieEmptyView;
import cn.dorretix.android.module.product.R;

public final class ProductSceneAnyCityProductNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieEmptyView lottie;

  /**
   * The included toolbar, held as a BaseToolbarWhiteBinding rather than as a plain View.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvTips;

  private ProductSceneAnyCityProductNoneBinding(@NonNull LinearLayout rootView,
      @NonNull LottieEmptyView lottie, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvBackHome, @NonNull TextView tvTips) {
    this.rootView = rootView;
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
  public static ProductSceneAnyCityProductNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSceneAnyCityProductNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_scene_any_city_product_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneAnyCityProductNoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // Runs only after the toolbar view is found, so the nested bind never receives null.
      BaseToolbarWhiteBinding binditoolbar = BaseToolbarWhiteBinding.bind(toolbar);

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

      // Unlike the other layouts here, this root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ProductSceneAnyCityProductNoneBinding((LinearLayout) rootView, lottie, binditoolbar,
          tvBackHome, tvTips);
    }
    // If, say, tvTips is absent after the other three are found, id holds R.id.tvTips and the
    // message names tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
