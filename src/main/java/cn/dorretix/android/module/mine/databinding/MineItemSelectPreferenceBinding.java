/*
 * Gives typed access to the preference choice item: a ConstraintLayout root holding a CheckBox, a
 * SizeFitDraweeView image and a TextView. The inflate overloads inflate the layout and route it
 * through bind, which can also be called directly on a view that is already inflated. bind
 * resolves the three children by id in the order checkbox, image, text, and it fails on the first
 * one that is absent.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.mine.R;

public final class MineItemSelectPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPreference;

  @NonNull
  public final SizeFitDraweeView ivPreference;

  @NonNull
  public final TextView tvPreference;

  private MineItemSelectPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPreference, @NonNull SizeFitDraweeView ivPreference,
      @NonNull TextView tvPreference) {
    this.rootView = rootView;
    this.cbPreference = cbPreference;
    this.ivPreference = ivPreference;
    this.tvPreference = tvPreference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSelectPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSelectPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching separately means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_select_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSelectPreferenceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // Each lookup stores its id before searching, so if the search returns null the break leaves
    // id pointing at that view. For example, with cbPreference present and ivPreference absent,
    // the message names ivPreference.
    missingId: {
      id = R.id.cbPreference;
      CheckBox cbPreference = ViewBindings.findChildViewById(rootView, id);
      if (cbPreference == null) {
        break missingId;
      }

      id = R.id.ivPreference;
      SizeFitDraweeView ivPreference = ViewBindings.findChildViewById(rootView, id);
      if (ivPreference == null) {
        break missingId;
      }

      id = R.id.tvPreference;
      TextView tvPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvPreference == null) {
        break missingId;
      }

      return new MineItemSelectPreferenceBinding((ConstraintLayout) rootView, cbPreference,
          ivPreference, tvPreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
