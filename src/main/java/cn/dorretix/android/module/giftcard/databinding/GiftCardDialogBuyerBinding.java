/*
 * Binds the gift_card_dialog_buyer layout, a ConstraintLayout root holding 23 named child views:
 * six EditText inputs, six FrameLayouts whose names match those inputs, several plain View fields,
 * a Button, two ImageViews and two TextViews. inflate always goes through bind. bind resolves the
 * ids one by one in a fixed order and stops with an exception at the first one that is absent, so
 * a half-filled instance never exists. Callers read and wire the public final fields directly
 * after construction.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.giftcard.R;

public final class GiftCardDialogBuyerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields whose names end in Driver are typed only as View, so callers get no widget-specific
   * methods from them without casting.
   */
  @NonNull
  public final View btnDriver;

  @NonNull
  public final View businessLicenseDriver;

  @NonNull
  public final View companyNameDriver;

  /**
   * The only field typed as Button; its id must refer to a Button or a subclass, or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button confirmBtn;

  /**
   * The six EditText fields are the text inputs of this layout; nothing here reads or checks their
   * contents, which is left to the caller.
   */
  @NonNull
  public final EditText etBusinessLicense;

  @NonNull
  public final EditText etCompanyAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etIdentityCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Each fl field shares its name suffix with an et field, but this class only looks them up by id
   * and sets up no link between them.
   */
  @NonNull
  public final FrameLayout flBusinessLicense;

  @NonNull
  public final FrameLayout flCompanyAddress;

  @NonNull
  public final FrameLayout flCompanyName;

  @NonNull
  public final FrameLayout flIdentityCard;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final View identityCardDriver;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final View nameDriver;

  @NonNull
  public final View phoneDriver;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a non-null view for
   * every parameter.
   */
  private GiftCardDialogBuyerBinding(@NonNull ConstraintLayout rootView, @NonNull View btnDriver,
      @NonNull View businessLicenseDriver, @NonNull View companyNameDriver,
      @NonNull Button confirmBtn, @NonNull EditText etBusinessLicense,
      @NonNull EditText etCompanyAddress, @NonNull EditText etCompanyName,
      @NonNull EditText etIdentityCard, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull FrameLayout flBusinessLicense, @NonNull FrameLayout flCompanyAddress,
      @NonNull FrameLayout flCompanyName, @NonNull FrameLayout flIdentityCard,
      @NonNull FrameLayout flName, @NonNull FrameLayout flPhone, @NonNull View identityCardDriver,
      @NonNull ImageView ivClose, @NonNull ImageView ivTips, @NonNull View nameDriver,
      @NonNull View phoneDriver, @NonNull TextView tvDialogTitle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnDriver = btnDriver;
    this.businessLicenseDriver = businessLicenseDriver;
    this.companyNameDriver = companyNameDriver;
    this.confirmBtn = confirmBtn;
    this.etBusinessLicense = etBusinessLicense;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyName = etCompanyName;
    this.etIdentityCard = etIdentityCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.flBusinessLicense = flBusinessLicense;
    this.flCompanyAddress = flCompanyAddress;
    this.flCompanyName = flCompanyName;
    this.flIdentityCard = flIdentityCard;
    this.flName = flName;
    this.flPhone = flPhone;
    this.identityCardDriver = identityCardDriver;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.nameDriver = nameDriver;
    this.phoneDriver = phoneDriver;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardDialogBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardDialogBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached so that bind receives it and not the parent. Passing
    // the parent still gives the root layout params for that container.
    View root = inflater.inflate(R.layout.gift_card_dialog_buyer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardDialogBuyerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before every lookup. Breaking out of this labelled block on a
    // null result therefore carries the id of the first missing view to the error code after it.
    missingId: {
      id = R.id.btnDriver;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when no descendant has the id.
      View btnDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnDriver == null) {
        break missingId;
      }

      id = R.id.businessLicenseDriver;
      View businessLicenseDriver = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseDriver == null) {
        break missingId;
      }

      id = R.id.companyNameDriver;
      View companyNameDriver = ViewBindings.findChildViewById(rootView, id);
      if (companyNameDriver == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      // The generic lookup is cast to the declared type on assignment. A view with the right id
      // but a different class throws ClassCastException here, not the missing-id error.
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.etBusinessLicense;
      EditText etBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessLicense == null) {
        break missingId;
      }

      id = R.id.etCompanyAddress;
      EditText etCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyAddress == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etIdentityCard;
      EditText etIdentityCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdentityCard == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.flBusinessLicense;
      // The same find-or-break step repeats for each of the 23 ids. Removing a view from the
      // layout makes bind throw for it unless its step and field are removed too.
      FrameLayout flBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (flBusinessLicense == null) {
        break missingId;
      }

      id = R.id.flCompanyAddress;
      FrameLayout flCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (flCompanyAddress == null) {
        break missingId;
      }

      id = R.id.flCompanyName;
      FrameLayout flCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (flCompanyName == null) {
        break missingId;
      }

      id = R.id.flIdentityCard;
      FrameLayout flIdentityCard = ViewBindings.findChildViewById(rootView, id);
      if (flIdentityCard == null) {
        break missingId;
      }

      id = R.id.flName;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.flPhone;
      FrameLayout flPhone = ViewBindings.findChildViewById(rootView, id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.identityCardDriver;
      View identityCardDriver = ViewBindings.findChildViewById(rootView, id);
      if (identityCardDriver == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.nameDriver;
      View nameDriver = ViewBindings.findChildViewById(rootView, id);
      if (nameDriver == null) {
        break missingId;
      }

      id = R.id.phoneDriver;
      View phoneDriver = ViewBindings.findChildViewById(rootView, id);
      if (phoneDriver == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Many parameters share a type (View, EditText, FrameLayout), so swapping two arguments
      // still compiles but binds the wrong view to a field. The order must match the constructor's
      // parameter order exactly.
      return new GiftCardDialogBuyerBinding((ConstraintLayout) rootView, btnDriver,
          businessLicenseDriver, companyNameDriver, confirmBtn, etBusinessLicense, etCompanyAddress,
          etCompanyName, etIdentityCard, etName, etPhone, flBusinessLicense, flCompanyAddress,
          flCompanyName, flIdentityCard, flName, flPhone, identityCardDriver, ivClose, ivTips,
          nameDriver, phoneDriver, tvDialogTitle, tvTips);
    }
    // Reached only through a break. The message then names the resource entry of the first id, in
    // lookup order, that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
