/*
 * Holds typed references to the four child views of the mine_scene_appeal_index layout (a Button,
 * an ImageView and two TextViews) under a LinearLayout root. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up each view by id and throws at the first absent
 * one before the private constructor runs.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

public final class MineSceneAppealIndexBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so the layout's top-level element must be a LinearLayout;
   * exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivAppeal;

  @NonNull
  public final TextView tvAppealRequirement;

  @NonNull
  public final TextView tvAppealTip;

  private MineSceneAppealIndexBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivAppeal, @NonNull TextView tvAppealRequirement,
      @NonNull TextView tvAppealTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivAppeal = ivAppeal;
    this.tvAppealRequirement = tvAppealRequirement;
    this.tvAppealTip = tvAppealTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneAppealIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneAppealIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately from inflation, so passing attachToParent as true with a null
    // parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.mine_scene_appeal_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneAppealIndexBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    missingId: {
      // Checked in the order below, so if both ivAppeal and tvAppealTip are absent, only ivAppeal
      // is named in the exception.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivAppeal;
      ImageView ivAppeal = ViewBindings.findChildViewById(rootView, id);
      if (ivAppeal == null) {
        break missingId;
      }

      id = R.id.tvAppealRequirement;
      TextView tvAppealRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealRequirement == null) {
        break missingId;
      }

      id = R.id.tvAppealTip;
      TextView tvAppealTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTip == null) {
        break missingId;
      }

      return new MineSceneAppealIndexBinding((LinearLayout) rootView, btnSubmit, ivAppeal,
          tvAppealRequirement, tvAppealTip);
    }
    // Reached only by breaking out of the block. The message carries the resource name of the id
    // that failed, ending for example with id/tvAppealTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
