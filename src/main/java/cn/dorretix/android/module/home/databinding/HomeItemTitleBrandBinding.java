/*
 * Wraps the home_item_title_brand layout, whose single root element is the brand title image, so
 * there are no children to look up. inflate inflates and optionally attaches the layout. bind then
 * casts the root and keeps it both as the root and as ivBrandTitle.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.home.R;

public final class HomeItemTitleBrandBinding implements ViewBinding {
  @NonNull
  private final SizeFitDraweeView rootView;

  @NonNull
  public final SizeFitDraweeView ivBrandTitle;

  private HomeItemTitleBrandBinding(@NonNull SizeFitDraweeView rootView,
      @NonNull SizeFitDraweeView ivBrandTitle) {
    this.rootView = rootView;
    this.ivBrandTitle = ivBrandTitle;
  }

  @Override
  @NonNull
  public SizeFitDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTitleBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTitleBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_title_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTitleBrandBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SizeFitDraweeView ivBrandTitle = (SizeFitDraweeView) rootView;

    // Fails with ClassCastException if the layout root is not a SizeFitDraweeView.
    return new HomeItemTitleBrandBinding((SizeFitDraweeView) rootView, ivBrandTitle);
  }
}
