/*
 * Binds a view tree from mine_activity_reset_pwd, with a LinearLayout root, to a Button
 * (btnConfirm) and three EditTexts (etOldPwd, etNewPwd, etConfirmNewPwd). inflate creates the tree
 * and hands it to bind. bind requires all four ids and throws a NullPointerException naming the
 * first one it cannot find.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

/**
 * A view binding for {@link android.widget.LinearLayout}.
 * <p>
 * Generated Binding.
 */
public final class MineActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etConfirmNewPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  private MineActivityResetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etConfirmNewPwd, @NonNull EditText etNewPwd, @NonNull EditText etOldPwd) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etConfirmNewPwd = etConfirmNewPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_reset_pwd, parent, false);
    // When attachToParent is true, the parent must be non-null here, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityResetPwdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw with id still set to the id of that view.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etConfirmNewPwd;
      EditText etConfirmNewPwd = rootView.findViewById(id);
      if (etConfirmNewPwd == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etOldPwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      // The cast needs the root of the tree to be a LinearLayout, or it throws a
      // ClassCastException.
      return new MineActivityResetPwdBinding((LinearLayout) rootView, btnConfirm, etConfirmNewPwd,
          etNewPwd, etOldPwd);
    }
    // Example: if only etNewPwd is absent, btnConfirm and etConfirmNewPwd pass, the break fires
    // with id set to R.id.etNewPwd, and etOldPwd is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
