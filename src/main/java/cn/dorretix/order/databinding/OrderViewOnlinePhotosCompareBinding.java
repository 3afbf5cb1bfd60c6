/*
 * Binds an image button and a ViewPager2 that are inflated into the caller's container, which
 * becomes the root. inflate attaches the layout to parent, and bind resolves both views below it.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.order.R;

public final class OrderViewOnlinePhotosCompareBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ibDismiss;

  @NonNull
  public final ViewPager2 pager;

  private OrderViewOnlinePhotosCompareBinding(@NonNull View rootView,
      @NonNull ImageButton ibDismiss, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.ibDismiss = ibDismiss;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewOnlinePhotosCompareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException naming the argument,
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_view_online_photos_compare, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewOnlinePhotosCompareBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the thrown message, built with getResourceName, names
    // the first absent view. For example, it names pager when only ibDismiss exists.
    missingId: {
      id = R.id.ibDismiss;
      ImageButton ibDismiss = rootView.findViewById(id);
      if (ibDismiss == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new OrderViewOnlinePhotosCompareBinding(rootView, ibDismiss, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
