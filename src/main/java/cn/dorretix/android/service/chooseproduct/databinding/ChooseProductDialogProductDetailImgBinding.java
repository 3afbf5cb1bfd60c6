/*
 * Binds the product-detail image dialog layout. inflate builds
 * R.layout.choose_product_dialog_product_detail_img and passes its root to bind. bind must find
 * ivClose, ivContent and scrollView, or it throws NullPointerException naming the first absent id.
 * The root must be a LinearLayout. The binding only holds references and loads no image.
 */
package cn.dorretix.android.service.chooseproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.service.chooseproduct.R;

public final class ChooseProductDialogProductDetailImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as WrapDraweeView, so the layout's ivContent element must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WrapDraweeView ivContent;

  @NonNull
  public final ScrollView scrollView;

  private ChooseProductDialogProductDetailImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull WrapDraweeView ivContent,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseProductDialogProductDetailImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseProductDialogProductDetailImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind always gets this layout's LinearLayout
    // root. Passing attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.choose_product_dialog_product_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseProductDialogProductDetailImgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run as ivClose, ivContent, scrollView. If ivClose is present and both others are
    // absent, the message names ivContent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      WrapDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ChooseProductDialogProductDetailImgBinding((LinearLayout) rootView, ivClose,
          ivContent, scrollView);
    }
    // The same id that failed is resolved to its resource name, so the message shows the XML id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
