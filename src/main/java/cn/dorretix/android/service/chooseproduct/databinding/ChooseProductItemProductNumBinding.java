/*
 * Holds direct references to the eleven child views of the layout choose_product_item_product_num:
 * two ConstraintLayouts, a plain View, two EditTexts, four ImageViews and two TextViews, all under
 * a ConstraintLayout root. A caller either calls inflate, which builds the view tree from the
 * layout and passes it to bind, or calls bind on a tree it already has. bind looks up every child
 * by id and calls the private constructor only when all of them are found. A returned binding
 * therefore always has every field set, and getRoot hands back the top view so the caller can
 * place it.
 */
package cn.dorretix.android.service.chooseproduct.databinding;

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

import cn.dorretix.android.service.chooseproduct.R;

public final class ChooseProductItemProductNumBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and reached only through getRoot; it is a
   * ConstraintLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFirstNumber;

  @NonNull
  public final ConstraintLayout clSecondNumber;

  /**
   * Declared as a plain View, so any widget class under this id satisfies the lookup, and callers
   * get only View methods on it.
   */
  @NonNull
  public final View driver;

  @NonNull
  public final EditText etCurrentNum;

  @NonNull
  public final EditText etSecondCurrentNum;

  @NonNull
  public final ImageView ivNumberPlus;

  @NonNull
  public final ImageView ivNumberReduce;

  @NonNull
  public final ImageView ivSecondNumberPlus;

  @NonNull
  public final ImageView ivSecondNumberReduce;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvSecondProductName;

  private ChooseProductItemProductNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFirstNumber, @NonNull ConstraintLayout clSecondNumber,
      @NonNull View driver, @NonNull EditText etCurrentNum, @NonNull EditText etSecondCurrentNum,
      @NonNull ImageView ivNumberPlus, @NonNull ImageView ivNumberReduce,
      @NonNull ImageView ivSecondNumberPlus, @NonNull ImageView ivSecondNumberReduce,
      @NonNull TextView tvFirstName, @NonNull TextView tvSecondProductName) {
    this.rootView = rootView;
    this.clFirstNumber = clFirstNumber;
    this.clSecondNumber = clSecondNumber;
    this.driver = driver;
    this.etCurrentNum = etCurrentNum;
    this.etSecondCurrentNum = etSecondCurrentNum;
    this.ivNumberPlus = ivNumberPlus;
    this.ivNumberReduce = ivNumberReduce;
    this.ivSecondNumberPlus = ivSecondNumberPlus;
    this.ivSecondNumberReduce = ivSecondNumberReduce;
    this.tvFirstName = tvFirstName;
    this.tvSecondProductName = tvSecondProductName;
  }

  /**
   * Returns the same view bind received, narrowed from View to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container; the caller must add it somewhere itself.
   */
  @NonNull
  public static ChooseProductItemProductNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseProductItemProductNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that container type;
    // attach is always false so the call returns the layout's own root for bind, not the parent.
    View root = inflater.inflate(R.layout.choose_product_item_product_num, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; a
    // null parent with false skips this step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id in a fixed order, and id always holds the id being checked, so a null result
   * breaks out of the labeled block with that id still set. For example, if etCurrentNum is
   * missing, the first three lookups pass, the break happens with etCurrentNum's id, and later ids
   * are never checked.
   */
  @NonNull
  public static ChooseProductItemProductNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every successful path returns from inside this block, so reaching the code after it means
    // exactly one lookup came back null.
    missingId: {
      id = R.id.clFirstNumber;
      ConstraintLayout clFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (clFirstNumber == null) {
        break missingId;
      }

      id = R.id.clSecondNumber;
      ConstraintLayout clSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (clSecondNumber == null) {
        break missingId;
      }

      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.etCurrentNum;
      EditText etCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentNum == null) {
        break missingId;
      }

      id = R.id.etSecondCurrentNum;
      EditText etSecondCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (etSecondCurrentNum == null) {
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

      id = R.id.ivSecondNumberPlus;
      ImageView ivSecondNumberPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondNumberPlus == null) {
        break missingId;
      }

      id = R.id.ivSecondNumberReduce;
      ImageView ivSecondNumberReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondNumberReduce == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvSecondProductName;
      TextView tvSecondProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondProductName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new ChooseProductItemProductNumBinding((ConstraintLayout) rootView, clFirstNumber,
          clSecondNumber, driver, etCurrentNum, etSecondCurrentNum, ivNumberPlus, ivNumberReduce,
          ivSecondNumberPlus, ivSecondNumberReduce, tvFirstName, tvSecondProductName);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
