/*
 * Binds a layout whose FrameLayout root doubles as flContent and holds one required
 * WrapContentDraweeView found by id. bind casts the root first, then looks up ivProduct, and
 * throws a NullPointerException naming the id if it is absent.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.WrapContentDraweeView;
import cn.dorretix.booking.R;

public final class BookingItemProductContentBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, stored under a second name.
   */
  public final FrameLayout flContent;

  public final WrapContentDraweeView ivProduct;

  private BookingItemProductContentBinding(FrameLayout rootView, FrameLayout flContent,
      WrapContentDraweeView ivProduct) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivProduct = ivProduct;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BookingItemProductContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookingItemProductContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_product_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingItemProductContentBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than a missing-id error. id is not assigned yet, but the only
      // break below assigns it first.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.ivProduct;
      WrapContentDraweeView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      return new BookingItemProductContentBinding((FrameLayout) rootView, flContent, ivProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
