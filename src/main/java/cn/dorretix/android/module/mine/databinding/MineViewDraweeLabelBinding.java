/*
 * Binds a SizeFitDraweeView icon and a TextView label from the mine_view_drawee_label layout.
 * inflate places the layout's views directly into the given parent and then binds the parent
 * itself. The parent therefore becomes the binding's root and must contain both children after
 * inflation.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.mine.R;

public final class MineViewDraweeLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SizeFitDraweeView ivIcon;

  @NonNull
  public final TextView tvLabel;

  private MineViewDraweeLabelBinding(@NonNull View rootView, @NonNull SizeFitDraweeView ivIcon,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit null check fails fast with the message "parent", since the parent is the view
   * that bind later receives as its root.
   */
  @NonNull
  public static MineViewDraweeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because parent is what gets bound.
    inflater.inflate(R.layout.mine_view_drawee_label, parent);
    return bind(parent);
  }

  /**
   * Here id is assigned only inside each failure branch, which still leaves it set on every path
   * that reaches the throw.
   */
  @NonNull
  public static MineViewDraweeLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      SizeFitDraweeView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }

      TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
      if (tvLabel == null) {
        id = R.id.tvLabel;
        break missingId;
      }

      // The root is stored as a plain View with no cast, so a parent of any type is accepted.
      return new MineViewDraweeLabelBinding(rootView, ivIcon, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
