/*
 * Binds a text view and start and end images that are inflated directly into a container, which
 * serves as the root. inflate attaches the layout to parent, then bind looks up all three children
 * under it and throws for the first one missing.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

public final class OrderViewFeedbackTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIndicatorEnd;

  @NonNull
  public final ImageView ivIndicatorStart;

  @NonNull
  public final TextView tvContent;

  private OrderViewFeedbackTagBinding(@NonNull View rootView, @NonNull ImageView ivIndicatorEnd,
      @NonNull ImageView ivIndicatorStart, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIndicatorEnd = ivIndicatorEnd;
    this.ivIndicatorStart = ivIndicatorStart;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewFeedbackTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent here, so lookups start at parent and getRoot returns that
    // container, not a new view.
    inflater.inflate(R.layout.order_view_feedback_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewFeedbackTagBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run end image, start image, then text, and id keeps the current one. So if
    // ivIndicatorEnd is present but ivIndicatorStart is absent, the message names ivIndicatorStart
    // even if tvContent is also absent.
    missingId: {
      id = R.id.ivIndicatorEnd;
      ImageView ivIndicatorEnd = rootView.findViewById(id);
      if (ivIndicatorEnd == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStart;
      ImageView ivIndicatorStart = rootView.findViewById(id);
      if (ivIndicatorStart == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new OrderViewFeedbackTagBinding(rootView, ivIndicatorEnd, ivIndicatorStart,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
