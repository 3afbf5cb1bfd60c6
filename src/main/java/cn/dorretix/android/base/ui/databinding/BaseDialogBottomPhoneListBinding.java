/*
 * Gives typed access to base_dialog_bottom_phone_list: inflate creates the tree, and bind looks up
 * the five required views, returning a binding only when every one is present.
 */
package cn.dorretix.android.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.R;

/**
 * Views of base_dialog_bottom_phone_list: the store and service phone rows, their dividers and the close button.
 */
public final class BaseDialogBottomPhoneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  /**
   * driver and driverStorePhone are plain Views, so only View methods apply to them.
   */
  @NonNull
  public final View driver;

  @NonNull
  public final View driverStorePhone;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvStorePhone;

  private BaseDialogBottomPhoneListBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmBtn, @NonNull View driver, @NonNull View driverStorePhone, @NonNull TextView tvServicePhone, @NonNull TextView tvStorePhone) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.driver = driver;
    this.driverStorePhone = driverStorePhone;
    this.tvServicePhone = tvServicePhone;
    this.tvStorePhone = tvStorePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogBottomPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogBottomPhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here; attaching happens in the next step, so bind
    // receives the root rather than the parent.
    View root = inflater.inflate(R.layout.base_dialog_bottom_phone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogBottomPhoneListBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Each failed lookup leaves its id in id and jumps past the block, so later views are not
    // searched.
    missingId: {
      id = R.id.confirmBtn;
      // Lookups reach views nested at any depth below the root, but never the root itself.
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.driverStorePhone;
      View driverStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (driverStorePhone == null) {
        break missingId;
      }

      id = R.id.tvServicePhone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tvStorePhone;
      TextView tvStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePhone == null) {
        break missingId;
      }

      // All five views are non-null here; the root cast fails with ClassCastException unless the
      // root is a LinearLayout.
      return new BaseDialogBottomPhoneListBinding((LinearLayout) rootView, confirmBtn, driver, driverStorePhone, tvServicePhone, tvStorePhone);
    }
    // The message ends with the package:id/name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
