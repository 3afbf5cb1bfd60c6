/*
 * Caches the divider view and the activity-name text of one order_item_order_activity_list_item
 * row. Both inflate overloads end in bind. bind looks the two children up in order and throws
 * NullPointerException naming the first one that is absent. It casts the root to ConstraintLayout
 * only once both children are found.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

public final class OrderItemOrderActivityListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvActivityName;

  private OrderItemOrderActivityListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView tvActivityName) {
    this.rootView = rootView;
    this.line = line;
    this.tvActivityName = tvActivityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemOrderActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemOrderActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.order_item_order_activity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemOrderActivityListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line is checked before tvActivityName, so when both are missing the exception names only
      // line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      // The cast runs after every lookup has succeeded, so a missing child is reported before a
      // root of the wrong type would fail.
      return new OrderItemOrderActivityListItemBinding((ConstraintLayout) rootView, line,
          tvActivityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
