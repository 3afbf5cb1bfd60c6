/*
 * Binds the mine_item_member_milestone layout: a ConstraintLayout root with a button, a divider, a
 * Guideline, an arrow image, a Fresco SimpleDraweeView background and six TextViews. Callers get
 * an instance through inflate, which builds the tree, optionally attaches it and then calls bind,
 * or by calling bind on an existing tree. bind resolves all eleven children by ID in declaration
 * order and throws on the first one absent, so every instance holds all of its views.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MineItemMemberMilestoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A Guideline is a View subclass, so findViewById finds it like any other child even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline glName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final TextView tvExpandState;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSubDesc;

  private MineItemMemberMilestoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull View divider, @NonNull Guideline glName, @NonNull ImageView ivArrow,
      @NonNull SimpleDraweeView ivBg, @NonNull TextView tvExpandState, @NonNull TextView tvExplain,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvPoints,
      @NonNull TextView tvSubDesc) {
    this.rootView = rootView;
    this.btn = btn;
    this.divider = divider;
    this.glName = glName;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.tvExpandState = tvExpandState;
    this.tvExplain = tvExplain;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPoints = tvPoints;
    this.tvSubDesc = tvSubDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMemberMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller adds the root to a container and
    // supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMemberMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.mine_item_member_milestone, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMemberMilestoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so it names the view that was missing when the block breaks.
    // Example: if btn, divider and glName are found but ivArrow is not, id is R.id.ivArrow and the
    // seven remaining lookups never run.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.glName;
      Guideline glName = rootView.findViewById(id);
      if (glName == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBg;
      SimpleDraweeView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvExpandState;
      TextView tvExpandState = rootView.findViewById(id);
      if (tvExpandState == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvSubDesc;
      TextView tvSubDesc = rootView.findViewById(id);
      if (tvSubDesc == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MineItemMemberMilestoneBinding((ConstraintLayout) rootView, btn, divider, glName,
          ivArrow, ivBg, tvExpandState, tvExplain, tvName, tvNote, tvPoints, tvSubDesc);
    }
    // Looks up the name of the failing ID through the root's Resources so the message names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
