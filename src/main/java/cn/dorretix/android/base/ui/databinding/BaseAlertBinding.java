/*
 * Gives typed access to the views of base_alert. inflate builds the tree and hands its root to
 * bind. bind looks up each required id under the root and builds the binding only when all six are
 * found; otherwise it throws, naming the missing id.
 */
package cn.dorretix.android.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.R;

/**
 * Views of base_alert: title, content frame (holding the content text) and the two buttons.
 */
public final class BaseAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Held as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View dividerVertical;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private BaseAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull View dividerVertical, @NonNull FrameLayout flContent, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dividerVertical = dividerVertical;
    this.flContent = flContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching is asked for; the parent still
    // supplies LayoutParams, and the root is added by hand afterwards.
    View root = inflater.inflate(R.layout.base_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAlertBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's id. The
    // checks run in the order btnCancel, btnConfirm, dividerVertical, flContent, tvContent,
    // tvTitle.
    missingId: {
      id = R.id.btnCancel;
      // Only views inside rootView are searched; rootView itself is never matched.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dividerVertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BaseAlertBinding((LinearLayout) rootView, btnCancel, btnConfirm, dividerVertical, flContent, tvContent, tvTitle);
    }
    // getResourceName gives the full name of the missing id, in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
