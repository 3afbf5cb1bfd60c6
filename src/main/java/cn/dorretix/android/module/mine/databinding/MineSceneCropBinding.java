/*
 * Binds the views of the mine_scene_crop layout, whose root is a ConstraintLayout, to typed final
 * fields. The inflate methods inflate that layout and pass the result to bind. bind looks up
 * fifteen IDs in a fixed order and wraps the included toolbar in its own binding. It calls the
 * private constructor only when every view was found, and otherwise throws a NullPointerException
 * naming the first missing ID. getRoot returns the ConstraintLayout typed as such.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.mine.R;
import cn.dorretix.android.module.mine.widget.zoomdrawee.ZoomableDraweeView;

public final class MineSceneCropBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so this binding cannot be built on a root of
   * any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btnSampleKnown;

  @NonNull
  public final FrameLayout cvBtns;

  @NonNull
  public final FrameLayout flTips;

  /**
   * ivGuide and ivSample share the base UI module's SizeFitDraweeView type, while ivPhoto is this
   * module's ZoomableDraweeView; the binding stores these views without configuring them.
   */
  @NonNull
  public final SizeFitDraweeView ivGuide;

  @NonNull
  public final ZoomableDraweeView ivPhoto;

  @NonNull
  public final SizeFitDraweeView ivSample;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvSampleTip;

  @NonNull
  public final TextView tvSize;

  private MineSceneCropBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btnSampleKnown, @NonNull FrameLayout cvBtns,
      @NonNull FrameLayout flTips, @NonNull SizeFitDraweeView ivGuide,
      @NonNull ZoomableDraweeView ivPhoto, @NonNull SizeFitDraweeView ivSample,
      @NonNull LinearLayout llTips, @NonNull View mask, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvReplay, @NonNull TextView tvSample, @NonNull TextView tvSampleTip,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnSampleKnown = btnSampleKnown;
    this.cvBtns = cvBtns;
    this.flTips = flTips;
    this.ivGuide = ivGuide;
    this.ivPhoto = ivPhoto;
    this.ivSample = ivSample;
    this.llTips = llTips;
    this.mask = mask;
    this.toolbar = toolbar;
    this.tvReplay = tvReplay;
    this.tvSample = tvSample;
    this.tvSampleTip = tvSampleTip;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters, so the caller must place getRoot()
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not parent; the add
    // below happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.mine_scene_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static MineSceneCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID being searched;
    // this order decides which view is named when several are absent.
    missingId: {
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btnSampleKnown;
      Button btnSampleKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnSampleKnown == null) {
        break missingId;
      }

      id = R.id.cvBtns;
      FrameLayout cvBtns = ViewBindings.findChildViewById(rootView, id);
      if (cvBtns == null) {
        break missingId;
      }

      id = R.id.flTips;
      FrameLayout flTips = ViewBindings.findChildViewById(rootView, id);
      if (flTips == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      SizeFitDraweeView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      // The found view is cast to ZoomableDraweeView on assignment, so a view of another class
      // under ivPhoto throws ClassCastException instead of breaking out.
      ZoomableDraweeView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivSample;
      SizeFitDraweeView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped by BaseToolbarWhiteBinding.bind before the four text views
      // below are checked.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvReplay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tvSample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tvSampleTip;
      TextView tvSampleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleTip == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new MineSceneCropBinding((ConstraintLayout) rootView, btn1, btn2, btnSampleKnown,
          cvBtns, flTips, ivGuide, ivPhoto, ivSample, llTips, mask, binding_toolbar, tvReplay,
          tvSample, tvSampleTip, tvSize);
    }
    // Example: if llTips and tvSize are both absent, the lookups stop at llTips, so id is
    // R.id.llTips and the message names only llTips; tvSize is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
