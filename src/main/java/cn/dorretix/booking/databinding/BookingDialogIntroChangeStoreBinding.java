/*
 * Wraps the booking_dialog_intro_change_store layout: a LinearLayout root with a button and a
 * Fresco SimpleDraweeView. Both inflate overloads end in bind, which takes the root view, finds
 * btnKnow and then ivExample by id, and builds the binding only when both are present.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingDialogIntroChangeStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for any instance, because bind refuses to construct one without it.
   */
  @NonNull
  public final Button btnKnow;

  @NonNull
  public final SimpleDraweeView ivExample;

  private BookingDialogIntroChangeStoreBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnKnow, @NonNull SimpleDraweeView ivExample) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivExample = ivExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogIntroChangeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogIntroChangeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params, but the inflater never attaches it;
    // attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.booking_dialog_intro_change_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogIntroChangeStoreBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // If btnKnow is missing, ivExample is never looked up and the error names btnKnow.
    missingId: {
      id = R.id.btnKnow;
      Button btnKnow = (Button) rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.ivExample;
      SimpleDraweeView ivExample = (SimpleDraweeView) rootView.findViewById(id);
      if (ivExample == null) {
        break missingId;
      }

      return new BookingDialogIntroChangeStoreBinding((LinearLayout) rootView, btnKnow, ivExample);
    }
    // The resource name is resolved from the same view's Resources, so the message reads
    // package:id/btnKnow or package:id/ivExample rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
