/*
 * Binds the eight children of the risk_dialog_risk_management layout to public fields under a
 * ConstraintLayout root: two TextView buttons, two divider views, a ScrollView and three
 * TextViews. inflate builds the tree and passes its root to bind, which checks each ID in turn.
 * The holder is built only once all eight are found, so no field is ever null; the first missing
 * ID is reported in a NullPointerException.
 */
package cn.dorretix.android.service.riskmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.riskmanagement.R;

public final class RiskDialogRiskManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAskService;

  @NonNull
  public final TextView btnOk;

  /**
   * Declared as plain View, so a view of any class carrying this ID satisfies the lookup in bind;
   * the same holds for divider.
   */
  @NonNull
  public final View centerDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetailDesc;

  @NonNull
  public final TextView tvTitle;

  private RiskDialogRiskManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAskService, @NonNull TextView btnOk, @NonNull View centerDivider,
      @NonNull View divider, @NonNull ScrollView scrollView, @NonNull TextView tvContent,
      @NonNull TextView tvDetailDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAskService = btnAskService;
    this.btnOk = btnOk;
    this.centerDivider = centerDivider;
    this.divider = divider;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvDetailDesc = tvDetailDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskDialogRiskManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskDialogRiskManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. When attachToParent is true, the root is added
    // afterwards by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.risk_dialog_risk_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskDialogRiskManagementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnAskService;
      TextView btnAskService = ViewBindings.findChildViewById(rootView, id);
      if (btnAskService == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.centerDivider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This layout ID is written tv_detail_desc, in snake_case, while the field and the other IDs
      // are camelCase. The lookup depends on this exact resource name.
      id = R.id.tv_detail_desc;
      TextView tvDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RiskDialogRiskManagementBinding((ConstraintLayout) rootView, btnAskService, btnOk,
          centerDivider, divider, scrollView, tvContent, tvDetailDesc, tvTitle);
    }
    // id holds the ID of the lookup that broke out. If every view up to scrollView is found but
    // tvContent is not, the message names the tvContent resource and the views already found are
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
