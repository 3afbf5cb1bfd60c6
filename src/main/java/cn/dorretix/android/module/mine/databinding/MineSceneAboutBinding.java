/*
 * Binds the about-screen layout. inflate creates the views and passes the root to bind, which
 * finds the version-check, privacy-agreement and service-agreement buttons and the version text by
 * id, then wraps them together with the LinearLayout root. Any absent view stops binding with a
 * NullPointerException that names its resource.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

public final class MineSceneAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckVersion;

  @NonNull
  public final Button btnPrivacyAgreement;

  @NonNull
  public final Button btnServiceAgreement;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private; only bind calls it, after verifying that each view exists.
   */
  private MineSceneAboutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckVersion,
      @NonNull Button btnPrivacyAgreement, @NonNull Button btnServiceAgreement,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCheckVersion = btnCheckVersion;
    this.btnPrivacyAgreement = btnPrivacyAgreement;
    this.btnServiceAgreement = btnServiceAgreement;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Every inflate goes through bind, so a layout lacking any of the four views fails as soon as
    // it is inflated, not at first field use.
    View root = inflater.inflate(R.layout.mine_scene_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of the checks decides which id the error reports: with btnCheckVersion and
      // tvVersion both missing, id still holds btnCheckVersion when the break fires.
      id = R.id.btnCheckVersion;
      Button btnCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckVersion == null) {
        break missingId;
      }

      id = R.id.btnPrivacyAgreement;
      Button btnPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.btnServiceAgreement;
      Button btnServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new MineSceneAboutBinding((LinearLayout) rootView, btnCheckVersion, btnPrivacyAgreement,
          btnServiceAgreement, tvVersion);
    }
    // Converts the stored id into its resource name so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
