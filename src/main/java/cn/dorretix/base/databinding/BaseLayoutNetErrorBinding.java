/*
 * Binds the network-error layout to typed fields: inflate builds the view tree, and bind looks up
 * the reload button and fails at once when it is absent.
 */
package cn.dorretix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.R;

/**
 * Views of base_layout_net_error: the reload button. The root must be a LinearLayout.
 */
public final class BaseLayoutNetErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnReload;

  private BaseLayoutNetErrorBinding(LinearLayout rootView, Button btnReload) {
    this.rootView = rootView;
    this.btnReload = btnReload;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseLayoutNetErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  public static BaseLayoutNetErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but false gives the root layout params from the parent without
    // adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.base_layout_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseLayoutNetErrorBinding bind(View rootView) {
    int id;
    // The labelled block lets a missing view break out to the error below, while a found view
    // returns early.
    missingId: {
      id = R.id.btnReload;
      Button btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      return new BaseLayoutNetErrorBinding((LinearLayout) rootView, btnReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
