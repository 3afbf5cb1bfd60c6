/*
 * Wraps one inflated store_item_store_of_city_pager layout and keeps typed references to its nine
 * child views, so callers use fields instead of repeated lookups. Callers can go through either
 * inflate overload, and both end in bind, or they can pass an already inflated root straight to
 * bind. bind looks up each child by id in a fixed order. It either builds the object with all nine
 * views or throws a NullPointerException naming the first id it could not find, so a returned
 * binding never holds a null view.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.service.store.R;

/**
 * can_shoot_city [cell]城市的门店列表
 */
public final class StoreItemStoreOfCityPagerBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAppointment;

  @NonNull
  public final Button btnNav;

  @NonNull
  public final Button btnPhone;

  @NonNull
  public final View driver;

  @NonNull
  public final WrapDraweeView dvStorePhoto;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private StoreItemStoreOfCityPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAppointment, @NonNull Button btnNav, @NonNull Button btnPhone,
      @NonNull View driver, @NonNull WrapDraweeView dvStorePhoto, @NonNull ImageView ivBrand,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreDistance,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.btnNav = btnNav;
    this.btnPhone = btnPhone;
    this.driver = driver;
    this.dvStorePhoto = dvStorePhoto;
    this.ivBrand = ivBrand;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemStoreOfCityPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the layout_ attributes on the layout's top element
    // are not turned into layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemStoreOfCityPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attachToRoot is false, so the inflater can build layout params
    // that fit the parent's type; attaching is done separately below.
    View root = inflater.inflate(R.layout.store_item_store_of_city_pager, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemStoreOfCityPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // code after the block reports exactly that view.
    missingId: {
      id = R.id.btnAppointment;
      Button btnAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.btnNav;
      Button btnNav = ViewBindings.findChildViewById(rootView, id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      Button btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.dvStorePhoto;
      WrapDraweeView dvStorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dvStorePhoto == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreDistance;
      TextView tvStoreDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDistance == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new StoreItemStoreOfCityPagerBinding((ConstraintLayout) rootView, btnAppointment,
          btnNav, btnPhone, driver, dvStorePhoto, ivBrand, tvStoreAddress, tvStoreDistance,
          tvStoreName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing btnNav gives a message ending in id/btnNav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
