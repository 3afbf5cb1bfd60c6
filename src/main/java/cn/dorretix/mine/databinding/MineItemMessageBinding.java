/*
 * Binds the mine_item_message layout to typed fields: a navigation button, a divider and three
 * text views under a ConstraintLayout root. Creation runs inflate, then bind, then the private
 * constructor. Because bind checks each child before the constructor sees it, a returned instance
 * holds no null view. The single-argument inflate is the detached case of the three-argument one.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

public final class MineItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNav;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private MineItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNav,
      @NonNull View divider, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNav = btnNav;
    this.divider = divider;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_message, parent, false);
    if (attachToParent) {
      // The root is added here, after inflating with attach set to false, so that the method can
      // return a binding built on the layout's own root rather than the parent that an attaching
      // inflate returns.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order btnNav, divider, tvContent, tvTime, tvTitle; a break skips the
    // remaining lookups and the return, and drops to the exception below.
    missingId: {
      id = R.id.btnNav;
      Button btnNav = rootView.findViewById(id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MineItemMessageBinding((ConstraintLayout) rootView, btnNav, divider, tvContent,
          tvTime, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
