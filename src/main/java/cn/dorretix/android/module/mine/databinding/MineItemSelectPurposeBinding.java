/*
 * Binds the purpose choice item: a LinearLayout root with a CheckBox, an ImageView label and a
 * TextView. Both inflate overloads inflate the layout and pass it to bind. bind finds the children
 * by id and builds the binding only if all three exist; otherwise it throws with the name of the
 * missing id.
 */
package cn.dorretix.android.module.mine.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

public final class MineItemSelectPurposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbUsage;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvUsage;

  private MineItemSelectPurposeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbUsage,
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
  public static MineItemSelectPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSelectPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached gives the root parent's layout params; parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_select_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSelectPurposeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      id = R.id.cbUsage;
      CheckBox cbUsage = ViewBindings.findChildViewById(rootView, id);
      if (cbUsage == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other type fails
      // here with ClassCastException, even after all children were found.
      return new MineItemSelectPurposeBinding((LinearLayout) rootView, cbUsage, ivLabel, tvUsage);
    }
    // getResourceName gives the package:type/entry form, so a missing tvUsage is reported by its
    // full id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
