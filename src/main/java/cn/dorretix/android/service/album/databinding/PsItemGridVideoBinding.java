/*
 * Binds the ps_item_grid_video layout, a SquareRelativeLayout root, to four required children: a
 * check control, a picture, a check label and a duration label. Both inflate overloads end in
 * bind, which can also take an already inflated root. bind finds the children in order and throws
 * at the first one absent, so no binding is built with a view missing.
 */
package cn.dorretix.android.service.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.album.R;
import cn.dorretix.android.service.album.widget.MediumBoldTextView;
import cn.dorretix.android.service.album.widget.SquareRelativeLayout;

public final class PsItemGridVideoBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final View btnCheck;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final MediumBoldTextView tvCheck;

  @NonNull
  public final MediumBoldTextView tvDuration;

  private PsItemGridVideoBinding(@NonNull SquareRelativeLayout rootView, @NonNull View btnCheck,
      @NonNull ImageView ivPicture, @NonNull MediumBoldTextView tvCheck,
      @NonNull MediumBoldTextView tvDuration) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.ivPicture = ivPicture;
    this.tvCheck = tvCheck;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsItemGridVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsItemGridVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its LayoutParams without attaching; attaching through addView
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ps_item_grid_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsItemGridVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Keeping id one step ahead of each lookup means the failure path knows which child was
      // absent. With btnCheck and ivPicture present but tvCheck missing, the message names
      // tvCheck.
      id = R.id.btnCheck;
      View btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      MediumBoldTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MediumBoldTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout for this cast; any other type throws
      // ClassCastException.
      return new PsItemGridVideoBinding((SquareRelativeLayout) rootView, btnCheck, ivPicture,
          tvCheck, tvDuration);
    }
    // Builds the exception message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
