/*
 * Binds the store_layout_empty_search_city layout and gives typed access to its root and its two
 * children, a LottieEmptyView and a TextView. inflate builds the view tree and hands it to bind,
 * which needs both children to exist and throws a NullPointerException naming the missing one
 * otherwise.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.LottieEmptyView;
import cn.dorretix.android.service.store.R;

/**
 * can_shoot_city [scene]空结果提示
 */
public final class StoreLayoutEmptySearchCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieEmptyView emptyLottie;

  @NonNull
  public final TextView tvEmptyTip1;

  private StoreLayoutEmptySearchCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieEmptyView emptyLottie, @NonNull TextView tvEmptyTip1) {
    this.rootView = rootView;
    this.emptyLottie = emptyLottie;
    this.tvEmptyTip1 = tvEmptyTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutEmptySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutEmptySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build matching layout params; attaching, if asked for, happens in the
    // next step.
    View root = inflater.inflate(R.layout.store_layout_empty_search_city, parent, false);
    // If attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutEmptySearchCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // emptyLottie is checked first, so when both views are absent the exception names emptyLottie,
    // not tvEmptyTip1.
    missingId: {
      id = R.id.emptyLottie;
      LottieEmptyView emptyLottie = ViewBindings.findChildViewById(rootView, id);
      if (emptyLottie == null) {
        break missingId;
      }

      id = R.id.tvEmptyTip1;
      TextView tvEmptyTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StoreLayoutEmptySearchCityBinding((ConstraintLayout) rootView, emptyLottie,
          tvEmptyTip1);
    }
    // Uses the last id tried. If only tvEmptyTip1 is missing, the message ends in id/tvEmptyTip1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
