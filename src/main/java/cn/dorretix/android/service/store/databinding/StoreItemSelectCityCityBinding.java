/*
 * Binds the store_item_select_city_city layout, a ConstraintLayout root with six required
 * children: two nested ConstraintLayouts (clNormal and clNoneProduct), a divider View, two
 * ImageViews (ivFamily, ivGold) and the TextView tvCity. Both inflate overloads produce a tree and
 * pass it to bind, which resolves every child by id and either returns a fully populated binding
 * or throws, so callers can toggle or fill any field without null checks.
 */
package cn.dorretix.android.service.store.databinding;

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

import cn.dorretix.android.service.store.R;

public final class StoreItemSelectCityCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both clNoneProduct and clNormal are bound as ConstraintLayout; if either id is given another
   * view type in the layout, bind fails with ClassCastException at that lookup.
   */
  @NonNull
  public final ConstraintLayout clNoneProduct;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivFamily;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final TextView tvCity;

  private StoreItemSelectCityCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoneProduct, @NonNull ConstraintLayout clNormal,
      @NonNull View divider, @NonNull ImageView ivFamily, @NonNull ImageView ivGold,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.clNoneProduct = clNoneProduct;
    this.clNormal = clNormal;
    this.divider = divider;
    this.ivFamily = ivFamily;
    this.ivGold = ivGold;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemSelectCityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemSelectCityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the root's layout params even when not attaching; attaching requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.store_item_select_city_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemSelectCityCityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Checks run clNoneProduct, clNormal, divider, ivFamily, ivGold, tvCity; for example, a layout
    // lacking ivGold passes the first four and breaks out with id set to R.id.ivGold.
    missingId: {
      id = R.id.clNoneProduct;
      ConstraintLayout clNoneProduct = ViewBindings.findChildViewById(rootView, id);
      if (clNoneProduct == null) {
        break missingId;
      }

      id = R.id.clNormal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivFamily;
      ImageView ivFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivFamily == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new StoreItemSelectCityCityBinding((ConstraintLayout) rootView, clNoneProduct, clNormal,
          divider, ivFamily, ivGold, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
