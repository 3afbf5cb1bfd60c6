/*
 * Exposes the views of the order_item_appointment_look_photo layout as typed fields: a
 * ConstraintLayout, an ImageView, a detail LinearLayout and five TextViews. inflate creates the
 * tree and hands it to bind. bind looks up eight children by id and reuses the root itself as
 * llAppointmentLook. Only then does it call the private constructor, so no field is null in a
 * built instance.
 */
package cn.dorretix.android.module.order.databinding;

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

import cn.dorretix.android.module.order.R;

public final class OrderItemAppointmentLookPhotoBinding implements ViewBinding {
  /**
   * The outermost LinearLayout; it is the same object as llAppointmentLook, so getRoot and that
   * field return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppointmentLookTitle;

  /**
   * Not found by id but aliased to the root in bind, so changing it changes the whole item.
   */
  @NonNull
  public final LinearLayout llAppointmentLook;

  @NonNull
  public final LinearLayout llAppointmentLookDetail;

  /**
   * Typed ConstraintLayout, so the view with this id in the layout must be one; a different class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llAppointmentLookTitle;

  @NonNull
  public final TextView tvAppointmentStore;

  @NonNull
  public final TextView tvIsOverLookPhotoTime;

  @NonNull
  public final TextView tvLookPhotoDuration;

  @NonNull
  public final TextView tvLookPhotoTime;

  @NonNull
  public final TextView tvLookStoreName;

  private OrderItemAppointmentLookPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAppointmentLookTitle, @NonNull LinearLayout llAppointmentLook,
      @NonNull LinearLayout llAppointmentLookDetail,
      @NonNull ConstraintLayout llAppointmentLookTitle, @NonNull TextView tvAppointmentStore,
      @NonNull TextView tvIsOverLookPhotoTime, @NonNull TextView tvLookPhotoDuration,
      @NonNull TextView tvLookPhotoTime, @NonNull TextView tvLookStoreName) {
    this.rootView = rootView;
    this.ivAppointmentLookTitle = ivAppointmentLookTitle;
    this.llAppointmentLook = llAppointmentLook;
    this.llAppointmentLookDetail = llAppointmentLookDetail;
    this.llAppointmentLookTitle = llAppointmentLookTitle;
    this.tvAppointmentStore = tvAppointmentStore;
    this.tvIsOverLookPhotoTime = tvIsOverLookPhotoTime;
    this.tvLookPhotoDuration = tvLookPhotoDuration;
    this.tvLookPhotoTime = tvLookPhotoTime;
    this.tvLookStoreName = tvLookStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemAppointmentLookPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemAppointmentLookPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to the inflater only for layout params and adds the view itself afterwards. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.order_item_appointment_look_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemAppointmentLookPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Every lookup that finds nothing jumps past the return to the throw. The id reported is the
    // last one assigned before the jump.
    missingId: {
      id = R.id.ivAppointmentLookTitle;
      ImageView ivAppointmentLookTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointmentLookTitle == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, and it leaves id untouched. That is harmless,
      // because no break can happen before id is next assigned. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout llAppointmentLook = (LinearLayout) rootView;

      id = R.id.llAppointmentLookDetail;
      LinearLayout llAppointmentLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAppointmentLookDetail == null) {
        break missingId;
      }

      id = R.id.llAppointmentLookTitle;
      ConstraintLayout llAppointmentLookTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAppointmentLookTitle == null) {
        break missingId;
      }

      id = R.id.tvAppointmentStore;
      TextView tvAppointmentStore = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentStore == null) {
        break missingId;
      }

      id = R.id.tvIsOverLookPhotoTime;
      TextView tvIsOverLookPhotoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOverLookPhotoTime == null) {
        break missingId;
      }

      id = R.id.tvLookPhotoDuration;
      TextView tvLookPhotoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLookPhotoDuration == null) {
        break missingId;
      }

      id = R.id.tvLookPhotoTime;
      TextView tvLookPhotoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLookPhotoTime == null) {
        break missingId;
      }

      id = R.id.tvLookStoreName;
      TextView tvLookStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvLookStoreName == null) {
        break missingId;
      }

      return new OrderItemAppointmentLookPhotoBinding((LinearLayout) rootView, ivAppointmentLookTitle,
          llAppointmentLook, llAppointmentLookDetail, llAppointmentLookTitle, tvAppointmentStore,
          tvIsOverLookPhotoTime, tvLookPhotoDuration, tvLookPhotoTime, tvLookStoreName);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view without a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
