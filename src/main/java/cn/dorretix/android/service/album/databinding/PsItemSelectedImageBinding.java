/*
 * Binds the ps_item_selected_image layout, a ConstraintLayout root holding a delete button and a
 * RoundCornerImageView, to typed fields. The inflate overloads lead into bind, which finds both
 * views or throws, so a returned binding never holds a null view.
 */
package cn.dorretix.android.service.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.album.R;
import cn.dorretix.android.service.album.widget.RoundCornerImageView;

public final class PsItemSelectedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final RoundCornerImageView ivPhoto;

  private PsItemSelectedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull RoundCornerImageView ivPhoto) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView attaches only when asked and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.ps_item_selected_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsItemSelectedImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break reports the child that was absent; if only
      // iv_photo is missing, the message names iv_photo.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundCornerImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PsItemSelectedImageBinding((ConstraintLayout) rootView, btnDelete, ivPhoto);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
