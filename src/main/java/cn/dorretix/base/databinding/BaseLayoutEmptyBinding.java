/*
 * Wraps the base_layout_empty layout, whose root is a NestedScrollView: inflate builds it and bind
 * finds the empty-state button, image and text by id. bind returns a binding only when all three
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.dorretix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BaseLayoutEmptyBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final Button btnEmpty;

  public final SimpleDraweeView ivEmpty;

  public final TextView tvEmpty;

  private BaseLayoutEmptyBinding(NestedScrollView rootView, Button btnEmpty,
      SimpleDraweeView ivEmpty, TextView tvEmpty) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static BaseLayoutEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseLayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params suited to parent without
    // attaching; the addView below attaches the view on request.
    View root = inflater.inflate(R.layout.base_layout_empty, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseLayoutEmptyBinding bind(View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.btnEmpty;
      Button btnEmpty = rootView.findViewById(id);
      if (btnEmpty == null) {
        // Lookups run button, image, text and stop at the first absent view, so only that id is
        // reported.
        break missingId;
      }

      id = R.id.ivEmpty;
      SimpleDraweeView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a NestedScrollView.
      return new BaseLayoutEmptyBinding((NestedScrollView) rootView, btnEmpty, ivEmpty, tvEmpty);
    }
    // getResourceName turns the missing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
