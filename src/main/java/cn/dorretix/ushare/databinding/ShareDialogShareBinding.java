/*
 * Binds the share_dialog_share layout: a close button, a title, the llItems container and the five
 * TextView share items itemFriendCircle, itemQQ, itemQzone, itemWeibo and itemWx. Both inflate
 * overloads go through bind, which looks up all eight views in a fixed order and builds the
 * binding only after every lookup has succeeded, so no field of a returned instance is null.
 */
package cn.dorretix.ushare.databinding;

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

import cn.dorretix.ushare.R;

public final class ShareDialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView itemFriendCircle;

  @NonNull
  public final TextView itemQQ;

  @NonNull
  public final TextView itemQzone;

  @NonNull
  public final TextView itemWeibo;

  @NonNull
  public final TextView itemWx;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which makes sure every argument
   * was found.
   */
  private ShareDialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull TextView itemFriendCircle, @NonNull TextView itemQQ, @NonNull TextView itemQzone,
      @NonNull TextView itemWeibo, @NonNull TextView itemWx, @NonNull LinearLayout llItems,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.itemFriendCircle = itemFriendCircle;
    this.itemQQ = itemQQ;
    this.itemQzone = itemQzone;
    this.itemWeibo = itemWeibo;
    this.itemWx = itemWx;
    this.llItems = llItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps bind working on the
    // inflated root itself; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.share_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before the null test, so a break leaves id set to the failing
    // view; for example, if itemQzone is absent, the message reports itemQzone's name even though
    // btnClose, itemFriendCircle and itemQQ were found.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.itemFriendCircle;
      TextView itemFriendCircle = rootView.findViewById(id);
      if (itemFriendCircle == null) {
        break missingId;
      }

      id = R.id.itemQQ;
      TextView itemQQ = rootView.findViewById(id);
      if (itemQQ == null) {
        break missingId;
      }

      id = R.id.itemQzone;
      TextView itemQzone = rootView.findViewById(id);
      if (itemQzone == null) {
        break missingId;
      }

      id = R.id.itemWeibo;
      TextView itemWeibo = rootView.findViewById(id);
      if (itemWeibo == null) {
        break missingId;
      }

      id = R.id.itemWx;
      TextView itemWx = rootView.findViewById(id);
      if (itemWx == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = rootView.findViewById(id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // only after all eight lookups have succeeded.
      return new ShareDialogShareBinding((ConstraintLayout) rootView, btnClose, itemFriendCircle,
          itemQQ, itemQzone, itemWeibo, itemWx, llItems, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up here as a NullPointerException carrying the resource name, not as a
    // null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
