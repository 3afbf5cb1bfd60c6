/*
 * Gives typed access to thirteen child views of layout mine_dialog_level_progress under a
 * ConstraintLayout root: three buttons, two ConstraintLayout groups, two progress bars and six
 * text views. inflate builds the tree and hands it to bind. bind fetches every child by id and
 * stops at the first absent one, so a binding either holds all thirteen references or is never
 * created. Nothing here sets text, progress or listeners; callers update the views through the
 * final fields.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

public final class MineDialogLevelProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyTwo;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final Button btnToBuyOne;

  @NonNull
  public final ConstraintLayout clConsumeSum;

  @NonNull
  public final ConstraintLayout clMemoryPoints;

  /**
   * Each progress bar sits beside text views of similar name further down; the binding keeps them
   * as separate references and does not tie their values together.
   */
  @NonNull
  public final ProgressBar pbConsumeSum;

  @NonNull
  public final ProgressBar pbMemoryPoints;

  @NonNull
  public final TextView tvConsumeSum;

  @NonNull
  public final TextView tvMemoryPoints;

  @NonNull
  public final TextView tvProgressConsumeSum;

  @NonNull
  public final TextView tvProgressMemoryPoints;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus the thirteen children in the same order bind looks them up; several share
   * a type, so a swapped argument would still compile and silently point a field at the wrong
   * view.
   */
  private MineDialogLevelProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuyTwo, @NonNull Button btnKnow, @NonNull Button btnToBuyOne,
      @NonNull ConstraintLayout clConsumeSum, @NonNull ConstraintLayout clMemoryPoints,
      @NonNull ProgressBar pbConsumeSum, @NonNull ProgressBar pbMemoryPoints,
      @NonNull TextView tvConsumeSum, @NonNull TextView tvMemoryPoints,
      @NonNull TextView tvProgressConsumeSum, @NonNull TextView tvProgressMemoryPoints,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuyTwo = btnBuyTwo;
    this.btnKnow = btnKnow;
    this.btnToBuyOne = btnToBuyOne;
    this.clConsumeSum = clConsumeSum;
    this.clMemoryPoints = clMemoryPoints;
    this.pbConsumeSum = pbConsumeSum;
    this.pbMemoryPoints = pbMemoryPoints;
    this.tvConsumeSum = tvConsumeSum;
    this.tvMemoryPoints = tvMemoryPoints;
    this.tvProgressConsumeSum = tvProgressConsumeSum;
    this.tvProgressMemoryPoints = tvProgressMemoryPoints;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogLevelProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogLevelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters for that container,
    // while false keeps the root detached until the optional addView.
    View root = inflater.inflate(R.layout.mine_dialog_level_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogLevelProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on leaving the block it holds the identifier that
    // just returned null; for example, if tvTip alone is absent, the first eleven lookups succeed,
    // id ends as R.id.tvTip and the message names tvTip.
    missingId: {
      id = R.id.btnBuyTwo;
      Button btnBuyTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTwo == null) {
        break missingId;
      }

      id = R.id.btnKnow;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.btnToBuyOne;
      Button btnToBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (btnToBuyOne == null) {
        break missingId;
      }

      id = R.id.clConsumeSum;
      // The lookup result is cast to the variable's declared type, so a view with this id but
      // another class fails with ClassCastException instead of taking the missing-id path.
      ConstraintLayout clConsumeSum = ViewBindings.findChildViewById(rootView, id);
      if (clConsumeSum == null) {
        break missingId;
      }

      id = R.id.clMemoryPoints;
      ConstraintLayout clMemoryPoints = ViewBindings.findChildViewById(rootView, id);
      if (clMemoryPoints == null) {
        break missingId;
      }

      id = R.id.pbConsumeSum;
      ProgressBar pbConsumeSum = ViewBindings.findChildViewById(rootView, id);
      if (pbConsumeSum == null) {
        break missingId;
      }

      id = R.id.pbMemoryPoints;
      ProgressBar pbMemoryPoints = ViewBindings.findChildViewById(rootView, id);
      if (pbMemoryPoints == null) {
        break missingId;
      }

      id = R.id.tvConsumeSum;
      TextView tvConsumeSum = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeSum == null) {
        break missingId;
      }

      id = R.id.tvMemoryPoints;
      TextView tvMemoryPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryPoints == null) {
        break missingId;
      }

      id = R.id.tvProgressConsumeSum;
      TextView tvProgressConsumeSum = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressConsumeSum == null) {
        break missingId;
      }

      id = R.id.tvProgressMemoryPoints;
      TextView tvProgressMemoryPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMemoryPoints == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a missing child is reported before a
      // wrong root type would be.
      return new MineDialogLevelProgressBinding((ConstraintLayout) rootView, btnBuyTwo, btnKnow,
          btnToBuyOne, clConsumeSum, clMemoryPoints, pbConsumeSum, pbMemoryPoints, tvConsumeSum,
          tvMemoryPoints, tvProgressConsumeSum, tvProgressMemoryPoints, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
