/*
 * Wraps the mine_item_member_benefit layout, exposing its DraweeLabelView and its tvTopLabel
 * TextView as final fields next to the FrameLayout root. inflate builds the view tree and passes
 * it to bind. bind looks up both children by id and constructs the binding, or throws
 * NullPointerException naming the first absent id.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;
import cn.dorretix.android.module.mine.widget.DraweeLabelView;

public final class MineItemMemberBenefitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraweeLabelView draweeLabel;

  @NonNull
  public final TextView tvTopLabel;

  /**
   * Only bind calls this constructor, with values it has already checked, so the fields are never
   * null.
   */
  private MineItemMemberBenefitBinding(@NonNull FrameLayout rootView,
      @NonNull DraweeLabelView draweeLabel, @NonNull TextView tvTopLabel) {
    this.rootView = rootView;
    this.draweeLabel = draweeLabel;
    this.tvTopLabel = tvTopLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMemberBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMemberBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_member_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMemberBenefitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.draweeLabel;
      // The lookup searches among rootView's children. A root that is not a ViewGroup yields null
      // here, and the exception then reports draweeLabel.
      DraweeLabelView draweeLabel = ViewBindings.findChildViewById(rootView, id);
      if (draweeLabel == null) {
        break missingId;
      }

      id = R.id.tvTopLabel;
      TextView tvTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLabel == null) {
        break missingId;
      }

      return new MineItemMemberBenefitBinding((FrameLayout) rootView, draweeLabel, tvTopLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
