/*
 * Binds the home_activity_window_pic layout, rooted in a ConstraintLayout, and exposes a close
 * ImageButton and a WrapDraweeView. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and hand it to bind. bind looks up both children in order and
 * throws a NullPointerException naming the first missing id.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.home.R;

public final class HomeActivityWindowPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final WrapDraweeView ivActivityPhoto;

  private HomeActivityWindowPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibClose, @NonNull WrapDraweeView ivActivityPhoto) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivActivityPhoto = ivActivityPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityWindowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityWindowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself; parent, if given, only supplies layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_activity_window_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityWindowPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a break it holds exactly the failing id: if
      // ib_close is found but iv_activity_photo is not, the error names iv_activity_photo.
      id = R.id.iv_activity_photo;
      WrapDraweeView ivActivityPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPhoto == null) {
        break missingId;
      }

      return new HomeActivityWindowPicBinding((ConstraintLayout) rootView, ibClose,
          ivActivityPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
