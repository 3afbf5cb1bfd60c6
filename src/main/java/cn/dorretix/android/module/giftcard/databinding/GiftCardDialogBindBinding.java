/*
 * Binds the views of the gift_card_dialog_bind layout, whose root is a ConstraintLayout, and keeps
 * direct references to its eight named child views. Both inflate overloads end in bind. bind looks
 * up every required id below the root and throws on the first one it cannot find; when all are
 * found it passes them to the private constructor. All fields are final and set once, so an
 * instance always refers to the view tree it was built from.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.giftcard.R;

public final class GiftCardDialogBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final View driver;

  @NonNull
  public final EditText etGiftCode;

  @NonNull
  public final ImageView ivScanCodeToBind;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvScanCodeToBind;

  private GiftCardDialogBindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBind,
      @NonNull TextView btnCancel, @NonNull View driver, @NonNull EditText etGiftCode,
      @NonNull ImageView ivScanCodeToBind, @NonNull View space,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvScanCodeToBind) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnCancel = btnCancel;
    this.driver = driver;
    this.etGiftCode = etGiftCode;
    this.ivScanCodeToBind = ivScanCodeToBind;
    this.space = space;
    this.tvDialogTitle = tvDialogTitle;
    this.tvScanCodeToBind = tvScanCodeToBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardDialogBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardDialogBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent rather than the layout root that bind needs. The parent is still passed so the root
    // gets layout params suited to that container.
    View root = inflater.inflate(R.layout.gift_card_dialog_bind, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardDialogBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before looking it up, so breaking out of this block on a null result
    // leaves the failing id for the error below. Lookups run in field order, and only the first
    // absent view is reported even if several are missing.
    missingId: {
      id = R.id.btnBind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.etGiftCode;
      EditText etGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (etGiftCode == null) {
        break missingId;
      }

      id = R.id.ivScanCodeToBind;
      ImageView ivScanCodeToBind = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCodeToBind == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvScanCodeToBind;
      TextView tvScanCodeToBind = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCodeToBind == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-id error.
      return new GiftCardDialogBindBinding((ConstraintLayout) rootView, btnBind, btnCancel, driver,
          etGiftCode, ivScanCodeToBind, space, tvDialogTitle, tvScanCodeToBind);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
