/*
 * Holds direct references to the views of the order_item_online_look_photo layout, so callers read
 * them as fields instead of searching the view tree each time. Both inflate overloads build the
 * tree and hand its root to bind. bind looks up each required child by ID, then either returns a
 * filled instance or throws an exception naming the first ID it could not find. The root view is
 * itself a LinearLayout and also serves as the llayoutOnlinePhotoInfoRoot field.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

public final class OrderItemOnlineLookPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llayoutOnlinePhotoInfoRoot;

  @NonNull
  public final TextView tvOnlinePhotoInfoTitle;

  @NonNull
  public final TextView tvPhotoInfo;

  private OrderItemOnlineLookPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llayoutOnlinePhotoInfoRoot, @NonNull TextView tvOnlinePhotoInfoTitle,
      @NonNull TextView tvPhotoInfo) {
    this.rootView = rootView;
    this.llayoutOnlinePhotoInfoRoot = llayoutOnlinePhotoInfoRoot;
    this.tvOnlinePhotoInfoTitle = tvOnlinePhotoInfoTitle;
    this.tvPhotoInfo = tvPhotoInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemOnlineLookPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemOnlineLookPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams, and inflate never attaches
    // here. Attaching is done by hand below, and only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.order_item_online_look_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemOnlineLookPhotoBinding bind(@NonNull View rootView) {
    // Because the root itself is this field, this cast runs first, so a root of another type fails
    // with ClassCastException before any ID is checked.
    LinearLayout llayoutOnlinePhotoInfoRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_online_photo_info_title;
      TextView tvOnlinePhotoInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePhotoInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_info;
      TextView tvPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInfo == null) {
        break missingId;
      }

      return new OrderItemOnlineLookPhotoBinding((LinearLayout) rootView, llayoutOnlinePhotoInfoRoot,
          tvOnlinePhotoInfoTitle, tvPhotoInfo);
    }
    // id is set before each lookup, so after a break it holds the first missing ID. For example, a
    // layout lacking tv_photo_info gives "Missing required view with ID:
    // <package>:id/tv_photo_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
