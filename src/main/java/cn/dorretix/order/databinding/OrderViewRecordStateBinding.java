/*
 * Binds five views, two images and three texts, that are inflated into the caller's container,
 * which becomes the root. inflate attaches the layout to parent, then bind looks up the five
 * children in a fixed order and stops at the first one that is absent.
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

public final class OrderViewRecordStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTipCancel;

  private OrderViewRecordStateBinding(@NonNull View rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivMic, @NonNull TextView tvCancel, @NonNull TextView tvDuration,
      @NonNull TextView tvTipCancel) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivMic = ivMic;
    this.tvCancel = tvCancel;
    this.tvDuration = tvDuration;
    this.tvTipCancel = tvTipCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewRecordStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes the views its children, so bind searches parent.
    inflater.inflate(R.layout.order_view_record_state, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewRecordStateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivCancel, ivMic, tvCancel, tvDuration, tvTipCancel, and id always holds the one
    // being tried. So if tvCancel is present but tvDuration is absent, the error names tvDuration
    // regardless of the later view.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = rootView.findViewById(id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTipCancel;
      TextView tvTipCancel = rootView.findViewById(id);
      if (tvTipCancel == null) {
        break missingId;
      }

      return new OrderViewRecordStateBinding(rootView, ivCancel, ivMic, tvCancel, tvDuration,
          tvTipCancel);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
