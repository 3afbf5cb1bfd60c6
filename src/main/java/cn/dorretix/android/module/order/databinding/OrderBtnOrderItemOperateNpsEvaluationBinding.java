/*
 * Wraps a layout with a ConstraintLayout root and one required Button child. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up the button by id and either
 * builds the binding or throws. The constructor is private and only bind calls it, after a null
 * check, so every instance holds a non-null btnEvaluation.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

/**
 * A view Binding object that can be used to provide access to the views in {@code order_btn_order_item_operate_nps_evaluation}.
 */
public final class OrderBtnOrderItemOperateNpsEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEvaluation;

  private OrderBtnOrderItemOperateNpsEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEvaluation) {
    this.rootView = rootView;
    this.btnEvaluation = btnEvaluation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBtnOrderItemOperateNpsEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBtnOrderItemOperateNpsEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false supplies layout params only; a true
    // attachToParent with a null parent fails with NullPointerException in addView.
    View root = inflater.inflate(R.layout.order_btn_order_item_operate_nps_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBtnOrderItemOperateNpsEvaluationBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // When the lookup returns null, the break skips the return and falls through to the error
    // path, with id still naming the view that was not found.
    missingId: {
      id = R.id.btn_evaluation;
      Button btnEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new OrderBtnOrderItemOperateNpsEvaluationBinding((ConstraintLayout) rootView,
          btnEvaluation);
    }
    // Reached only through the break, so id always holds the failed lookup's id, which is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
