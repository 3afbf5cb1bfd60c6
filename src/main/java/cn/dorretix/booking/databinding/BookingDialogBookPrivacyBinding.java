/*
 * Wraps the booking_dialog_book_privacy layout, a CardView root holding one WebView from the
 * com.tencent.smtt.sdk package. inflate builds the view tree and hands it to bind, which finds the
 * WebView by id and throws rather than return a binding with a null field.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.tencent.smtt.sdk.WebView;

public final class BookingDialogBookPrivacyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final WebView web;

  private BookingDialogBookPrivacyBinding(@NonNull CardView rootView, @NonNull WebView web) {
    this.rootView = rootView;
    this.web = web;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogBookPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogBookPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.booking_dialog_book_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogBookPrivacyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.web;
      WebView web = (WebView) rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      return new BookingDialogBookPrivacyBinding((CardView) rootView, web);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
