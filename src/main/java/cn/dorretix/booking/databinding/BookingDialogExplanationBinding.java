/*
 * Wraps the booking_dialog_explanation layout, a RelativeLayout root with a close ImageButton and
 * a WrapContentDraweeView. inflate creates the view tree and passes it to bind, which looks up
 * both children by id. It either returns a binding holding them or throws, naming the first id it
 * could not find.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.WrapContentDraweeView;
import cn.dorretix.booking.R;

public final class BookingDialogExplanationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  /**
   * WrapContentDraweeView comes from the base module's widget package; bind casts the found view
   * to that class.
   */
  @NonNull
  public final WrapContentDraweeView ivExplanation;

  private BookingDialogExplanationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibClose, @NonNull WrapContentDraweeView ivExplanation) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivExplanation = ivExplanation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching leaves attachment to attachToParent below.
    View root = inflater.inflate(R.layout.booking_dialog_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogExplanationBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Control leaves this block normally only through break; a complete match returns from inside
    // it.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = (ImageButton) rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivExplanation;
      WrapContentDraweeView ivExplanation = (WrapContentDraweeView) rootView.findViewById(id);
      if (ivExplanation == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a RelativeLayout.
      return new BookingDialogExplanationBinding((RelativeLayout) rootView, ibClose, ivExplanation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
