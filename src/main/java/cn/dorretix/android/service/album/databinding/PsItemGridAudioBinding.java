/*
 * Binds the ps_item_grid_audio layout, whose root is a SquareRelativeLayout, to its four required
 * children: a check control, a picture, a check label and a duration label. Both inflate overloads
 * feed into bind. bind resolves the children in order and throws on the first one missing, so any
 * binding it returns has every field set.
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

public final class PsItemGridAudioBinding implements ViewBinding {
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

  private PsItemGridAudioBinding(@NonNull SquareRelativeLayout rootView, @NonNull View btnCheck,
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
  public static PsItemGridAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container; a grid adapter would usually
    // call the three-argument form with its parent instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsItemGridAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-suited LayoutParams.
    // Attaching is left to addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ps_item_grid_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsItemGridAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the first absent view; if
      // only tv_duration is missing, the message names tv_duration.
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

      // The root must be a SquareRelativeLayout; a different root type fails this cast with
      // ClassCastException.
      return new PsItemGridAudioBinding((SquareRelativeLayout) rootView, btnCheck, ivPicture,
          tvCheck, tvDuration);
    }
    // Converts the id of the missing child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
