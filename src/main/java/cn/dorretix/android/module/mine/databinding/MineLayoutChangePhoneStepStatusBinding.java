/*
 * Binds the three-step status layout for changing a phone: a ConstraintLayout root holding a
 * ConstraintLayout container, an ImageView and a TextView for each step, plus one extra name
 * TextView for step one. The inflate overloads inflate the layout and send its root to bind. bind
 * finds ten children by id and returns a binding only after every one is found. The fields are
 * public and final, so callers update the step views directly.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

public final class MineLayoutChangePhoneStepStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clStep1 to clStep3 are nested containers distinct from the root; each step's image and text
   * views are still looked up from the root, not from these containers.
   */
  @NonNull
  public final ConstraintLayout clStep1;

  @NonNull
  public final ConstraintLayout clStep2;

  @NonNull
  public final ConstraintLayout clStep3;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final TextView tvStep1;

  /**
   * Only step one has a separate name view; steps two and three have none.
   */
  @NonNull
  public final TextView tvStep1Name;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  private MineLayoutChangePhoneStepStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStep1, @NonNull ConstraintLayout clStep2,
      @NonNull ConstraintLayout clStep3, @NonNull ImageView ivStep1, @NonNull ImageView ivStep2,
      @NonNull ImageView ivStep3, @NonNull TextView tvStep1, @NonNull TextView tvStep1Name,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.clStep1 = clStep1;
    this.clStep2 = clStep2;
    this.clStep3 = clStep3;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.tvStep1 = tvStep1;
    this.tvStep1Name = tvStep1Name;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutChangePhoneStepStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutChangePhoneStepStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_layout_change_phone_step_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutChangePhoneStepStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // Lookups follow field order: containers first, then images, then texts. When several views
    // are missing, the error names whichever comes first in that order; with ivStep2 and tvStep3
    // both absent, it names ivStep2.
    missingId: {
      id = R.id.clStep1;
      ConstraintLayout clStep1 = ViewBindings.findChildViewById(rootView, id);
      if (clStep1 == null) {
        break missingId;
      }

      id = R.id.clStep2;
      ConstraintLayout clStep2 = ViewBindings.findChildViewById(rootView, id);
      if (clStep2 == null) {
        break missingId;
      }

      id = R.id.clStep3;
      ConstraintLayout clStep3 = ViewBindings.findChildViewById(rootView, id);
      if (clStep3 == null) {
        break missingId;
      }

      id = R.id.ivStep1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.ivStep3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep1Name;
      TextView tvStep1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Name == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      // This is reached only after all ten lookups have returned non-null, and the root cast
      // requires a ConstraintLayout as the top element.
      return new MineLayoutChangePhoneStepStatusBinding((ConstraintLayout) rootView, clStep1,
          clStep2, clStep3, ivStep1, ivStep2, ivStep3, tvStep1, tvStep1Name, tvStep2, tvStep3);
    }
    // The id left by the failed lookup becomes a name such as one ending in :id/tvStep1Name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
