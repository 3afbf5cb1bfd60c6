/*
 * Wraps the mine_view_sms_code layout: a VerifyCodeEditText and six TextViews, tv0 through tv5,
 * all under a RelativeLayout root. The inflate overloads build the layout and pass its root to
 * bind. bind resolves the seven children by id in order and throws a NullPointerException naming
 * the first one not found. A binding therefore exists only when every child is present, and its
 * fields give callers direct handles to them.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;
import cn.dorretix.android.module.mine.widget.VerifyCodeEditText;

public final class MineViewSmsCodeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return that type; bind casts the passed root to match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerifyCodeEditText editTextView;

  /**
   * The six TextViews are stored as separate fields in index order, matching the ids tv_0 to tv_5.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  private MineViewSmsCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyCodeEditText editTextView, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.editTextView = editTextView;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached and without container-derived
   * layout params.
   */
  @NonNull
  public static MineViewSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent only supplies layout params during inflation. Attaching happens separately
   * through addView, so passing attachToParent as true with a null parent throws.
   */
  @NonNull
  public static MineViewSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_view_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks edit_text_view first, then tv_0 through tv_5. If tv_0 and tv_4 were both missing, the
   * lookups stop at tv_0, so only that id is reported.
   */
  @NonNull
  public static MineViewSmsCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so at any break its value is the id that just failed.
      id = R.id.edit_text_view;
      VerifyCodeEditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException when bind is given a root of another
      // type, even if all seven children were found.
      return new MineViewSmsCodeBinding((RelativeLayout) rootView, editTextView, tv0, tv1, tv2, tv3,
          tv4, tv5);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
