/*
 * Binds the mine_dialog_member_progress layout. inflate creates the ConstraintLayout tree, and
 * bind walks eleven ids in a fixed order, from btnConsume to tvTitle, storing each found view in a
 * public final field. The first id that finds nothing stops the walk and raises
 * NullPointerException naming that id, so callers never see a partly filled binding.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

public final class MineDialogMemberProgressBinding implements ViewBinding {
  /**
   * The layout root, given back by getRoot; the field and its getter keep the ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other ten view fields, set once by the constructor and non-null once bind returns.
   */
  @NonNull
  public final Button btnConsume;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final Button btnMemoryPoint;

  @NonNull
  public final LinearLayout llConsumeSum;

  @NonNull
  public final LinearLayout llMemoryPoints;

  @NonNull
  public final TextView tvConsumeSum;

  @NonNull
  public final TextView tvConsumeSumTip;

  @NonNull
  public final TextView tvMemoryPointsSum;

  @NonNull
  public final TextView tvMemoryPointsTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; bind is the sole caller, and it passes views already checked for null.
   */
  private MineDialogMemberProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConsume, @NonNull Button btnKnow, @NonNull Button btnMemoryPoint,
      @NonNull LinearLayout llConsumeSum, @NonNull LinearLayout llMemoryPoints,
      @NonNull TextView tvConsumeSum, @NonNull TextView tvConsumeSumTip,
      @NonNull TextView tvMemoryPointsSum, @NonNull TextView tvMemoryPointsTip,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConsume = btnConsume;
    this.btnKnow = btnKnow;
    this.btnMemoryPoint = btnMemoryPoint;
    this.llConsumeSum = llConsumeSum;
    this.llMemoryPoints = llMemoryPoints;
    this.tvConsumeSum = tvConsumeSum;
    this.tvConsumeSumTip = tvConsumeSumTip;
    this.tvMemoryPointsSum = tvMemoryPointsSum;
    this.tvMemoryPointsTip = tvMemoryPointsTip;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogMemberProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching; LayoutInflater then ignores the XML layout_
    // attributes on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogMemberProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, which makes inflate return the layout root that bind
    // expects; with a parent, the root still gets layout params built from it.
    View root = inflater.inflate(R.layout.mine_dialog_member_progress, parent, false);
    // Requires a non-null parent when true; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogMemberProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnConsume;
      // findViewById is generic, so the cast happens at this assignment: a view with this id that
      // is not a Button throws ClassCastException. It also matches rootView itself if the root
      // carries the id.
      Button btnConsume = rootView.findViewById(id);
      if (btnConsume == null) {
        break missingId;
      }

      id = R.id.btnKnow;
      Button btnKnow = rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.btnMemoryPoint;
      Button btnMemoryPoint = rootView.findViewById(id);
      if (btnMemoryPoint == null) {
        break missingId;
      }

      id = R.id.llConsumeSum;
      LinearLayout llConsumeSum = rootView.findViewById(id);
      if (llConsumeSum == null) {
        break missingId;
      }

      id = R.id.llMemoryPoints;
      LinearLayout llMemoryPoints = rootView.findViewById(id);
      if (llMemoryPoints == null) {
        break missingId;
      }

      id = R.id.tvConsumeSum;
      TextView tvConsumeSum = rootView.findViewById(id);
      if (tvConsumeSum == null) {
        break missingId;
      }

      id = R.id.tvConsumeSumTip;
      TextView tvConsumeSumTip = rootView.findViewById(id);
      if (tvConsumeSumTip == null) {
        break missingId;
      }

      id = R.id.tvMemoryPointsSum;
      TextView tvMemoryPointsSum = rootView.findViewById(id);
      if (tvMemoryPointsSum == null) {
        break missingId;
      }

      id = R.id.tvMemoryPointsTip;
      TextView tvMemoryPointsTip = rootView.findViewById(id);
      if (tvMemoryPointsTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven lookups have passed when this line runs; the root must also be a
      // ConstraintLayout or the cast throws.
      return new MineDialogMemberProgressBinding((ConstraintLayout) rootView, btnConsume, btnKnow,
          btnMemoryPoint, llConsumeSum, llMemoryPoints, tvConsumeSum, tvConsumeSumTip,
          tvMemoryPointsSum, tvMemoryPointsTip, tvTip, tvTitle);
    }
    // If btnConsume through llMemoryPoints are found and tvConsumeSum is missing, id holds
    // R.id.tvConsumeSum and the thrown message ends in its package:id/tvConsumeSum name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
