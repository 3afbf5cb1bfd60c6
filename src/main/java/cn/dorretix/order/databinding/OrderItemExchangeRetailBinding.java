/*
 * Binds one row of the exchange-retail list: a cover image in a SimpleDraweeView, plus name, price
 * and items text, inside a ConstraintLayout root. inflate loads
 * R.layout.order_item_exchange_retail and calls bind, which resolves four IDs in order and throws
 * a NullPointerException naming the first absent one. The holder only stores references, and the
 * caller fills the texts and image for each row.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class OrderItemExchangeRetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SimpleDraweeView rather than a plain ImageView, so images are set through that library's
   * calls such as setImageURI.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private OrderItemExchangeRetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull TextView tvItems, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvItems = tvItems;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemExchangeRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a list parent with attachToParent false lets the row's XML layout params apply while
   * leaving attachment to the caller, which is what a RecyclerView expects of its rows.
   */
  @NonNull
  public static OrderItemExchangeRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_exchange_retail, parent, false);
    // Adds the row to the parent only on request, and a null parent then fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemExchangeRetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id always names the lookup in progress, so a break carries the missing view's ID to the
    // throw.
    missingId: {
      id = R.id.ivCover;
      SimpleDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = rootView.findViewById(id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casting the root only after all four lookups means a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new OrderItemExchangeRetailBinding((ConstraintLayout) rootView, ivCover, tvItems,
          tvName, tvPrice);
    }
    // Resolves the numeric ID to its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
