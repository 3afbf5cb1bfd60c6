/*
 * Binds the mine_item_memory_act layout to typed fields: a button, a divider and two text views
 * under a ConstraintLayout root. Both inflate overloads build the view tree and pass its root to
 * bind, which looks up each child by ID and throws on the first one missing. The private
 * constructor is reached only from bind after those checks, so every field of a returned instance
 * is non-null.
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

public final class MineItemMemoryActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnToDo;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvPoints;

  private MineItemMemoryActBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnToDo,
      @NonNull View divider, @NonNull TextView tvActName, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.btnToDo = btnToDo;
    this.divider = divider;
    this.tvActName = tvActName;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMemoryActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMemoryActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is left
    // to the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_memory_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMemoryActBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed; if btnToDo
    // and divider resolve but tvActName does not, the message names tvActName.
    missingId: {
      id = R.id.btnToDo;
      Button btnToDo = rootView.findViewById(id);
      if (btnToDo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvActName;
      TextView tvActName = rootView.findViewById(id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      return new MineItemMemoryActBinding((ConstraintLayout) rootView, btnToDo, divider, tvActName,
          tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
