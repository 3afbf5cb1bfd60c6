/*
 * Binds the nps_item_staff_new layout, a LinearLayout root that holds four score check boxes and a
 * staff name text view, to typed fields. inflate builds the view tree and passes its root to bind.
 * bind looks up all five children by id and throws on the first one that is missing, so an
 * instance exists only when every field is set.
 */
package cn.dorretix.android.service.nps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.nps.R;

public final class NpsItemStaffNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbScoreA;

  @NonNull
  public final CheckBox cbScoreB;

  @NonNull
  public final CheckBox cbScoreC;

  @NonNull
  public final CheckBox cbScoreD;

  @NonNull
  public final TextView tvStaffName;

  private NpsItemStaffNewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbScoreA,
      @NonNull CheckBox cbScoreB, @NonNull CheckBox cbScoreC, @NonNull CheckBox cbScoreD,
      @NonNull TextView tvStaffName) {
    this.rootView = rootView;
    this.cbScoreA = cbScoreA;
    this.cbScoreB = cbScoreB;
    this.cbScoreC = cbScoreC;
    this.cbScoreD = cbScoreD;
    this.tvStaffName = tvStaffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsItemStaffNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsItemStaffNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned; parent, when given, only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.nps_item_staff_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsItemStaffNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first absent view. For
    // example, if cbScoreC is missing, cbScoreD and tvStaffName are never searched and the message
    // names cbScoreC.
    missingId: {
      id = R.id.cbScoreA;
      CheckBox cbScoreA = ViewBindings.findChildViewById(rootView, id);
      if (cbScoreA == null) {
        break missingId;
      }

      id = R.id.cbScoreB;
      CheckBox cbScoreB = ViewBindings.findChildViewById(rootView, id);
      if (cbScoreB == null) {
        break missingId;
      }

      id = R.id.cbScoreC;
      CheckBox cbScoreC = ViewBindings.findChildViewById(rootView, id);
      if (cbScoreC == null) {
        break missingId;
      }

      id = R.id.cbScoreD;
      CheckBox cbScoreD = ViewBindings.findChildViewById(rootView, id);
      if (cbScoreD == null) {
        break missingId;
      }

      id = R.id.tvStaffName;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout for this cast to succeed.
      return new NpsItemStaffNewBinding((LinearLayout) rootView, cbScoreA, cbScoreB, cbScoreC,
          cbScoreD, tvStaffName);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
