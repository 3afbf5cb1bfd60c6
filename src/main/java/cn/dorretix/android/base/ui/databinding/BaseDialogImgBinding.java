/*
 * Gives typed access to base_dialog_img. bind requires ivClose, ivContent and scrollView under the
 * root, checks them in that order, and throws rather than returning a partial binding.
 */
package cn.dorretix.android.base.ui.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import cn.dorretix.android.base.ui.R;

/**
 * Views of base_dialog_img: the scrollable image and its close button.
 */
public final class BaseDialogImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as Fresco's SimpleDraweeView; the view with this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final ScrollView scrollView;

  private BaseDialogImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull SimpleDraweeView ivContent, @NonNull ScrollView scrollView) {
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
  public static BaseDialogImgBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added separately when attachToParent is set, so this call returns the root
    // itself for bind.
    View root = inflater.inflate(R.layout.base_dialog_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogImgBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // On a missing view, break leaves id set to that view's id; for example, with no scrollView in
    // the layout, id holds R.id.scrollView and that name is thrown.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Cast to LinearLayout; any other root type throws ClassCastException.
      return new BaseDialogImgBinding((LinearLayout) rootView, ivClose, ivContent, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
