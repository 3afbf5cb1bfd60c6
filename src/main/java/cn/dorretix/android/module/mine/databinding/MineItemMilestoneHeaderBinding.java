/*
 * Binds the mine_item_milestone_header layout to a Button, an ImageButton and three TextViews. Its
 * root is a ConstraintLayout rather than the FrameLayout used by the other bindings here. inflate
 * creates the tree and returns bind's result. bind resolves the five children by id and either
 * builds the binding or throws for the first missing id.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

/**
 * getRoot returns ConstraintLayout, so callers can use constraint-specific calls on the root
 * without casting.
 */
public final class MineItemMilestoneHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBenefitExplain;

  @NonNull
  public final ImageButton ibMemoryPointExplain;

  @NonNull
  public final TextView tvExpirePoints;

  @NonNull
  public final TextView tvMemoryPoints;

  @NonNull
  public final TextView tvTitlePoints;

  private MineItemMilestoneHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBenefitExplain, @NonNull ImageButton ibMemoryPointExplain,
      @NonNull TextView tvExpirePoints, @NonNull TextView tvMemoryPoints,
      @NonNull TextView tvTitlePoints) {
    this.rootView = rootView;
    this.btnBenefitExplain = btnBenefitExplain;
    this.ibMemoryPointExplain = ibMemoryPointExplain;
    this.tvExpirePoints = tvExpirePoints;
    this.tvMemoryPoints = tvMemoryPoints;
    this.tvTitlePoints = tvTitlePoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMilestoneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMilestoneHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the ConstraintLayout root itself, never parent.
    // parent, if given, only provides layout parameters.
    View root = inflater.inflate(R.layout.mine_item_milestone_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMilestoneHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Five lookups run in the order btnBenefitExplain, ibMemoryPointExplain, tvExpirePoints,
    // tvMemoryPoints, tvTitlePoints, and the first null decides which id is reported.
    missingId: {
      id = R.id.btnBenefitExplain;
      Button btnBenefitExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnBenefitExplain == null) {
        break missingId;
      }

      id = R.id.ibMemoryPointExplain;
      ImageButton ibMemoryPointExplain = ViewBindings.findChildViewById(rootView, id);
      if (ibMemoryPointExplain == null) {
        break missingId;
      }

      id = R.id.tvExpirePoints;
      TextView tvExpirePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirePoints == null) {
        break missingId;
      }

      id = R.id.tvMemoryPoints;
      TextView tvMemoryPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryPoints == null) {
        break missingId;
      }

      id = R.id.tvTitlePoints;
      TextView tvTitlePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePoints == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Binding a root of another class fails
      // here with ClassCastException once all five views are found.
      return new MineItemMilestoneHeaderBinding((ConstraintLayout) rootView, btnBenefitExplain,
          ibMemoryPointExplain, tvExpirePoints, tvMemoryPoints, tvTitlePoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's result non-null, matching its @NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
