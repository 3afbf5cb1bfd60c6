/*
 * Wraps product_layout_schedule_store_to_be_open: a ConstraintLayout root holding two Buttons and
 * a TextView. The inflate overloads lead to bind, which resolves btnChangeStore, btnCheckDate and
 * tvTip in that order. bind builds the holder only when all three are found, and otherwise throws
 * naming the first id that is missing.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductLayoutScheduleStoreToBeOpenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnChangeStore;

  public final Button btnCheckDate;

  public final TextView tvTip;

  /**
   * The two Button parameters share a type, so swapping them compiles but wires each click target
   * to the other field.
   */
  private ProductLayoutScheduleStoreToBeOpenBinding(ConstraintLayout rootView,
      Button btnChangeStore, Button btnCheckDate, TextView tvTip) {
    this.rootView = rootView;
    this.btnChangeStore = btnChangeStore;
    this.btnCheckDate = btnCheckDate;
    this.tvTip = tvTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are dropped and the caller must attach the
   * root.
   */
  public static ProductLayoutScheduleStoreToBeOpenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductLayoutScheduleStoreToBeOpenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false in this call; the check below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_layout_schedule_store_to_be_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductLayoutScheduleStoreToBeOpenBinding bind(View rootView) {
    // A missing view breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.btnChangeStore;
      Button btnChangeStore = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStore == null) {
        break missingId;
      }

      // Reached only when btnChangeStore was found; each later lookup runs only after every
      // earlier one succeeded.
      id = R.id.btnCheckDate;
      Button btnCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDate == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ProductLayoutScheduleStoreToBeOpenBinding((ConstraintLayout) rootView,
          btnChangeStore, btnCheckDate, tvTip);
    }
    // With btnCheckDate and tvTip both missing, only btnCheckDate is named, because the checks
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
