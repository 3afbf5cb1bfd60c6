/*
 * Wraps the express-order dialog layout so callers reach its dividers, info rows, text fields,
 * close button and tip through typed fields. Either inflate overload loads
 * R.layout.order_dialog_order_express and passes the new view to bind, and bind can also be called
 * directly on a view already inflated from that layout. bind resolves the required child IDs in a
 * fixed order, then either builds the holder or throws a NullPointerException naming the first ID
 * it could not find. The root FrameLayout doubles as flMask, so that field and getRoot() return
 * the same view.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

public final class OrderDialogOrderExpressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * Same object as rootView, because bind assigns the cast root here rather than searching for a
   * child, so hiding it or setting listeners on it affects the whole inflated layout.
   */
  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llExpressNO;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llTakeType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExpressNO;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * passed in is non-null.
   */
  private OrderDialogOrderExpressBinding(@NonNull FrameLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull FrameLayout flMask, @NonNull ImageButton ibClose,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llExpressNO,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPhone, @NonNull LinearLayout llTakeType,
      @NonNull TextView tvAddress, @NonNull TextView tvExpressNO, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.flMask = flMask;
    this.ibClose = ibClose;
    this.llAddress = llAddress;
    this.llExpressNO = llExpressNO;
    this.llName = llName;
    this.llPhone = llPhone;
    this.llTakeType = llTakeType;
    this.tvAddress = tvAddress;
    this.tvExpressNO = tvExpressNO;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogOrderExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogOrderExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: the parent still supplies
    // LayoutParams for the root, and attaching is done separately below so that inflate returns
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.order_dialog_order_express, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogOrderExpressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding the ID
    // whose view came back null; the block is left normally only through the return.
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes flMask, and this cast fails with
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout flMask = (FrameLayout) rootView;

      id = R.id.ibClose;
      // The generic findViewById casts to the declared type, so a view with this ID but a
      // different class fails with ClassCastException instead of the missing-view message.
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llExpressNO;
      LinearLayout llExpressNO = rootView.findViewById(id);
      if (llExpressNO == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llTakeType;
      LinearLayout llTakeType = rootView.findViewById(id);
      if (llTakeType == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvExpressNO;
      TextView tvExpressNO = rootView.findViewById(id);
      if (tvExpressNO == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once all 17 lookups have returned non-null; rootView is passed both as the root
      // and again as flMask.
      return new OrderDialogOrderExpressBinding((FrameLayout) rootView, divider1, divider2, divider3,
          divider4, divider5, flMask, ibClose, llAddress, llExpressNO, llName, llPhone, llTakeType,
          tvAddress, tvExpressNO, tvName, tvPhone, tvTip, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing tvTip is
    // reported under a name ending in id/tvTip, which points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
