/*
 * Binds one label item layout (R.layout.choose_product_item_product_label) holding a RadioButton
 * and an ImageView under a ConstraintLayout root. bind resolves btnLabelName and then ivRecommend,
 * and either returns a holder of both or throws NullPointerException naming the first id absent.
 * The binding sets no checked state, text or visibility; the caller does that for each item.
 */
package cn.dorretix.android.service.chooseproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.chooseproduct.R;

public final class ChooseProductItemProductLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RadioButton, so the layout element must be a RadioButton or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RadioButton btnLabelName;

  @NonNull
  public final ImageView ivRecommend;

  private ChooseProductItemProductLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnLabelName, @NonNull ImageView ivRecommend) {
    this.rootView = rootView;
    this.btnLabelName = btnLabelName;
    this.ivRecommend = ivRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseProductItemProductLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_width and layout_height are not applied as
    // LayoutParams. Use the three-argument form with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseProductItemProductLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the label's own ConstraintLayout. Attaching, if
    // requested, happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_product_item_product_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseProductItemProductLabelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnLabelName;
      RadioButton btnLabelName = ViewBindings.findChildViewById(rootView, id);
      if (btnLabelName == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      return new ChooseProductItemProductLabelBinding((ConstraintLayout) rootView, btnLabelName,
          ivRecommend);
    }
    // Reached only after a break. id then holds whichever of the two lookups failed first, and its
    // name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
