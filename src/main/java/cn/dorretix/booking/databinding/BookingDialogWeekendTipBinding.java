/*
 * Binds booking_dialog_weekend_tip, whose root is a FrameLayout rather than a LinearLayout, with
 * cancel and confirm buttons and three ImageViews. Either inflate overload inflates the layout and
 * calls bind, which looks up five children in order and builds the binding only when all of them
 * are present.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingDialogWeekendTipBinding implements ViewBinding {
  /**
   * A FrameLayout here, so getRoot returns a FrameLayout and bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivIndicator1;

  @NonNull
  public final ImageView ivIndicator2;

  @NonNull
  public final ImageView ivLogo;

  private BookingDialogWeekendTipBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull ImageView ivIndicator1,
      @NonNull ImageView ivIndicator2, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogWeekendTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, returning a root that is unattached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogWeekendTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_dialog_weekend_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogWeekendTipBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnCancel, btnConfirm, ivIndicator1, ivIndicator2, ivLogo; the first null breaks
    // out with id on that view, so if both indicators are missing, only ivIndicator1 is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivIndicator1;
      ImageView ivIndicator1 = rootView.findViewById(id);
      if (ivIndicator1 == null) {
        break missingId;
      }

      id = R.id.ivIndicator2;
      ImageView ivIndicator2 = rootView.findViewById(id);
      if (ivIndicator2 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the inflated root is some other type.
      return new BookingDialogWeekendTipBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          ivIndicator1, ivIndicator2, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
