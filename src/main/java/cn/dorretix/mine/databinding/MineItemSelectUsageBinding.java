/*
 * Binds the mine_item_select_usage layout to typed fields: a check box, an image view and a text
 * view under a LinearLayout root. inflate produces the tree, and bind resolves each child by ID.
 * It either returns a fully populated binding or throws a NullPointerException naming the first
 * missing ID.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

public final class MineItemSelectUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbUsage;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvUsage;

  private MineItemSelectUsageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbUsage,
      @NonNull ImageView ivLabel, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.cbUsage = cbUsage;
    this.ivLabel = ivLabel;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSelectUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the caller must place
    // getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSelectUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_select_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSelectUsageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With all three IDs present the block ends at the return; a break from any check falls
    // through to the exception. For example, a layout without ivLabel fails with ivLabel's
    // resource name after cbUsage was already found.
    missingId: {
      id = R.id.cbUsage;
      CheckBox cbUsage = rootView.findViewById(id);
      if (cbUsage == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      TextView tvUsage = rootView.findViewById(id);
      if (tvUsage == null) {
        break missingId;
      }

      return new MineItemSelectUsageBinding((LinearLayout) rootView, cbUsage, ivLabel, tvUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
