/*
 * Wraps the booking_dialog_book_tip layout: a FrameLayout root with a close ImageButton and a
 * Fresco SimpleDraweeView. The one-argument inflate passes no parent and does not attach, the
 * three-argument inflate inflates and optionally attaches, and both end in bind. bind resolves
 * each child id in turn and throws on the first one missing.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingDialogBookTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final SimpleDraweeView ivTips;

  private BookingDialogBookTipBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibClose, @NonNull SimpleDraweeView ivTips) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivTips = ivTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogBookTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not turned into layout params by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogBookTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_dialog_book_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogBookTipBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // ibClose is checked before ivTips, so when both are absent the exception names ibClose.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = (ImageButton) rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivTips;
      SimpleDraweeView ivTips = (SimpleDraweeView) rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout assumes the layout root is a FrameLayout; any other root
      // throws ClassCastException here.
      return new BookingDialogBookTipBinding((FrameLayout) rootView, ibClose, ivTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
