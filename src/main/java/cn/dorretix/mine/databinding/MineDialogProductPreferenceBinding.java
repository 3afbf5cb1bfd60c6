/*
 * Holds typed references to the views of the mine_dialog_product_preference layout: a Button, a
 * CardView, an ImageButton, a RecyclerView and a TextView under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up the five child IDs in a fixed order and builds an
 * instance only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing ID. getRoot hands back the root so callers can place it in a window or parent.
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

public final class MineDialogProductPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvSubmit;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RecyclerView rvPreferences;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found.
   */
  private MineDialogProductPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull CardView cvSubmit, @NonNull ImageButton ibClose,
      @NonNull RecyclerView rvPreferences, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvSubmit = cvSubmit;
    this.ibClose = ibClose;
    this.rvPreferences = rvPreferences;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogProductPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout params, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogProductPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Here parent only supplies layout params, and the
    // manual addView below does any attaching.
    View root = inflater.inflate(R.layout.mine_dialog_product_preference, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogProductPreferenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. When a lookup returns null and the block is left, id still
    // holds the failing ID. For example, if btnSubmit and cvSubmit are found but ibClose is not,
    // the error names ibClose.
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

      id = R.id.rvPreferences;
      RecyclerView rvPreferences = rootView.findViewById(id);
      if (rvPreferences == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new MineDialogProductPreferenceBinding((ConstraintLayout) rootView, btnSubmit,
          cvSubmit, ibClose, rvPreferences, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
