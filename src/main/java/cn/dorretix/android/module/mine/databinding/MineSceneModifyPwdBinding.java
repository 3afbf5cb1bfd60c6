/*
 * Binds the mine_scene_modify_pwd layout to typed fields: three EditTexts, three ImageButtons, a
 * Button, a TextView, three divider Views and a nested BaseToolbarWhiteBinding. The inflate
 * overloads create the layout and pass its root to bind. bind finds each of the twelve views by id
 * in a fixed order and wraps the toolbar view in its own binding. If a lookup fails, bind throws
 * and names the first id it could not find. The private constructor runs only after every lookup
 * succeeds, so every public field is non-null.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.mine.R;

public final class MineSceneModifyPwdBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout. A layout whose root is of another
   * class fails with ClassCastException when bind constructs the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final ImageButton ibCheckNewPwd;

  @NonNull
  public final ImageButton ibCheckPwd;

  @NonNull
  public final ImageButton ibCheckPwdConfirm;

  /**
   * This is a nested binding made by BaseToolbarWhiteBinding.bind from the view found under
   * R.id.toolbar, not the raw toolbar View.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvModifyPwd;

  /**
   * The constructor is private so that instances come only from bind. The three EditTexts, three
   * ImageButtons and three divider Views each share a type, so swapped arguments would compile and
   * mismatch fields silently.
   */
  private MineSceneModifyPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull EditText etNewPwd, @NonNull EditText etOldPwd, @NonNull EditText etPwdConfirm,
      @NonNull ImageButton ibCheckNewPwd, @NonNull ImageButton ibCheckPwd,
      @NonNull ImageButton ibCheckPwdConfirm, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvModifyPwd) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ibCheckNewPwd = ibCheckNewPwd;
    this.ibCheckPwd = ibCheckPwd;
    this.ibCheckPwdConfirm = ibCheckPwdConfirm;
    this.toolbar = toolbar;
    this.tvModifyPwd = tvModifyPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container. The caller adds
    // it to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so that inflate returns the layout's root rather than parent, while parent
    // still supplies the type of LayoutParams built for that root.
    View root = inflater.inflate(R.layout.mine_scene_modify_pwd, parent, false);
    // parent must be non-null here, because addView is called on it directly. The root is attached
    // before bind runs, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneModifyPwdBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw below, with id naming the lookup that failed;
    // lookups stop at the first absent view.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      // The result is cast to EditText on assignment, so a view of another class under this id
      // throws ClassCastException rather than counting as missing.
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etOldPwd;
      EditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.etPwdConfirm;
      EditText etPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.ibCheckNewPwd;
      ImageButton ibCheckNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (ibCheckNewPwd == null) {
        break missingId;
      }

      id = R.id.ibCheckPwd;
      ImageButton ibCheckPwd = ViewBindings.findChildViewById(rootView, id);
      if (ibCheckPwd == null) {
        break missingId;
      }

      id = R.id.ibCheckPwdConfirm;
      ImageButton ibCheckPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ibCheckPwdConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the wrapper is passed to the constructor; the raw toolbar View is not kept.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvModifyPwd;
      TextView tvModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPwd == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed. Argument order must follow the
      // constructor's parameter order.
      return new MineSceneModifyPwdBinding((ConstraintLayout) rootView, btnConfirm, divider1,
          divider2, divider3, etNewPwd, etOldPwd, etPwdConfirm, ibCheckNewPwd, ibCheckPwd,
          ibCheckPwdConfirm, binding_toolbar, tvModifyPwd);
    }
    // getResourceName gives the package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
