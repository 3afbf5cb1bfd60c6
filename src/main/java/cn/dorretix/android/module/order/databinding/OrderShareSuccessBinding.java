/*
 * Binds the order_share_success layout, a ConstraintLayout root with a Lottie animation, a title
 * TextView, a Button, a LinearLayout, a RecyclerView and an included toolbar. inflate creates the
 * tree and passes its root to bind. bind checks each of the six children in turn, wraps the
 * toolbar view in BaseToolbarWhiteBinding and builds the binding only when all six are present. A
 * missing child makes bind throw a NullPointerException naming the first absent id.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.order.R;

import com.airbnb.lottie.LottieAnimationView;

public final class OrderShareSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToHomeBtn;

  @NonNull
  public final LinearLayout llGuessYouLike;

  /**
   * The view found for this id is assigned to a LottieAnimationView in bind, so a view of another
   * class there fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This is the nested binding for the toolbar include; the toolbar's inner views live on that
   * object.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvSuccessTitle;

  private OrderShareSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backToHomeBtn, @NonNull LinearLayout llGuessYouLike,
      @NonNull LottieAnimationView lottieSuccess, @NonNull RecyclerView recycler,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.backToHomeBtn = backToHomeBtn;
    this.llGuessYouLike = llGuessYouLike;
    this.lottieSuccess = lottieSuccess;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderShareSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. When attachToParent is true the root is added by
    // addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.order_share_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShareSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backToHomeBtn;
      Button backToHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToHomeBtn == null) {
        break missingId;
      }

      id = R.id.llGuessYouLike;
      LinearLayout llGuessYouLike = ViewBindings.findChildViewById(rootView, id);
      if (llGuessYouLike == null) {
        break missingId;
      }

      id = R.id.lottieSuccess;
      LottieAnimationView lottieSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieSuccess == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the toolbar view is found, and before tvSuccessTitle is searched.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new OrderShareSuccessBinding((ConstraintLayout) rootView, backToHomeBtn,
          llGuessYouLike, lottieSuccess, recycler, binding_toolbar, tvSuccessTitle);
    }
    // With lottieSuccess absent, id holds R.id.lottieSuccess at the break, so the message names it
    // and recycler, toolbar and tvSuccessTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
