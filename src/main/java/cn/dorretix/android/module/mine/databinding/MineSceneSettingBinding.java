/*
 * Holds typed references to the views of the mine_scene_setting layout, so callers can reach them
 * without looking them up again. Either inflate overload produces the root view and hands it to
 * bind. bind looks up fifteen required children by id and builds an instance only when all of them
 * are found; otherwise it throws a NullPointerException naming the first missing id. The root must
 * be a LinearLayout, because bind casts it to that type. Every field is final, so each reference
 * is fixed at bind time.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

public final class MineSceneSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as LinearLayout because bind casts the passed root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a child found under the root by its layout id in bind. None can be
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final View driver1;

  @NonNull
  public final View driver3;

  @NonNull
  public final View driver4;

  @NonNull
  public final View driverMemberBenefitsDesc;

  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final FrameLayout flAccountSecurity;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flPrivacy;

  @NonNull
  public final FrameLayout flProfile;

  @NonNull
  public final FrameLayout flServiceUsageAgreement;

  @NonNull
  public final FrameLayout flStandardService;

  @NonNull
  public final FrameLayout flayoutBusinessQualifications;

  @NonNull
  public final FrameLayout flayoutMemberBenefitsDesc;

  @NonNull
  public final LinearLayout llLogout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private MineSceneSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAgreement, @NonNull View driver1, @NonNull View driver3,
      @NonNull View driver4, @NonNull View driverMemberBenefitsDesc,
      @NonNull FrameLayout flAbout, @NonNull FrameLayout flAccountSecurity,
      @NonNull FrameLayout flFeedback, @NonNull FrameLayout flPrivacy,
      @NonNull FrameLayout flProfile, @NonNull FrameLayout flServiceUsageAgreement,
      @NonNull FrameLayout flStandardService, @NonNull FrameLayout flayoutBusinessQualifications,
      @NonNull FrameLayout flayoutMemberBenefitsDesc, @NonNull LinearLayout llLogout) {
    this.rootView = rootView;
    this.clAgreement = clAgreement;
    this.driver1 = driver1;
    this.driver3 = driver3;
    this.driver4 = driver4;
    this.driverMemberBenefitsDesc = driverMemberBenefitsDesc;
    this.flAbout = flAbout;
    this.flAccountSecurity = flAccountSecurity;
    this.flFeedback = flFeedback;
    this.flPrivacy = flPrivacy;
    this.flProfile = flProfile;
    this.flServiceUsageAgreement = flServiceUsageAgreement;
    this.flStandardService = flStandardService;
    this.flayoutBusinessQualifications = flayoutBusinessQualifications;
    this.flayoutMemberBenefitsDesc = flayoutMemberBenefitsDesc;
    this.llLogout = llLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static MineSceneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, which lets the inflater build layout params from
   * parent. The root is then added by hand only when attachToParent is true, and in that case
   * parent must be non-null or the addView call throws.
   */
  @NonNull
  public static MineSceneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_scene_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order: clAgreement, the four driver views, the FrameLayouts,
   * then llLogout. For example, if driver3 is absent, id still holds R.id.driver3 at the break, so
   * the exception message ends with that id's resource name in package:type/entry form.
   */
  @NonNull
  public static MineSceneSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup rather than after a failure, so whichever break fires, id
      // already names the view that was just missed.
      id = R.id.clAgreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.driver1;
      View driver1 = ViewBindings.findChildViewById(rootView, id);
      if (driver1 == null) {
        break missingId;
      }

      id = R.id.driver3;
      View driver3 = ViewBindings.findChildViewById(rootView, id);
      if (driver3 == null) {
        break missingId;
      }

      id = R.id.driver_4;
      View driver4 = ViewBindings.findChildViewById(rootView, id);
      if (driver4 == null) {
        break missingId;
      }

      id = R.id.driver_member_benefits_desc;
      View driverMemberBenefitsDesc = ViewBindings.findChildViewById(rootView, id);
      if (driverMemberBenefitsDesc == null) {
        break missingId;
      }

      id = R.id.flAbout;
      FrameLayout flAbout = ViewBindings.findChildViewById(rootView, id);
      if (flAbout == null) {
        break missingId;
      }

      id = R.id.flAccountSecurity;
      FrameLayout flAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (flAccountSecurity == null) {
        break missingId;
      }

      id = R.id.flFeedback;
      FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFeedback == null) {
        break missingId;
      }

      id = R.id.flPrivacy;
      FrameLayout flPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacy == null) {
        break missingId;
      }

      id = R.id.flProfile;
      FrameLayout flProfile = ViewBindings.findChildViewById(rootView, id);
      if (flProfile == null) {
        break missingId;
      }

      id = R.id.flServiceUsageAgreement;
      FrameLayout flServiceUsageAgreement = ViewBindings.findChildViewById(rootView, id);
      if (flServiceUsageAgreement == null) {
        break missingId;
      }

      id = R.id.flStandardService;
      FrameLayout flStandardService = ViewBindings.findChildViewById(rootView, id);
      if (flStandardService == null) {
        break missingId;
      }

      id = R.id.flayout_business_qualifications;
      FrameLayout flayoutBusinessQualifications = ViewBindings.findChildViewById(rootView, id);
      if (flayoutBusinessQualifications == null) {
        break missingId;
      }

      id = R.id.flayout_member_benefits_desc;
      FrameLayout flayoutMemberBenefitsDesc = ViewBindings.findChildViewById(rootView, id);
      if (flayoutMemberBenefitsDesc == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MineSceneSettingBinding((LinearLayout) rootView, clAgreement, driver1, driver3,
          driver4, driverMemberBenefitsDesc, flAbout, flAccountSecurity, flFeedback, flPrivacy,
          flProfile, flServiceUsageAgreement, flStandardService, flayoutBusinessQualifications,
          flayoutMemberBenefitsDesc, llLogout);
    }
    // Runs only after a break, turning the numeric id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
