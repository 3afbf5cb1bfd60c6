/*
 * Gives typed access to the views of the order_scene_appointment_review_photo layout, whose top
 * element must be a ConstraintLayout. Inflation and binding are split: inflate only builds the
 * tree, and bind resolves ten required children, one of which becomes a nested toolbar binding.
 * bind fails on the first missing id.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.order.R;

public final class OrderSceneAppointmentReviewPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAppointmentStoreViewPhoto;

  @NonNull
  public final Button btnOnlineViewPhoto;

  @NonNull
  public final Button btnStoreViewPhoto;

  @NonNull
  public final ImageView ivTruingCompleted;

  @NonNull
  public final LinearLayout llOnlineViewPhoto;

  @NonNull
  public final ProgressBar pbIndicator;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Wraps the view with id toolbar. It is created in bind after recycler is found and before
   * tvTip1 is looked up.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Private, reachable only through bind once every child is confirmed present.
   */
  private OrderSceneAppointmentReviewPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAppointmentStoreViewPhoto, @NonNull Button btnOnlineViewPhoto,
      @NonNull Button btnStoreViewPhoto, @NonNull ImageView ivTruingCompleted,
      @NonNull LinearLayout llOnlineViewPhoto, @NonNull ProgressBar pbIndicator,
      @NonNull RecyclerView recycler, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.btnAppointmentStoreViewPhoto = btnAppointmentStoreViewPhoto;
    this.btnOnlineViewPhoto = btnOnlineViewPhoto;
    this.btnStoreViewPhoto = btnStoreViewPhoto;
    this.ivTruingCompleted = ivTruingCompleted;
    this.llOnlineViewPhoto = llOnlineViewPhoto;
    this.pbIndicator = pbIndicator;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static OrderSceneAppointmentReviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSceneAppointmentReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root that bind expects. With
    // attachToParent true the root is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.order_scene_appointment_review_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSceneAppointmentReviewPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks skip the constructor call and fall through to the exception; id
    // always names the lookup that broke out. If only tvTip2 is missing, the nine earlier lookups
    // succeed and the message names tvTip2.
    missingId: {
      id = R.id.btnAppointmentStoreViewPhoto;
      // Matches children of rootView only. A root that is not a ViewGroup yields null, and a view
      // of a different class under this id throws ClassCastException on assignment.
      Button btnAppointmentStoreViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointmentStoreViewPhoto == null) {
        break missingId;
      }

      id = R.id.btnOnlineViewPhoto;
      Button btnOnlineViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineViewPhoto == null) {
        break missingId;
      }

      id = R.id.btnStoreViewPhoto;
      Button btnStoreViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreViewPhoto == null) {
        break missingId;
      }

      id = R.id.ivTruingCompleted;
      ImageView ivTruingCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivTruingCompleted == null) {
        break missingId;
      }

      id = R.id.llOnlineViewPhoto;
      LinearLayout llOnlineViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineViewPhoto == null) {
        break missingId;
      }

      id = R.id.pbIndicator;
      ProgressBar pbIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbIndicator == null) {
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
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast of rootView is where a root of the wrong type would
      // fail.
      return new OrderSceneAppointmentReviewPhotoBinding((ConstraintLayout) rootView,
          btnAppointmentStoreViewPhoto, btnOnlineViewPhoto, btnStoreViewPhoto, ivTruingCompleted,
          llOnlineViewPhoto, pbIndicator, recycler, binding_toolbar, tvTip1, tvTip2);
    }
    // Builds the message from the resource name of the id that failed, so the missing view can be
    // traced back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
