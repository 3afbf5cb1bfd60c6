/*
 * Binds the layout choose_product_item_retail_product_number: a ConstraintLayout root holding a
 * RadioButton, an EditText, two ImageViews and a LinearLayout. inflate creates the tree and passes
 * it to bind. bind looks up the five children by id in declaration order and builds the binding
 * only when all are present; the first absent id ends the search and is named in a
 * NullPointerException. The binding only holds references, and listeners, text and checked state
 * are left to the caller.
 */
package cn.dorretix.android.service.chooseproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.chooseproduct.R;

public final class ChooseProductItemRetailProductNumberBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and typed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RadioButton, so it has checked state of its own; nothing here groups it with any other radio
   * button.
   */
  @NonNull
  public final RadioButton btnLabelName;

  @NonNull
  public final EditText etCurrentNum;

  @NonNull
  public final ImageView ivNumberPlus;

  @NonNull
  public final ImageView ivNumberReduce;

  @NonNull
  public final LinearLayout llNumber;

  /**
   * Private, reached only from bind after every lookup succeeded, so all five child fields are
   * non-null.
   */
  private ChooseProductItemRetailProductNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnLabelName, @NonNull EditText etCurrentNum,
      @NonNull ImageView ivNumberPlus, @NonNull ImageView ivNumberReduce,
      @NonNull LinearLayout llNumber) {
    this.rootView = rootView;
    this.btnLabelName = btnLabelName;
    this.etCurrentNum = etCurrentNum;
    this.ivNumberPlus = ivNumberPlus;
    this.ivNumberReduce = ivNumberReduce;
    this.llNumber = llNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseProductItemRetailProductNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseProductItemRetailProductNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives this layout's root; a true attachToParent then adds
    // it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_product_item_retail_product_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseProductItemRetailProductNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the view being checked, for the error
    // after the block.
    missingId: {
      id = R.id.btnLabelName;
      // Checked first, so if the RadioButton and any later view are both missing, only the
      // RadioButton's id is reported.
      RadioButton btnLabelName = ViewBindings.findChildViewById(rootView, id);
      if (btnLabelName == null) {
        break missingId;
      }

      id = R.id.etCurrentNum;
      EditText etCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentNum == null) {
        break missingId;
      }

      id = R.id.ivNumberPlus;
      ImageView ivNumberPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberPlus == null) {
        break missingId;
      }

      id = R.id.ivNumberReduce;
      ImageView ivNumberReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberReduce == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ChooseProductItemRetailProductNumberBinding((ConstraintLayout) rootView,
          btnLabelName, etCurrentNum, ivNumberPlus, ivNumberReduce, llNumber);
    }
    // The leftover id becomes a resource name in the message; getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
