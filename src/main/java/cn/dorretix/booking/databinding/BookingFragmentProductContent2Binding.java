/*
 * Binds booking_fragment_product_content2, whose whole layout is a single WebView. bind needs no
 * child lookups: it checks the view for null, then uses it as both the root and the web field.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingFragmentProductContent2Binding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView web;

  private BookingFragmentProductContent2Binding(@NonNull WebView rootView, @NonNull WebView web) {
    this.rootView = rootView;
    this.web = web;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFragmentProductContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFragmentProductContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_fragment_product_content2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentProductContent2Binding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the only failure checked,
    // and it is reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // web and rootView are the same WebView; the cast throws ClassCastException if the view passed
    // in is not a WebView.
    WebView web = (WebView) rootView;

    return new BookingFragmentProductContent2Binding((WebView) rootView, web);
  }
}
