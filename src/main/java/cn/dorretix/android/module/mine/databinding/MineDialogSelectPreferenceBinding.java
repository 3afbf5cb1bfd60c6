/*
 * Ties R.layout.mine_dialog_select_preference to typed fields: inflate builds the view tree and
 * passes its root to bind, which throws unless every view is found, so a binding that exists has
 * every field set.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.dorretix.android.module.mine.R;

/**
 * Holds the views of R.layout.mine_dialog_select_preference; bind() looks each one up once.
 */
public final class MineDialogSelectPreferenceBinding implements ViewBinding {
  /**
   * Always the ConstraintLayout passed to bind; a layout with any other root type makes the cast
   * in bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RecyclerView rvPreferences;

  private MineDialogSelectPreferenceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit, @NonNull ImageButton ibClose, @NonNull RecyclerView rvPreferences) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ibClose = ibClose;
    this.rvPreferences = rvPreferences;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogSelectPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one, so its layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogSelectPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done by
    // hand, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mine_dialog_select_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogSelectPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the first missing view; with
    // ibClose absent the message would end in a name of the form package:id/ibClose.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rvPreferences;
      RecyclerView rvPreferences = ViewBindings.findChildViewById(rootView, id);
      if (rvPreferences == null) {
        break missingId;
      }

      return new MineDialogSelectPreferenceBinding((ConstraintLayout) rootView, btnSubmit, ibClose, rvPreferences);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
