/*
 * Wraps the gift_card_scene_scan_code layout: a FrameLayout root holding a CameraX PreviewView,
 * four plain views named as mask blocks, two FrameLayouts, a tip text and an included transparent
 * toolbar. bind resolves the nine children in the order written, wraps the toolbar in its own
 * binding, and throws naming the first absent id. Both inflate methods pass through bind, so the
 * result always holds all nine references.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarTransparentWhiteTitleBinding;
import cn.dorretix.android.module.giftcard.R;

public final class GiftCardSceneScanCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of four mask-block fields typed as plain View; none of them is cast to a subclass.
   */
  @NonNull
  public final View bottomMaskBlock;

  @NonNull
  public final FrameLayout flBoxStyle;

  @NonNull
  public final View leftMaskBlock;

  /**
   * A CameraX PreviewView; this class only exposes it and does not connect any camera to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View rightMaskBlock;

  @NonNull
  public final FrameLayout scanToggleBlock;

  /**
   * Uses the transparent white-title toolbar binding, not the white toolbar binding used by the
   * other scenes in this module.
   */
  @NonNull
  public final BaseToolbarTransparentWhiteTitleBinding toolbar;

  @NonNull
  public final View topMaskBlock;

  @NonNull
  public final TextView tvTips;

  private GiftCardSceneScanCodeBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomMaskBlock, @NonNull FrameLayout flBoxStyle, @NonNull View leftMaskBlock,
      @NonNull PreviewView previewView, @NonNull View rightMaskBlock,
      @NonNull FrameLayout scanToggleBlock, @NonNull BaseToolbarTransparentWhiteTitleBinding toolbar,
      @NonNull View topMaskBlock, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bottomMaskBlock = bottomMaskBlock;
    this.flBoxStyle = flBoxStyle;
    this.leftMaskBlock = leftMaskBlock;
    this.previewView = previewView;
    this.rightMaskBlock = rightMaskBlock;
    this.scanToggleBlock = scanToggleBlock;
    this.toolbar = toolbar;
    this.topMaskBlock = topMaskBlock;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardSceneScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardSceneScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached until the optional addView, so attachToParent true
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.gift_card_scene_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardSceneScanCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The nine lookups follow this order, so if both flBoxStyle and tvTips are absent, the
      // message names flBoxStyle.
      id = R.id.bottomMaskBlock;
      View bottomMaskBlock = ViewBindings.findChildViewById(rootView, id);
      if (bottomMaskBlock == null) {
        break missingId;
      }

      id = R.id.flBoxStyle;
      FrameLayout flBoxStyle = ViewBindings.findChildViewById(rootView, id);
      if (flBoxStyle == null) {
        break missingId;
      }

      id = R.id.leftMaskBlock;
      View leftMaskBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftMaskBlock == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rightMaskBlock;
      View rightMaskBlock = ViewBindings.findChildViewById(rootView, id);
      if (rightMaskBlock == null) {
        break missingId;
      }

      id = R.id.scanToggleBlock;
      FrameLayout scanToggleBlock = ViewBindings.findChildViewById(rootView, id);
      if (scanToggleBlock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the toolbar's own bind always receives an
      // existing view.
      BaseToolbarTransparentWhiteTitleBinding binding_toolbar =
          BaseToolbarTransparentWhiteTitleBinding.bind(toolbar);

      id = R.id.topMaskBlock;
      View topMaskBlock = ViewBindings.findChildViewById(rootView, id);
      if (topMaskBlock == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the FrameLayout cast assumes the layout root
      // type.
      return new GiftCardSceneScanCodeBinding((FrameLayout) rootView, bottomMaskBlock, flBoxStyle,
          leftMaskBlock, previewView, rightMaskBlock, scanToggleBlock, binding_toolbar,
          topMaskBlock, tvTips);
    }
    // id holds the last value assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
