/*
 * Wraps the home_item_hot_prod layout so callers get its cover image and name text as typed
 * fields. Both inflate overloads funnel into bind, which looks the two children up by id under the
 * LinearLayout root. A layout lacking either child makes bind throw instead of returning a partial
 * binding.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.home.R;

public final class HomeItemHotProdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SizeFitDraweeView ivProdCover;

  @NonNull
  public final TextView tvProdName;

  private HomeItemHotProdBinding(@NonNull LinearLayout rootView,
      @NonNull SizeFitDraweeView ivProdCover, @NonNull TextView tvProdName) {
    this.rootView = rootView;
    this.ivProdCover = ivProdCover;
    this.tvProdName = tvProdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemHotProdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemHotProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater apply the root's layout
    // attributes, while keeping the return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.home_item_hot_prod, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemHotProdBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that could not be found.
    int id;
    // Any break skips the return and falls through to the throw, with id naming the failed lookup.
    missingId: {
      id = R.id.ivProdCover;
      SizeFitDraweeView ivProdCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProdCover == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      return new HomeItemHotProdBinding((LinearLayout) rootView, ivProdCover, tvProdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
