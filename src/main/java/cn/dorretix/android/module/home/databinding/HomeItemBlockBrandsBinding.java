/*
 * Exposes the home_item_block_brands layout, whose root is a RecyclerView. bind rejects null,
 * casts the view once and passes the same object as both root and rvBrands, so the two references
 * always point to one view. inflate inflates unattached, optionally adds the root to a parent and
 * binds it.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.home.R;

public final class HomeItemBlockBrandsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same instance as the root, so adapters or layout managers set through it apply to
   * the root.
   */
  @NonNull
  public final RecyclerView rvBrands;

  private HomeItemBlockBrandsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvBrands) {
    this.rootView = rootView;
    this.rvBrands = rvBrands;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBlockBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBlockBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_block_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBlockBrandsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView view = (RecyclerView) rootView;
    return new HomeItemBlockBrandsBinding((RecyclerView) rootView, view);
  }
}
