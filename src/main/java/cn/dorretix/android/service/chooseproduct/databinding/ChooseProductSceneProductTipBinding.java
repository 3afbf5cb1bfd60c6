/*
 * Binds the layout choose_product_scene_product_tip, with a ConstraintLayout root, to nine child
 * references, one of which is a nested toolbar binding. inflate builds the tree and calls bind.
 * bind looks up each id in declaration order, wraps the toolbar view with
 * BaseToolbarWhiteBinding.bind, and constructs the binding only once every lookup has succeeded;
 * otherwise it throws, naming the first missing resource. The blue store control is a Button and
 * the gold one a TextView, so code that treats both alike can rely only on TextView methods.
 */
package cn.dorretix.android.service.chooseproduct.databinding;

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
import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.service.chooseproduct.R;

public final class ChooseProductSceneProductTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBlueViewStore;

  /**
   * Declared as TextView, not Button, so bind accepts any TextView subclass under this id.
   */
  @NonNull
  public final TextView btnGoldViewStore;

  @NonNull
  public final FrameLayout flBlueBottom;

  /**
   * Typed as LinearLayout, unlike the FrameLayout fields beside it; the matching lookup in bind
   * uses the same type.
   */
  @NonNull
  public final LinearLayout flBottom;

  @NonNull
  public final FrameLayout flGoldBottom;

  @NonNull
  public final FrameLayout flSvTip;

  @NonNull
  public final WrapDraweeView svTip;

  /**
   * Holds a binding, not a view, so callers reach the toolbar's children through this object
   * rather than by id lookups of their own.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvTipContent;

  /**
   * Private, so every instance comes from bind, which calls it after all ten lookups are done.
   */
  private ChooseProductSceneProductTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBlueViewStore, @NonNull TextView btnGoldViewStore,
      @NonNull FrameLayout flBlueBottom, @NonNull LinearLayout flBottom,
      @NonNull FrameLayout flGoldBottom, @NonNull FrameLayout flSvTip,
      @NonNull WrapDraweeView svTip, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.btnBlueViewStore = btnBlueViewStore;
    this.btnGoldViewStore = btnGoldViewStore;
    this.flBlueBottom = flBlueBottom;
    this.flBottom = flBottom;
    this.flGoldBottom = flGoldBottom;
    this.flSvTip = flSvTip;
    this.svTip = svTip;
    this.toolbar = toolbar;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseProductSceneProductTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseProductSceneProductTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind gets this layout's own root; when attachToParent is true,
    // addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_product_scene_product_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseProductSceneProductTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a null result breaks out with the id of the view that
    // was missing.
    missingId: {
      id = R.id.btnBlueViewStore;
      Button btnBlueViewStore = ViewBindings.findChildViewById(rootView, id);
      if (btnBlueViewStore == null) {
        break missingId;
      }

      id = R.id.btnGoldViewStore;
      TextView btnGoldViewStore = ViewBindings.findChildViewById(rootView, id);
      if (btnGoldViewStore == null) {
        break missingId;
      }

      id = R.id.flBlueBottom;
      FrameLayout flBlueBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBlueBottom == null) {
        break missingId;
      }

      id = R.id.flBottom;
      LinearLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flGoldBottom;
      FrameLayout flGoldBottom = ViewBindings.findChildViewById(rootView, id);
      if (flGoldBottom == null) {
        break missingId;
      }

      id = R.id.flSvTip;
      FrameLayout flSvTip = ViewBindings.findChildViewById(rootView, id);
      if (flSvTip == null) {
        break missingId;
      }

      id = R.id.svTip;
      WrapDraweeView svTip = ViewBindings.findChildViewById(rootView, id);
      if (svTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence matters here; the typed access comes
      // from the nested binding built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tvTipContent is checked, so the toolbar gets bound even when that later lookup
      // fails and this whole binding is discarded.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvTipContent;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      // Passes the nested toolbar binding, not the toolbar view, into the toolbar field; the root
      // must be a ConstraintLayout or the cast throws.
      return new ChooseProductSceneProductTipBinding((ConstraintLayout) rootView, btnBlueViewStore,
          btnGoldViewStore, flBlueBottom, flBottom, flGoldBottom, flSvTip, svTip, binding_toolbar,
          tvTipContent);
    }
    // Only the first missing id reaches the message; a missing tvTipContent, for example, is
    // reported only when every earlier view, toolbar included, was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
