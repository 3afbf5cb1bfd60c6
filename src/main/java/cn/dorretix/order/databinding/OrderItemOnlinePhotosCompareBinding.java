/*
 * Holds direct references to the two children of the order_item_online_photos_compare layout under
 * its LinearLayout root, so they are looked up once rather than on every use. Either inflate
 * overload builds the layout and passes it to bind. bind finds each child in a fixed order and
 * then either calls the private constructor or throws, naming the first ID it could not find.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.WrapContentDraweeView;
import cn.dorretix.order.R;

public final class OrderItemOnlinePhotosCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentDraweeView ivPhoto;

  @NonNull
  public final TextView tvIndicator;

  private OrderItemOnlinePhotosCompareBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentDraweeView ivPhoto, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemOnlinePhotosCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemOnlinePhotosCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false for attach, so it can build layout params suited to
    // that parent without adding the view. Adding is done by hand below, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.order_item_online_photos_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemOnlinePhotosCompareBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      WrapContentDraweeView ivPhoto = (WrapContentDraweeView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = (TextView) rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      return new OrderItemOnlinePhotosCompareBinding((LinearLayout) rootView, ivPhoto,
          tvIndicator);
    }
    // getResourceName gives the full resource name, so the message reads like
    // package:id/tvIndicator rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
