/*
 * Collects the views of the mine_dialog_select_usage layout into typed final fields under a
 * ConstraintLayout root. Callers inflate a fresh copy or bind an existing tree; both paths go
 * through bind. bind verifies five IDs in order and fails fast on the first one absent. It matches
 * the product preference binding except that its list is looked up as rvUsages.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

public final class MineDialogSelectUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvSubmit;

  @NonNull
  public final ImageButton ibClose;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; it only exposes it.
   */
  @NonNull
  public final RecyclerView rvUsages;

  @NonNull
  public final TextView tvTitle;

  private MineDialogSelectUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull CardView cvSubmit, @NonNull ImageButton ibClose,
      @NonNull RecyclerView rvUsages, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvSubmit = cvSubmit;
    this.ibClose = ibClose;
    this.rvUsages = rvUsages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogSelectUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogSelectUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is done by hand below, so that attachment and
    // binding follow the same path in both overloads.
    View root = inflater.inflate(R.layout.mine_dialog_select_usage, parent, false);
    // A true flag needs a non-null parent; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogSelectUsageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID before searching. A null result breaks out with id naming that
    // view: missing rvUsages while the earlier three exist reports rvUsages.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvSubmit;
      CardView cvSubmit = rootView.findViewById(id);
      if (cvSubmit == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rvUsages;
      RecyclerView rvUsages = rootView.findViewById(id);
      if (rvUsages == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all five views were found. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new MineDialogSelectUsageBinding((ConstraintLayout) rootView, btnSubmit, cvSubmit,
          ibClose, rvUsages, tvTitle);
    }
    // Resolves the recorded ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
