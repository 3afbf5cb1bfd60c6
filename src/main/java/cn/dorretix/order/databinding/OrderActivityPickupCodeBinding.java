/*
 * Gives typed access to the views of the pickup-code layout, whose root is a LinearLayout. inflate
 * creates the tree from the layout resource and passes the root to bind. bind looks up each
 * required child by id in declaration order, breaks out at the first missing one and throws
 * NullPointerException with its resource name. Only a full set of seven views reaches the private
 * constructor, so every public field is non-null once a binding exists.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.order.R;

/**
 * A view binding class for the layout R.layout.order_activity_pickup_code
 *
 * <p>
 * Involved resources:
 * <ul><li>layout/order_activity_pickup_code.xml</li></ul>
 * </p>
 */
public final class OrderActivityPickupCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llRetails;

  @NonNull
  public final RecyclerView rvRetails;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTimeout;

  /**
   * Private; bind is the only caller and has already checked each argument for null.
   */
  private OrderActivityPickupCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llRetails,
      @NonNull RecyclerView rvRetails, @NonNull Toolbar toolbar, @NonNull TextView tvCode,
      @NonNull TextView tvTimeout) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.llCode = llCode;
    this.llRetails = llRetails;
    this.rvRetails = rvRetails;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvTimeout = tvTimeout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the tree is left unattached and gets no layout params from a parent.
   */
  @NonNull
  public static OrderActivityPickupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityPickupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root rather than parent; the manual addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_activity_pickup_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityPickupCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the id that failed; with ivCode present and
    // llCode missing, the message names llCode.
    int id;
    missingId: {
      id = R.id.ivCode;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llRetails;
      LinearLayout llRetails = rootView.findViewById(id);
      if (llRetails == null) {
        break missingId;
      }

      id = R.id.rvRetails;
      RecyclerView rvRetails = rootView.findViewById(id);
      if (rvRetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvTimeout;
      TextView tvTimeout = rootView.findViewById(id);
      if (tvTimeout == null) {
        break missingId;
      }

      // Casts the root only after all lookups pass; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-id error.
      return new OrderActivityPickupCodeBinding((LinearLayout) rootView, ivCode, llCode, llRetails,
          rvRetails, toolbar, tvCode, tvTimeout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
