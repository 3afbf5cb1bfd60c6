/*
 * Binds the home_item_activity_window layout, a FrameLayout root holding one SizeFitDraweeView.
 * bind looks that single child up by id and either builds the binding or throws a
 * NullPointerException naming iv_activity_photo. The inflate overloads route through bind after
 * inflating unattached and optionally adding the root to a parent.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.home.R;

public final class HomeItemActivityWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is looked up by id iv_activity_photo, and the binding cannot exist without it.
   */
  @NonNull
  public final SizeFitDraweeView ivActivityPhoto;

  private HomeItemActivityWindowBinding(@NonNull FrameLayout rootView,
      @NonNull SizeFitDraweeView ivActivityPhoto) {
    this.rootView = rootView;
    this.ivActivityPhoto = ivActivityPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemActivityWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemActivityWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout root itself; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.home_item_activity_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemActivityWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_activity_photo;
      SizeFitDraweeView ivActivityPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPhoto == null) {
        break missingId;
      }

      return new HomeItemActivityWindowBinding((FrameLayout) rootView, ivActivityPhoto);
    }
    // With one lookup, the only id that can reach here is iv_activity_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
