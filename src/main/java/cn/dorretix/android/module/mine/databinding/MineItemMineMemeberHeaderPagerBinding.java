/*
 * Holds typed references to the member header pager item: a ConstraintLayout root with a
 * level-explanation button and three text views. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only once all four are found. Every field is final and set once in the private constructor.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

public final class MineItemMineMemeberHeaderPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibLevelExplanation;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvMemberReviewDate;

  @NonNull
  public final TextView tvTipNextLevel;

  private MineItemMineMemeberHeaderPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibLevelExplanation, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvMemberReviewDate, @NonNull TextView tvTipNextLevel) {
    this.rootView = rootView;
    this.ibLevelExplanation = ibLevelExplanation;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMemberReviewDate = tvMemberReviewDate;
    this.tvTipNextLevel = tvTipNextLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMineMemeberHeaderPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMineMemeberHeaderPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached gives the root layout params from parent; the root
    // is added to parent only when asked, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.mine_item_mine_memeber_header_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMineMemeberHeaderPagerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // The labelled block lets a failed lookup skip the constructor and fall through to the error
    // path, with id still naming the view that was not found.
    missingId: {
      id = R.id.ibLevelExplanation;
      ImageButton ibLevelExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ibLevelExplanation == null) {
        break missingId;
      }

      id = R.id.tvMemberLevel;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tvMemberReviewDate;
      TextView tvMemberReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberReviewDate == null) {
        break missingId;
      }

      id = R.id.tvTipNextLevel;
      TextView tvTipNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNextLevel == null) {
        break missingId;
      }

      return new MineItemMineMemeberHeaderPagerBinding((ConstraintLayout) rootView,
          ibLevelExplanation, tvMemberLevel, tvMemberReviewDate, tvTipNextLevel);
    }
    // Turns the integer id into its resource name so the message names the view; for example, a
    // missing tvMemberLevel gives text ending in :id/tvMemberLevel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
