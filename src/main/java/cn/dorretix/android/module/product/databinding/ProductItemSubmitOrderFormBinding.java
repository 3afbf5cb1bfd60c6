/*
 * Binds the order form item layout to final typed fields: two EditTexts, a CheckBox, four
 * LinearLayout rows and four TextViews. inflate builds the tree from
 * R.layout.product_item_submit_order_form and hands it to bind. bind looks up the eleven children
 * in a fixed order and constructs the binding only once all are found. getRoot returns the same
 * LinearLayout that bind was given, cast at construction.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemSubmitOrderFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelf;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llPregWeeks;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPregWeeks;

  @NonNull
  public final TextView tvSelf;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ProductItemSubmitOrderFormBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelf, @NonNull EditText etContact, @NonNull EditText etName,
      @NonNull LinearLayout llBirthday, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llPregWeeks,
      @NonNull TextView tvBirthday, @NonNull TextView tvGender, @NonNull TextView tvPregWeeks,
      @NonNull TextView tvSelf) {
    this.rootView = rootView;
    this.cbSelf = cbSelf;
    this.etContact = etContact;
    this.etName = etName;
    this.llBirthday = llBirthday;
    this.llContact = llContact;
    this.llGender = llGender;
    this.llPregWeeks = llPregWeeks;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvPregWeeks = tvPregWeeks;
    this.tvSelf = tvSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSubmitOrderFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSubmitOrderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the form's own root rather than parent.
    // parent is used here only to produce layout params. It must be non-null when attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.product_item_submit_order_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSubmitOrderFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor. The checks
    // run top to bottom, so if several views are absent the error names cbSelf's id before
    // etContact's, and so on down the list.
    missingId: {
      id = R.id.cbSelf;
      CheckBox cbSelf = ViewBindings.findChildViewById(rootView, id);
      if (cbSelf == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llBirthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llPregWeeks;
      LinearLayout llPregWeeks = ViewBindings.findChildViewById(rootView, id);
      if (llPregWeeks == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvPregWeeks;
      TextView tvPregWeeks = ViewBindings.findChildViewById(rootView, id);
      if (tvPregWeeks == null) {
        break missingId;
      }

      id = R.id.tvSelf;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all eleven children were found.
      return new ProductItemSubmitOrderFormBinding((LinearLayout) rootView, cbSelf, etContact,
          etName, llBirthday, llContact, llGender, llPregWeeks, tvBirthday, tvGender, tvPregWeeks,
          tvSelf);
    }
    // Reached only through a break. id is the first missing view's id, rendered as its full
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
