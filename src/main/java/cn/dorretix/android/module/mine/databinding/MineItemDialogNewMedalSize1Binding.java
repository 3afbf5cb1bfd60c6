/*
 * Binds the two child views of the mine_item_dialog_new_medal_size1 layout, a SizeFitDraweeView
 * and a TextView, to final fields of a binding rooted at a FrameLayout. Callers either inflate the
 * layout through inflate, which ends in bind, or pass an already inflated root to bind. bind
 * throws NullPointerException if either view is missing.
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

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.mine.R;

public final class MineItemDialogNewMedalSize1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SizeFitDraweeView ivMedal;

  @NonNull
  public final TextView tvMedal;

  private MineItemDialogNewMedalSize1Binding(@NonNull FrameLayout rootView,
      @NonNull SizeFitDraweeView ivMedal, @NonNull TextView tvMedal) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.tvMedal = tvMedal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemDialogNewMedalSize1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemDialogNewMedalSize1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and parent only supplies
    // layout parameters. Attaching happens below when asked for, and that step needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.mine_item_dialog_new_medal_size1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemDialogNewMedalSize1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // ivMedal is looked up before tvMedal, so if both are absent the exception names ivMedal.
      id = R.id.ivMedal;
      SizeFitDraweeView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tvMedal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new MineItemDialogNewMedalSize1Binding((FrameLayout) rootView, ivMedal, tvMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
