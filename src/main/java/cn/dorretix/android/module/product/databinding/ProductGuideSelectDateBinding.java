/*
 * Gives typed access to the product_guide_select_date layout: a ConstraintLayout root with one
 * SizeFitDraweeView, guideSelectDate. inflate creates the tree and passes it to bind. bind returns
 * the binding when guideSelectDate is found, and otherwise throws with its resource name.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductGuideSelectDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeFitDraweeView guideSelectDate;

  /**
   * Private, so bind is the only way to get an instance, and only after it finds guideSelectDate.
   */
  private ProductGuideSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView guideSelectDate) {
    this.rootView = rootView;
    this.guideSelectDate = guideSelectDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGuideSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGuideSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for layout params only. addView attaches the root when asked,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.product_guide_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGuideSelectDateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Since guideSelectDate is the only required child, every failure reports its id.
    missingId: {
      id = R.id.guideSelectDate;
      SizeFitDraweeView guideSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (guideSelectDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProductGuideSelectDateBinding((ConstraintLayout) rootView, guideSelectDate);
    }
    // Turns the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
