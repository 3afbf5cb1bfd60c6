/*
 * Binds the code-input layout, a LinearLayout holding six PasteEditText fields named et0 through
 * et5, to typed fields. inflate builds the tree from the layout and passes its root to bind. bind
 * looks up the six fields in index order and creates the binding only when every one is present;
 * otherwise it throws an exception naming the first missing id.
 */
package cn.dorretix.android.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.login.R;
import cn.dorretix.android.module.login.widget.PasteEditText;

/**
 * Exposes each field as its own member, not as an array, so code that walks them in order must
 * list all six itself.
 */
public final class LoginViewInputCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasteEditText et0;

  @NonNull
  public final PasteEditText et1;

  @NonNull
  public final PasteEditText et2;

  @NonNull
  public final PasteEditText et3;

  @NonNull
  public final PasteEditText et4;

  @NonNull
  public final PasteEditText et5;

  private LoginViewInputCodeBinding(@NonNull LinearLayout rootView, @NonNull PasteEditText et0,
      @NonNull PasteEditText et1, @NonNull PasteEditText et2, @NonNull PasteEditText et3,
      @NonNull PasteEditText et4, @NonNull PasteEditText et5) {
    this.rootView = rootView;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation rather than by the inflater. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.login_view_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewInputCodeBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so after a break it names the missing view.
    // For example, if et0 to et2 exist but et3 does not, the message names et3, and et4 and et5
    // are never checked.
    int id;
    missingId: {
      id = R.id.et0;
      PasteEditText et0 = ViewBindings.findChildViewById(rootView, id);
      if (et0 == null) {
        break missingId;
      }

      id = R.id.et1;
      PasteEditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      PasteEditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      PasteEditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      PasteEditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      PasteEditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LoginViewInputCodeBinding((LinearLayout) rootView, et0, et1, et2, et3, et4, et5);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
