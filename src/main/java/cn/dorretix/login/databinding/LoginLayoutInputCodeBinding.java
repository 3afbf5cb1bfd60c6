/*
 * Binds the login_layout_input_code layout: a LinearLayout root holding six PasteEditText views
 * exposed as et1 through et6. The inflate overloads inflate the layout detached from any parent
 * and pass its root to bind. bind resolves the six ids in order, et1 first. If all six are found
 * it builds the instance; otherwise it throws an error naming the first missing one. The fields
 * are final and set only in the private constructor, so the six references never change after
 * binding.
 */
package cn.dorretix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.login.R;
import cn.dorretix.android.module.login.widget.PasteEditText;

public final class LoginLayoutInputCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of six fields filled in the same way; each is non-null once the binding exists.
   */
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

  @NonNull
  public final PasteEditText et6;

  /**
   * Takes the root and the six fields in et1 to et6 order, matching the order bind resolves them.
   */
  private LoginLayoutInputCodeBinding(@NonNull LinearLayout rootView, @NonNull PasteEditText et1,
      @NonNull PasteEditText et2, @NonNull PasteEditText et3, @NonNull PasteEditText et4,
      @NonNull PasteEditText et5, @NonNull PasteEditText et6) {
    this.rootView = rootView;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add getRoot() to a container itself if it is to
    // be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_layout_input_code, parent, false);
    // A true flag with a null parent fails here before bind runs, so attaching requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutInputCodeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each lookup stores its id first, so a break always leaves the id of the view that was not
    // found.
    missingId: {
      id = R.id.et1;
      PasteEditText et1 = rootView.findViewById(id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      PasteEditText et2 = rootView.findViewById(id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      PasteEditText et3 = rootView.findViewById(id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      PasteEditText et4 = rootView.findViewById(id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      PasteEditText et5 = rootView.findViewById(id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et6;
      PasteEditText et6 = rootView.findViewById(id);
      if (et6 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type raises
      // ClassCastException.
      return new LoginLayoutInputCodeBinding((LinearLayout) rootView, et1, et2, et3, et4, et5, et6);
    }
    // Only the first failed id is reported. For example, if et3 and et5 are both absent, lookups
    // stop at et3 and the message names et3 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
