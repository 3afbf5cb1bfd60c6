/*
 * Binds the order_activity_exchange_retail layout to typed fields under a LinearLayout root: a
 * confirm button, a LinearLayout, a RecyclerView and the project Toolbar. inflate creates the
 * tree, and bind resolves the four children by ID. It returns a binding only when all four are
 * found and otherwise throws with the missing view's resource name.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.order.R;

public final class OrderActivityExchangeRetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * llTips shares its LinearLayout type with the root, but getRoot returns the top view, while
   * this field is whatever view carries the llTips ID.
   */
  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView rvRetails;

  @NonNull
  public final Toolbar toolbar;

  private OrderActivityExchangeRetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull LinearLayout llTips, @NonNull RecyclerView rvRetails,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llTips = llTips;
    this.rvRetails = rvRetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityExchangeRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityExchangeRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; attaching happens separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_activity_exchange_retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityExchangeRetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which ID is reported when several are absent: btnConfirm is
    // checked first and toolbar last.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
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

      // The root cast to LinearLayout matches the getRoot return type; a layout with another
      // top-level view type fails here with ClassCastException.
      return new OrderActivityExchangeRetailBinding((LinearLayout) rootView, btnConfirm, llTips,
          rvRetails, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
