/*
 * Holds typed references to the views of the mine_scene_appeal_detail layout: one Button, three
 * ConstraintLayouts, seven EditTexts, ten FrameLayouts, three ImageViews, eleven TextViews and a
 * nested toolbar binding, all under a LinearLayout root. Callers get an instance either through an
 * inflate overload, which inflates the layout and hands its root to bind, or by calling bind on a
 * view they inflated themselves. bind looks up every view by id and throws at the first one that
 * is absent. Otherwise it passes all of them to the private constructor, so a finished instance
 * never has an unset field.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.mine.R;

public final class MineSceneAppealDetailBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot. bind fills it by casting the
   * view it is given to LinearLayout, so the layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and is assigned once by the constructor. Each value comes
   * from a lookup in bind that has already been checked for null, so callers can use any of them
   * without null checks for the life of this object.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clUploadHandImage;

  @NonNull
  public final ConstraintLayout clUploadOrderImage;

  @NonNull
  public final ConstraintLayout clUploadTelecomOperatorsImage;

  @NonNull
  public final EditText etPeopleNum;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etShootData;

  @NonNull
  public final EditText etShootPhone;

  @NonNull
  public final EditText etShootProduct;

  @NonNull
  public final EditText etShootUser;

  @NonNull
  public final EditText etStoreName;

  @NonNull
  public final FrameLayout flAppointmentPhone;

  @NonNull
  public final FrameLayout flRemarks;

  @NonNull
  public final FrameLayout flShootDate;

  @NonNull
  public final FrameLayout flShootPeopleNum;

  @NonNull
  public final FrameLayout flShootProduct;

  @NonNull
  public final FrameLayout flShootStore;

  @NonNull
  public final FrameLayout flShootUserName;

  @NonNull
  public final FrameLayout flUploadHandImage;

  @NonNull
  public final FrameLayout flUploadOrderImage;

  @NonNull
  public final FrameLayout flUploadTelecomOperatorsImage;

  @NonNull
  public final ImageView ivUploadHandImage;

  @NonNull
  public final ImageView ivUploadOrderImage;

  @NonNull
  public final ImageView ivUploadTelecomOperatorsImage;

  /**
   * Unlike the other fields, this is not a View but a nested binding built in bind from the child
   * found under R.id.toolbar. Code that needs the toolbar's own widgets goes through this object.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvHasOrderTitle;

  @NonNull
  public final TextView tvReUploadHandImage;

  @NonNull
  public final TextView tvReUploadOrderImage;

  @NonNull
  public final TextView tvReUploadTelecomOperatorsImage;

  @NonNull
  public final TextView tvRemarksCount;

  @NonNull
  public final TextView tvRemarksTitle;

  @NonNull
  public final TextView tvTelecomOperatorsTitle;

  @NonNull
  public final TextView tvUploadImageTitle;

  @NonNull
  public final TextView tvViewCase;

  @NonNull
  public final TextView tvViewOrderImageCase;

  @NonNull
  public final TextView tvViewTelecomOperatorsImageCase;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and many share
   * a type, so a new or reordered field must be matched in both this parameter list and the call
   * in bind. Swapping two EditText arguments would still compile but would wire the wrong views.
   */
  private MineSceneAppealDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clUploadHandImage, @NonNull ConstraintLayout clUploadOrderImage,
      @NonNull ConstraintLayout clUploadTelecomOperatorsImage, @NonNull EditText etPeopleNum,
      @NonNull EditText etRemarks, @NonNull EditText etShootData, @NonNull EditText etShootPhone,
      @NonNull EditText etShootProduct, @NonNull EditText etShootUser,
      @NonNull EditText etStoreName, @NonNull FrameLayout flAppointmentPhone,
      @NonNull FrameLayout flRemarks, @NonNull FrameLayout flShootDate,
      @NonNull FrameLayout flShootPeopleNum, @NonNull FrameLayout flShootProduct,
      @NonNull FrameLayout flShootStore, @NonNull FrameLayout flShootUserName,
      @NonNull FrameLayout flUploadHandImage, @NonNull FrameLayout flUploadOrderImage,
      @NonNull FrameLayout flUploadTelecomOperatorsImage, @NonNull ImageView ivUploadHandImage,
      @NonNull ImageView ivUploadOrderImage, @NonNull ImageView ivUploadTelecomOperatorsImage,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvHasOrderTitle,
      @NonNull TextView tvReUploadHandImage, @NonNull TextView tvReUploadOrderImage,
      @NonNull TextView tvReUploadTelecomOperatorsImage, @NonNull TextView tvRemarksCount,
      @NonNull TextView tvRemarksTitle, @NonNull TextView tvTelecomOperatorsTitle,
      @NonNull TextView tvUploadImageTitle, @NonNull TextView tvViewCase,
      @NonNull TextView tvViewOrderImageCase, @NonNull TextView tvViewTelecomOperatorsImageCase) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clUploadHandImage = clUploadHandImage;
    this.clUploadOrderImage = clUploadOrderImage;
    this.clUploadTelecomOperatorsImage = clUploadTelecomOperatorsImage;
    this.etPeopleNum = etPeopleNum;
    this.etRemarks = etRemarks;
    this.etShootData = etShootData;
    this.etShootPhone = etShootPhone;
    this.etShootProduct = etShootProduct;
    this.etShootUser = etShootUser;
    this.etStoreName = etStoreName;
    this.flAppointmentPhone = flAppointmentPhone;
    this.flRemarks = flRemarks;
    this.flShootDate = flShootDate;
    this.flShootPeopleNum = flShootPeopleNum;
    this.flShootProduct = flShootProduct;
    this.flShootStore = flShootStore;
    this.flShootUserName = flShootUserName;
    this.flUploadHandImage = flUploadHandImage;
    this.flUploadOrderImage = flUploadOrderImage;
    this.flUploadTelecomOperatorsImage = flUploadTelecomOperatorsImage;
    this.ivUploadHandImage = ivUploadHandImage;
    this.ivUploadOrderImage = ivUploadOrderImage;
    this.ivUploadTelecomOperatorsImage = ivUploadTelecomOperatorsImage;
    this.toolbar = toolbar;
    this.tvHasOrderTitle = tvHasOrderTitle;
    this.tvReUploadHandImage = tvReUploadHandImage;
    this.tvReUploadOrderImage = tvReUploadOrderImage;
    this.tvReUploadTelecomOperatorsImage = tvReUploadTelecomOperatorsImage;
    this.tvRemarksCount = tvRemarksCount;
    this.tvRemarksTitle = tvRemarksTitle;
    this.tvTelecomOperatorsTitle = tvTelecomOperatorsTitle;
    this.tvUploadImageTitle = tvUploadImageTitle;
    this.tvViewCase = tvViewCase;
    this.tvViewOrderImageCase = tvViewOrderImageCase;
    this.tvViewTelecomOperatorsImageCase = tvViewTelecomOperatorsImageCase;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not build
   * layout params from the root element's layout attributes, so use the three-argument form when
   * the root's size settings must take effect.
   */
  @NonNull
  public static MineSceneAppealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneAppealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The parent is used only to
    // create the root's layout params, and attaching is done separately below, so the method still
    // binds the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.mine_scene_appeal_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true. The one-argument overload passes
    // false, so its null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as well as on the result of inflate. All lookups happen
   * before the root is cast, so a root that is not a LinearLayout fails with ClassCastException
   * only once every child has been found.
   */
  @NonNull
  public static MineSceneAppealDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    missingId: {
      // Lookups run in the fixed order below, and id is set before each one, so the exception
      // names only the first absent view in this order. For example, if btnSubmit is found but
      // clUploadHandImage and etRemarks are both absent, only clUploadHandImage is reported.
      id = R.id.btnSubmit;
      // findChildViewById searches inside rootView, and its result is cast to the type of the
      // local variable. A view of another class carrying this id therefore raises
      // ClassCastException here instead of reaching the null check.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clUploadHandImage;
      ConstraintLayout clUploadHandImage = ViewBindings.findChildViewById(rootView, id);
      if (clUploadHandImage == null) {
        break missingId;
      }

      id = R.id.clUploadOrderImage;
      ConstraintLayout clUploadOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (clUploadOrderImage == null) {
        break missingId;
      }

      id = R.id.clUploadTelecomOperatorsImage;
      ConstraintLayout clUploadTelecomOperatorsImage = ViewBindings.findChildViewById(rootView, id);
      if (clUploadTelecomOperatorsImage == null) {
        break missingId;
      }

      id = R.id.etPeopleNum;
      EditText etPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (etPeopleNum == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.etShootData;
      EditText etShootData = ViewBindings.findChildViewById(rootView, id);
      if (etShootData == null) {
        break missingId;
      }

      id = R.id.etShootPhone;
      EditText etShootPhone = ViewBindings.findChildViewById(rootView, id);
      if (etShootPhone == null) {
        break missingId;
      }

      id = R.id.etShootProduct;
      EditText etShootProduct = ViewBindings.findChildViewById(rootView, id);
      if (etShootProduct == null) {
        break missingId;
      }

      id = R.id.etShootUser;
      EditText etShootUser = ViewBindings.findChildViewById(rootView, id);
      if (etShootUser == null) {
        break missingId;
      }

      id = R.id.etStoreName;
      EditText etStoreName = ViewBindings.findChildViewById(rootView, id);
      if (etStoreName == null) {
        break missingId;
      }

      id = R.id.flAppointmentPhone;
      FrameLayout flAppointmentPhone = ViewBindings.findChildViewById(rootView, id);
      if (flAppointmentPhone == null) {
        break missingId;
      }

      id = R.id.flRemarks;
      FrameLayout flRemarks = ViewBindings.findChildViewById(rootView, id);
      if (flRemarks == null) {
        break missingId;
      }

      id = R.id.flShootDate;
      FrameLayout flShootDate = ViewBindings.findChildViewById(rootView, id);
      if (flShootDate == null) {
        break missingId;
      }

      id = R.id.flShootPeopleNum;
      FrameLayout flShootPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (flShootPeopleNum == null) {
        break missingId;
      }

      id = R.id.flShootProduct;
      FrameLayout flShootProduct = ViewBindings.findChildViewById(rootView, id);
      if (flShootProduct == null) {
        break missingId;
      }

      id = R.id.flShootStore;
      FrameLayout flShootStore = ViewBindings.findChildViewById(rootView, id);
      if (flShootStore == null) {
        break missingId;
      }

      id = R.id.flShootUserName;
      FrameLayout flShootUserName = ViewBindings.findChildViewById(rootView, id);
      if (flShootUserName == null) {
        break missingId;
      }

      id = R.id.flUploadHandImage;
      FrameLayout flUploadHandImage = ViewBindings.findChildViewById(rootView, id);
      if (flUploadHandImage == null) {
        break missingId;
      }

      id = R.id.flUploadOrderImage;
      FrameLayout flUploadOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (flUploadOrderImage == null) {
        break missingId;
      }

      id = R.id.flUploadTelecomOperatorsImage;
      FrameLayout flUploadTelecomOperatorsImage = ViewBindings.findChildViewById(rootView, id);
      if (flUploadTelecomOperatorsImage == null) {
        break missingId;
      }

      id = R.id.ivUploadHandImage;
      ImageView ivUploadHandImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadHandImage == null) {
        break missingId;
      }

      id = R.id.ivUploadOrderImage;
      ImageView ivUploadOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadOrderImage == null) {
        break missingId;
      }

      id = R.id.ivUploadTelecomOperatorsImage;
      ImageView ivUploadTelecomOperatorsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadTelecomOperatorsImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is not stored directly; only the binding built from it
      // below is kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found and before the remaining TextView lookups, so
      // any failure in the nested bind surfaces ahead of the checks for those later ids.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvHasOrderTitle;
      TextView tvHasOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHasOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvReUploadHandImage;
      TextView tvReUploadHandImage = ViewBindings.findChildViewById(rootView, id);
      if (tvReUploadHandImage == null) {
        break missingId;
      }

      id = R.id.tvReUploadOrderImage;
      TextView tvReUploadOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (tvReUploadOrderImage == null) {
        break missingId;
      }

      id = R.id.tvReUploadTelecomOperatorsImage;
      TextView tvReUploadTelecomOperatorsImage = ViewBindings.findChildViewById(rootView, id);
      if (tvReUploadTelecomOperatorsImage == null) {
        break missingId;
      }

      id = R.id.tvRemarksCount;
      TextView tvRemarksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksCount == null) {
        break missingId;
      }

      id = R.id.tvRemarksTitle;
      TextView tvRemarksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksTitle == null) {
        break missingId;
      }

      id = R.id.tvTelecomOperatorsTitle;
      TextView tvTelecomOperatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTelecomOperatorsTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadImageTitle;
      TextView tvUploadImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImageTitle == null) {
        break missingId;
      }

      id = R.id.tvViewCase;
      TextView tvViewCase = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCase == null) {
        break missingId;
      }

      id = R.id.tvViewOrderImageCase;
      TextView tvViewOrderImageCase = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrderImageCase == null) {
        break missingId;
      }

      id = R.id.tvViewTelecomOperatorsImageCase;
      TextView tvViewTelecomOperatorsImageCase = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTelecomOperatorsImageCase == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The arguments follow the
      // constructor's parameter order exactly.
      return new MineSceneAppealDetailBinding((LinearLayout) rootView, btnSubmit, clUploadHandImage,
          clUploadOrderImage, clUploadTelecomOperatorsImage, etPeopleNum, etRemarks, etShootData,
          etShootPhone, etShootProduct, etShootUser, etStoreName, flAppointmentPhone, flRemarks,
          flShootDate, flShootPeopleNum, flShootProduct, flShootStore, flShootUserName,
          flUploadHandImage, flUploadOrderImage, flUploadTelecomOperatorsImage, ivUploadHandImage,
          ivUploadOrderImage, ivUploadTelecomOperatorsImage, binding_toolbar, tvHasOrderTitle,
          tvReUploadHandImage, tvReUploadOrderImage, tvReUploadTelecomOperatorsImage,
          tvRemarksCount, tvRemarksTitle, tvTelecomOperatorsTitle, tvUploadImageTitle, tvViewCase,
          tvViewOrderImageCase, tvViewTelecomOperatorsImageCase);
    }
    // Turns the numeric id still held in id into its resource name, in package:type/entry form, so
    // for a missing tvViewCase the message ends with id/tvViewCase. This line is reached only
    // through a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException rather than returning null, so bind never
    // hands back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
