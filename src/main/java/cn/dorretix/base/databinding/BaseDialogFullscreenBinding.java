/*
 * Wraps the base_dialog_fullscreen layout, whose root FrameLayout is itself the content container.
 * bind looks up no ids, so rootView and flContent are the same object.
 */
package cn.dorretix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.R;

import java.util.Objects;

public final class BaseDialogFullscreenBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flContent;

  private BaseDialogFullscreenBinding(FrameLayout rootView, FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BaseDialogFullscreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent only supplies layout params; attaching, if requested, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.base_dialog_fullscreen, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogFullscreenBinding bind(View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before any
    // cast.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException when the root is not a FrameLayout.
    FrameLayout flContent = (FrameLayout) rootView;

    return new BaseDialogFullscreenBinding((FrameLayout) rootView, flContent);
  }
}
