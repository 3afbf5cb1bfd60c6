/*
 * Binds the mine_item_product_preference layout to typed fields: a check box, a Fresco
 * SimpleDraweeView image and a text view under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind, which finds each child by ID and constructs the binding once all three
 * are present. The binding keeps no state beyond these view references.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MineItemProductPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPreference;

  @NonNull
  public final SimpleDraweeView ivPreference;

  @NonNull
  public final TextView tvPreference;

  private MineItemProductPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPreference, @NonNull SimpleDraweeView ivPreference,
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
  public static MineItemProductPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemProductPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the root is added to parent
    // next, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.mine_item_product_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemProductPreferenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cbPreference;
      CheckBox cbPreference = rootView.findViewById(id);
      if (cbPreference == null) {
        break missingId;
      }

      id = R.id.ivPreference;
      // Assigning the lookup to SimpleDraweeView casts the found view; if the ID belongs to
      // another view class, this line throws ClassCastException instead of breaking to the
      // missing-ID path.
      SimpleDraweeView ivPreference = rootView.findViewById(id);
      if (ivPreference == null) {
        break missingId;
      }

      id = R.id.tvPreference;
      TextView tvPreference = rootView.findViewById(id);
      if (tvPreference == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top element to be one; bind on
      // any other view fails here even when all children exist.
      return new MineItemProductPreferenceBinding((ConstraintLayout) rootView, cbPreference,
          ivPreference, tvPreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
