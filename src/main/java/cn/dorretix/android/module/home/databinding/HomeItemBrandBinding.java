/*
 * Exposes the home_item_brand layout, a ConstraintLayout root holding a logo ImageView and two
 * TextViews. bind reuses the root as flBrand, then looks up ivBrandLogo, tvBrandName and tvSlogan
 * in that order, throwing a NullPointerException naming the first missing id. Both inflate
 * overloads inflate unattached, optionally add the root to a parent and then bind.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.home.R;

public final class HomeItemBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, so flBrand and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout flBrand;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvSlogan;

  private HomeItemBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flBrand, @NonNull ImageView ivBrandLogo,
      @NonNull TextView tvBrandName, @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.flBrand = flBrand;
    this.ivBrandLogo = ivBrandLogo;
    this.tvBrandName = tvBrandName;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // flBrand needs no lookup since it is the root; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout flBrand = (ConstraintLayout) rootView;

      id = R.id.ivBrandLogo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      // If ivBrandLogo was found but tvBrandName is missing, the break leaves id at
      // R.id.tvBrandName and the message names that entry.
      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      return new HomeItemBrandBinding((ConstraintLayout) rootView, flBrand, ivBrandLogo,
          tvBrandName, tvSlogan);
    }
    // The labeled break skips the return, so this line is reached only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
