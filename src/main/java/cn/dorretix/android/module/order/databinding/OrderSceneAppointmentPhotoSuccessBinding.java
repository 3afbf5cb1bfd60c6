/*
 * Gives typed access to the views of the order_scene_appointment_photo_success layout: text views,
 * two buttons, a list, a Lottie animation view and a nested toolbar binding. The inflate methods
 * and bind share one path, because inflating only creates the tree and bind resolves every child
 * by id before the private constructor stores them in final fields. One instance covers one tree,
 * and callers reach the top view through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.order.R;

import com.airbnb.lottie.LottieAnimationView;

public final class OrderSceneAppointmentPhotoSuccessBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so binding a tree whose top element is
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGuessYouLike;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Nested binding over the view with id toolbar. It is created inside bind before the remaining
   * text views and buttons are looked up.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvAppointmentDuration;

  @NonNull
  public final TextView tvAppointmentDurationLabel;

  @NonNull
  public final TextView tvAppointmentStore;

  @NonNull
  public final TextView tvAppointmentStoreLabel;

  @NonNull
  public final TextView tvAppointmentTime;

  @NonNull
  public final TextView tvAppointmentTimeLabel;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final TextView tvViewMapNav;

  @NonNull
  public final Button viewOrderDetailBtn;

  @NonNull
  public final Button viewOtherProductBtn;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private OrderSceneAppointmentPhotoSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGuessYouLike, @NonNull LottieAnimationView lottieSuccess,
      @NonNull RecyclerView recycler, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvAppointmentDuration, @NonNull TextView tvAppointmentDurationLabel,
      @NonNull TextView tvAppointmentStore, @NonNull TextView tvAppointmentStoreLabel,
      @NonNull TextView tvAppointmentTime, @NonNull TextView tvAppointmentTimeLabel,
      @NonNull TextView tvSuccessTitle, @NonNull TextView tvViewMapNav,
      @NonNull Button viewOrderDetailBtn, @NonNull Button viewOtherProductBtn) {
    this.rootView = rootView;
    this.llGuessYouLike = llGuessYouLike;
    this.lottieSuccess = lottieSuccess;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvAppointmentDuration = tvAppointmentDuration;
    this.tvAppointmentDurationLabel = tvAppointmentDurationLabel;
    this.tvAppointmentStore = tvAppointmentStore;
    this.tvAppointmentStoreLabel = tvAppointmentStoreLabel;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvAppointmentTimeLabel = tvAppointmentTimeLabel;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvViewMapNav = tvViewMapNav;
    this.viewOrderDetailBtn = viewOrderDetailBtn;
    this.viewOtherProductBtn = viewOtherProductBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static OrderSceneAppointmentPhotoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching because attaching would make inflate return parent
   * instead of the root that bind needs; addView then attaches it when asked. A null parent
   * combined with attachToParent true fails at addView.
   */
  @NonNull
  public static OrderSceneAppointmentPhotoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_scene_appointment_photo_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup assigns id before searching, so a break leaves the failing id in place. For
   * example, if llGuessYouLike, lottieSuccess and recycler are found but the toolbar view is
   * absent, the exception names the toolbar id and no text view is checked.
   */
  @NonNull
  public static OrderSceneAppointmentPhotoSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llGuessYouLike;
      LinearLayout llGuessYouLike = ViewBindings.findChildViewById(rootView, id);
      if (llGuessYouLike == null) {
        break missingId;
      }

      id = R.id.lottieSuccess;
      // The found view is cast to LottieAnimationView through the generic return of
      // findChildViewById, so a view of another class under this id throws ClassCastException here
      // rather than returning null.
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
      // Only the toolbar's presence is tested here; its inner views are handled by the nested bind
      // on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvAppointmentDuration;
      TextView tvAppointmentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDuration == null) {
        break missingId;
      }

      id = R.id.tvAppointmentDurationLabel;
      TextView tvAppointmentDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvAppointmentStore;
      TextView tvAppointmentStore = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentStore == null) {
        break missingId;
      }

      id = R.id.tvAppointmentStoreLabel;
      TextView tvAppointmentStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentStoreLabel == null) {
        break missingId;
      }

      id = R.id.tvAppointmentTime;
      TextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tvAppointmentTimeLabel;
      TextView tvAppointmentTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tvViewMapNav;
      TextView tvViewMapNav = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMapNav == null) {
        break missingId;
      }

      id = R.id.viewOrderDetailBtn;
      Button viewOrderDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDetailBtn == null) {
        break missingId;
      }

      id = R.id.viewOtherProductBtn;
      Button viewOtherProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherProductBtn == null) {
        break missingId;
      }

      // Reaching this line means all fourteen children were found; the constructor takes them in
      // the same order as the lookups.
      return new OrderSceneAppointmentPhotoSuccessBinding((LinearLayout) rootView, llGuessYouLike,
          lottieSuccess, recycler, binding_toolbar, tvAppointmentDuration,
          tvAppointmentDurationLabel, tvAppointmentStore, tvAppointmentStoreLabel,
          tvAppointmentTime, tvAppointmentTimeLabel, tvSuccessTitle, tvViewMapNav,
          viewOrderDetailBtn, viewOtherProductBtn);
    }
    // Resolves the failed id to its resource name, for example reporting a missing tvViewMapNav by
    // name instead of by its integer. It then throws NullPointerException because the binding
    // cannot be built without that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
