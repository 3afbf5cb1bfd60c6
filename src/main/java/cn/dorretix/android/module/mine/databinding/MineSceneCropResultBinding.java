/*
 * Holds typed references to the views of the mine_scene_crop_result layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree and hands its root to bind. bind
 * resolves the save button, the button container, the image view and the toolbar, and wraps the
 * toolbar in its own binding. The instance never changes after construction, and getRoot returns
 * the top LinearLayout so a screen can display it.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.mine.R;

/**
 * 我的-剪裁结果页
 */
public final class MineSceneCropResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout cvBtns;

  @NonNull
  public final WrapDraweeView ivCropped;

  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  private MineSceneCropResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull FrameLayout cvBtns, @NonNull WrapDraweeView ivCropped,
      @NonNull BaseToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvBtns = cvBtns;
    this.ivCropped = ivCropped;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneCropResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneCropResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, and the view is added by hand below;
    // parent still supplies the layout params. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.mine_scene_crop_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneCropResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. On the first null, the break leaves id
    // naming exactly that missing view for the error below, and later lookups are skipped.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cvBtns;
      FrameLayout cvBtns = ViewBindings.findChildViewById(rootView, id);
      if (cvBtns == null) {
        break missingId;
      }

      id = R.id.ivCropped;
      WrapDraweeView ivCropped = ViewBindings.findChildViewById(rootView, id);
      if (ivCropped == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and passed to its own binding's bind, so its inner
      // views are exposed through the single toolbar field.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MineSceneCropResultBinding((LinearLayout) rootView, btnSave, cvBtns, ivCropped,
          binding_toolbar);
    }
    // This line is reached only after a break. It turns the numeric ID into its resource name, so
    // a missing save button yields a message ending in a package-qualified name such as
    // ...:id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
