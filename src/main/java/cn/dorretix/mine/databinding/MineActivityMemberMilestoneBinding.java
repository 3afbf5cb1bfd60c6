/*
 * Binds a view tree from mine_activity_member_milestone, with a LinearLayout root, to nine
 * required views: a ConstraintLayout, a FrameLayout, an inner LinearLayout, a RecyclerView, the
 * Toolbar and four TextViews. inflate creates the tree and forwards it to bind. bind looks up each
 * id in order and either builds the instance or throws a NullPointerException naming the first id
 * it cannot find.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.mine.R;

/**
 * A view binding for {@link android.widget.LinearLayout}.
 * <p>
 * Generated Binding.
 */
public final class MineActivityMemberMilestoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCanvasContainer;

  @NonNull
  public final FrameLayout flIcons;

  /**
   * This is not the root: it is a LinearLayout found inside the tree by its own id, separate from
   * rootView.
   */
  @NonNull
  public final LinearLayout llMileStones;

  @NonNull
  public final RecyclerView rvMilestones;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTitleMilestones;

  @NonNull
  public final TextView tvTitlePoints;

  private MineActivityMemberMilestoneBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCanvasContainer, @NonNull FrameLayout flIcons,
      @NonNull LinearLayout llMileStones, @NonNull RecyclerView rvMilestones,
      @NonNull Toolbar toolbar, @NonNull TextView tvExpired, @NonNull TextView tvPoints,
      @NonNull TextView tvTitleMilestones, @NonNull TextView tvTitlePoints) {
    this.rootView = rootView;
    this.clCanvasContainer = clCanvasContainer;
    this.flIcons = flIcons;
    this.llMileStones = llMileStones;
    this.rvMilestones = rvMilestones;
    this.toolbar = toolbar;
    this.tvExpired = tvExpired;
    this.tvPoints = tvPoints;
    this.tvTitleMilestones = tvTitleMilestones;
    this.tvTitlePoints = tvTitlePoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMemberMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root has no parent layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMemberMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_member_milestone, parent, false);
    // The parent must be non-null on this path; a null parent with attachToParent true makes this
    // call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMemberMilestoneBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id set to the lookup that failed, which skips the
    // constructor call entirely.
    missingId: {
      id = R.id.clCanvasContainer;
      ConstraintLayout clCanvasContainer = rootView.findViewById(id);
      if (clCanvasContainer == null) {
        break missingId;
      }

      id = R.id.flIcons;
      FrameLayout flIcons = rootView.findViewById(id);
      if (flIcons == null) {
        break missingId;
      }

      id = R.id.llMileStones;
      LinearLayout llMileStones = rootView.findViewById(id);
      if (llMileStones == null) {
        break missingId;
      }

      id = R.id.rvMilestones;
      RecyclerView rvMilestones = rootView.findViewById(id);
      if (rvMilestones == null) {
        break missingId;
      }

      // This uses the same R.id.toolbar id as the member binding; the found view must be the
      // cn.dorretix Toolbar type, or the assignment throws a ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      TextView tvExpired = rootView.findViewById(id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvTitleMilestones;
      TextView tvTitleMilestones = rootView.findViewById(id);
      if (tvTitleMilestones == null) {
        break missingId;
      }

      id = R.id.tvTitlePoints;
      TextView tvTitlePoints = rootView.findViewById(id);
      if (tvTitlePoints == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the layout fields passed here are inner
      // views, not the root.
      return new MineActivityMemberMilestoneBinding((LinearLayout) rootView, clCanvasContainer,
          flIcons, llMileStones, rvMilestones, toolbar, tvExpired, tvPoints, tvTitleMilestones,
          tvTitlePoints);
    }
    // Example: if flIcons is missing, clCanvasContainer passes, id becomes R.id.flIcons, the break
    // skips the remaining seven lookups, and the message ends with its package:id/flIcons name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
