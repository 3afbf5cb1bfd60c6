/*
 * Holds typed references to the agreement dialog's views after inflating or binding its layout.
 * Both inflate overloads route through bind, which looks up every required child by id and throws
 * if any is absent, so a built instance always has all four views.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.community.R;

/**
 * Binds community_dialog_agreement: the community agreement sheet with agree and decline.
 */
public final class CommunityDialogAgreementBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts it to one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCheckAgreement;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnAgree;

  /**
   * Private: instances only come from bind.
   */
  private CommunityDialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCheckAgreement, @NonNull Button btnReject, @NonNull Button btnAgree) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCheckAgreement = tvCheckAgreement;
    this.btnReject = btnReject;
    this.btnAgree = btnAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still builds layout params from it;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.community_dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view breaks out with id still naming it; checks run in field order, so that
    // view is the one reported.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_check_agreement;
      TextView tvCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAgreement == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      return new CommunityDialogAgreementBinding((LinearLayout) rootView, ivClose, tvCheckAgreement, btnReject, btnAgree);
    }
    // getResourceName gives the full name, e.g. package:id/iv_close, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
