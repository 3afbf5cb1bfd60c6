/*
 * Binds a LinearLayout that holds five ProductContentItemView children, the app's own widget type,
 * to final fields. inflate builds the tree from the layout resource, and bind looks up each child
 * by id. A view with a matching id but another type fails with ClassCastException at assignment.
 * Once bind returns, the caller works with the five items through these fields rather than by
 * searching the tree.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;
import cn.dorretix.booking.ui.widget.ProductContentItemView;

public final class BookingLayoutProductContentItemsBinding implements ViewBinding {
  /**
   * Private and read through getRoot; the same object is cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductContentItemView itemCamera;

  @NonNull
  public final ProductContentItemView itemClothes;

  @NonNull
  public final ProductContentItemView itemMakeup;

  @NonNull
  public final ProductContentItemView itemPS;

  @NonNull
  public final ProductContentItemView itemPrint;

  private BookingLayoutProductContentItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ProductContentItemView itemCamera, @NonNull ProductContentItemView itemClothes,
      @NonNull ProductContentItemView itemMakeup, @NonNull ProductContentItemView itemPS,
      @NonNull ProductContentItemView itemPrint) {
    this.rootView = rootView;
    this.itemCamera = itemCamera;
    this.itemClothes = itemClothes;
    this.itemMakeup = itemMakeup;
    this.itemPS = itemPS;
    this.itemPrint = itemPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingLayoutProductContentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the result is detached and its root
    // layout attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingLayoutProductContentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_layout_product_content_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingLayoutProductContentItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the five lookups runs only if the previous one succeeded; with itemPS missing,
    // itemCamera through itemMakeup are found, id is itemPS, and itemPrint is never searched.
    missingId: {
      id = R.id.itemCamera;
      ProductContentItemView itemCamera = rootView.findViewById(id);
      if (itemCamera == null) {
        break missingId;
      }

      id = R.id.itemClothes;
      ProductContentItemView itemClothes = rootView.findViewById(id);
      if (itemClothes == null) {
        break missingId;
      }

      id = R.id.itemMakeup;
      ProductContentItemView itemMakeup = rootView.findViewById(id);
      if (itemMakeup == null) {
        break missingId;
      }

      id = R.id.itemPS;
      ProductContentItemView itemPS = rootView.findViewById(id);
      if (itemPS == null) {
        break missingId;
      }

      id = R.id.itemPrint;
      ProductContentItemView itemPrint = rootView.findViewById(id);
      if (itemPrint == null) {
        break missingId;
      }

      return new BookingLayoutProductContentItemsBinding((LinearLayout) rootView, itemCamera,
          itemClothes, itemMakeup, itemPS, itemPrint);
    }
    // getResourceName gives the full package:type/entry form, so the message names the id rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
