/*
 * Wraps the base_dialog_tip layout: inflate builds the views and bind finds the tip icon and tip
 * text by id. A missing view makes bind throw a NullPointerException naming its id.
 */
package cn.dorretix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.R;

public final class BaseDialogTipBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivTip;

  public final TextView tvTip;

  private BaseDialogTipBinding(LinearLayout rootView, ImageView ivTip, TextView tvTip) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.tvTip = tvTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseDialogTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.base_dialog_tip, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogTipBinding bind(View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        // The icon is checked first; if it is absent, tvTip is not looked up.
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new BaseDialogTipBinding((LinearLayout) rootView, ivTip, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
