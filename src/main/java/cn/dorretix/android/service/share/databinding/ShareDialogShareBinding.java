/*
 * Binds the eight children of the share_dialog_share layout to fields under a ConstraintLayout
 * root: five ImageViews, a Space and two TextViews. inflate builds the tree from that layout and
 * hands the root to bind, which finds each child in a fixed order. The holder is built through its
 * private constructor only when all eight are present; otherwise bind throws, naming the first ID
 * it could not find.
 */
package cn.dorretix.android.service.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.share.R;

public final class ShareDialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareQQ;

  @NonNull
  public final ImageView ivShareQZone;

  @NonNull
  public final ImageView ivShareTimeLine;

  @NonNull
  public final ImageView ivShareWeBo;

  @NonNull
  public final ImageView ivShareWeChat;

  /**
   * A Space draws nothing, yet it is still required: bind throws if the layout lacks it.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShareTitle;

  private ShareDialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShareQQ,
      @NonNull ImageView ivShareQZone, @NonNull ImageView ivShareTimeLine,
      @NonNull ImageView ivShareWeBo, @NonNull ImageView ivShareWeChat, @NonNull Space space,
      @NonNull TextView tvCancel, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivShareQQ = ivShareQQ;
    this.ivShareQZone = ivShareQZone;
    this.ivShareTimeLine = ivShareTimeLine;
    this.ivShareWeBo = ivShareWeBo;
    this.ivShareWeChat = ivShareWeChat;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps attaching in this method's hands. With attachToParent
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.share_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivShareQQ;
      ImageView ivShareQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQQ == null) {
        break missingId;
      }

      id = R.id.ivShareQZone;
      ImageView ivShareQZone = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQZone == null) {
        break missingId;
      }

      id = R.id.ivShareTimeLine;
      ImageView ivShareTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTimeLine == null) {
        break missingId;
      }

      id = R.id.ivShareWeBo;
      ImageView ivShareWeBo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWeBo == null) {
        break missingId;
      }

      id = R.id.ivShareWeChat;
      ImageView ivShareWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWeChat == null) {
        break missingId;
      }

      // Each lookup overwrites id before testing the result, so at any break id names exactly the
      // child just missed. Here a missing space follows five ImageViews already found, and those
      // are dropped.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException instead of the missing-view error.
      return new ShareDialogShareBinding((ConstraintLayout) rootView, ivShareQQ, ivShareQZone,
          ivShareTimeLine, ivShareWeBo, ivShareWeChat, space, tvCancel, tvShareTitle);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
