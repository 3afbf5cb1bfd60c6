/*
 * Binds the home_view_shooting_remind_appointment_info layout, exposing its nested containers,
 * images, text views and dividers as typed fields. inflate inflates the layout and passes the root
 * to bind. bind resolves fourteen required children in a fixed order and stops at the first one
 * that is absent, throwing with that view's resource name. The private constructor is only called
 * from bind once every lookup succeeded, so no field of a built binding is null.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.home.R;

public final class HomeViewShootingRemindAppointmentInfoBinding implements ViewBinding {
  /**
   * The layout's root, which is a different object from clAppointmentInfo and clCustomService, the
   * child ConstraintLayouts found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppointmentInfo;

  @NonNull
  public final ConstraintLayout clCustomService;

  @NonNull
  public final ImageView ivCustomServicePhone;

  /**
   * Typed as LinearLayout rather than View, so ViewGroup and LinearLayout methods are available on
   * it without a cast.
   */
  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final LinearLayout llShowAddress;

  @NonNull
  public final TextView tvAppointmentAddress;

  @NonNull
  public final TextView tvAppointmentInfoTitle;

  @NonNull
  public final TextView tvAppointmentStore;

  @NonNull
  public final TextView tvAppointmentTime;

  @NonNull
  public final TextView tvLabelAppointmentStore;

  @NonNull
  public final TextView tvLabelAppointmentTime;

  /**
   * The three dividers are declared as plain View, so bind checks only that a view with each ID
   * exists, not its class.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  /**
   * Parameters follow the same order as the lookups in bind, which is the only caller and passes
   * only non-null views.
   */
  private HomeViewShootingRemindAppointmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppointmentInfo, @NonNull ConstraintLayout clCustomService,
      @NonNull ImageView ivCustomServicePhone, @NonNull LinearLayout llProducts,
      @NonNull LinearLayout llShowAddress, @NonNull TextView tvAppointmentAddress,
      @NonNull TextView tvAppointmentInfoTitle, @NonNull TextView tvAppointmentStore,
      @NonNull TextView tvAppointmentTime, @NonNull TextView tvLabelAppointmentStore,
      @NonNull TextView tvLabelAppointmentTime, @NonNull View vDivider1, @NonNull View vDivider2,
      @NonNull View vDivider3) {
    this.rootView = rootView;
    this.clAppointmentInfo = clAppointmentInfo;
    this.clCustomService = clCustomService;
    this.ivCustomServicePhone = ivCustomServicePhone;
    this.llProducts = llProducts;
    this.llShowAddress = llShowAddress;
    this.tvAppointmentAddress = tvAppointmentAddress;
    this.tvAppointmentInfoTitle = tvAppointmentInfoTitle;
    this.tvAppointmentStore = tvAppointmentStore;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvLabelAppointmentStore = tvLabelAppointmentStore;
    this.tvLabelAppointmentTime = tvLabelAppointmentTime;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewShootingRemindAppointmentInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewShootingRemindAppointmentInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and adding is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_view_shooting_remind_appointment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewShootingRemindAppointmentInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it holds the ID of the view that
    // was missing.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the block. For example, a missing
      // llProducts leaves id at R.id.llProducts and skips the ten lookups after it. If a view with
      // an ID exists but has the wrong class, the assignment throws ClassCastException instead of
      // taking the missing-view path.
      id = R.id.clAppointmentInfo;
      ConstraintLayout clAppointmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (clAppointmentInfo == null) {
        break missingId;
      }

      id = R.id.clCustomService;
      ConstraintLayout clCustomService = ViewBindings.findChildViewById(rootView, id);
      if (clCustomService == null) {
        break missingId;
      }

      id = R.id.ivCustomServicePhone;
      ImageView ivCustomServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomServicePhone == null) {
        break missingId;
      }

      id = R.id.llProducts;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.llShowAddress;
      LinearLayout llShowAddress = ViewBindings.findChildViewById(rootView, id);
      if (llShowAddress == null) {
        break missingId;
      }

      id = R.id.tvAppointmentAddress;
      TextView tvAppointmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentAddress == null) {
        break missingId;
      }

      id = R.id.tvAppointmentInfoTitle;
      TextView tvAppointmentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvAppointmentStore;
      TextView tvAppointmentStore = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentStore == null) {
        break missingId;
      }

      id = R.id.tvAppointmentTime;
      TextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tvLabelAppointmentStore;
      TextView tvLabelAppointmentStore = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAppointmentStore == null) {
        break missingId;
      }

      id = R.id.tvLabelAppointmentTime;
      TextView tvLabelAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAppointmentTime == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      // Assigned to View, so any view class carrying this ID is accepted.
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.vDivider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.vDivider3;
      View vDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider3 == null) {
        break missingId;
      }

      // Every local is non-null here. The root cast throws ClassCastException unless the root
      // passed to bind is a ConstraintLayout.
      return new HomeViewShootingRemindAppointmentInfoBinding((ConstraintLayout) rootView,
          clAppointmentInfo, clCustomService, ivCustomServicePhone, llProducts, llShowAddress,
          tvAppointmentAddress, tvAppointmentInfoTitle, tvAppointmentStore, tvAppointmentTime,
          tvLabelAppointmentStore, tvLabelAppointmentTime, vDivider1, vDivider2, vDivider3);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
