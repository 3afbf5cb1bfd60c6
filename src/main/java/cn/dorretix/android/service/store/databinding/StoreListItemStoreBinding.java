/*
 * Binds the store_list_item_store layout: fourteen child views (two plain Views, two ImageViews
 * and ten TextViews) under a ConstraintLayout root. inflate creates the tree, optionally adds it
 * to a parent, then calls bind. bind resolves each child by id in the order the fields are
 * declared and stops at the first id it cannot find. A successful bind means all fourteen
 * references are non-null. A single missing view means no binding is returned, and a
 * NullPointerException with that view's resource name is thrown instead.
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

/**
 * store [cell]门店列表
 */
public final class StoreListItemStoreBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * driverHorizontal and driverVertical are typed only as View, so any view class in the layout
   * can carry these ids.
   */
  @NonNull
  public final View driverHorizontal;

  @NonNull
  public final View driverVertical;

  @NonNull
  public final ImageView ivStoreNav;

  @NonNull
  public final ImageView ivStorePhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetail;

  /**
   * Each of the six TextViews ending in Tag has its own id and its own null check, so dropping any
   * one of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvAvailableTag;

  @NonNull
  public final TextView tvBusyTag;

  @NonNull
  public final TextView tvDistanceTag;

  @NonNull
  public final TextView tvNotAvailableTag;

  @NonNull
  public final TextView tvPhotographedTag;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvUnableToShootTag;

  /**
   * Private; bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private StoreListItemStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View driverHorizontal, @NonNull View driverVertical, @NonNull ImageView ivStoreNav,
      @NonNull ImageView ivStorePhone, @NonNull TextView tvAddress, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvAvailableTag, @NonNull TextView tvBusyTag,
      @NonNull TextView tvDistanceTag, @NonNull TextView tvNotAvailableTag,
      @NonNull TextView tvPhotographedTag, @NonNull TextView tvStoreDistance,
      @NonNull TextView tvStoreName, @NonNull TextView tvUnableToShootTag) {
    this.rootView = rootView;
    this.driverHorizontal = driverHorizontal;
    this.driverVertical = driverVertical;
    this.ivStoreNav = ivStoreNav;
    this.ivStorePhone = ivStorePhone;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAvailableTag = tvAvailableTag;
    this.tvBusyTag = tvBusyTag;
    this.tvDistanceTag = tvDistanceTag;
    this.tvNotAvailableTag = tvNotAvailableTag;
    this.tvPhotographedTag = tvPhotographedTag;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreName = tvStoreName;
    this.tvUnableToShootTag = tvUnableToShootTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreListItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can create layout params suited to it; the view is not
    // attached here.
    View root = inflater.inflate(R.layout.store_list_item_store, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListItemStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. id is updated before each one, so a break leaves it pointing at
    // the view that was not found.
    missingId: {
      id = R.id.driverHorizontal;
      View driverHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (driverHorizontal == null) {
        break missingId;
      }

      id = R.id.driverVertical;
      View driverVertical = ViewBindings.findChildViewById(rootView, id);
      if (driverVertical == null) {
        break missingId;
      }

      id = R.id.ivStoreNav;
      ImageView ivStoreNav = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreNav == null) {
        break missingId;
      }

      id = R.id.ivStorePhone;
      ImageView ivStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivStorePhone == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tvAvailableTag;
      TextView tvAvailableTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTag == null) {
        break missingId;
      }

      id = R.id.tvBusyTag;
      TextView tvBusyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBusyTag == null) {
        break missingId;
      }

      id = R.id.tvDistanceTag;
      TextView tvDistanceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTag == null) {
        break missingId;
      }

      id = R.id.tvNotAvailableTag;
      TextView tvNotAvailableTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailableTag == null) {
        break missingId;
      }

      id = R.id.tvPhotographedTag;
      TextView tvPhotographedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotographedTag == null) {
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

      id = R.id.tvUnableToShootTag;
      TextView tvUnableToShootTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableToShootTag == null) {
        break missingId;
      }

      // The top element of the layout must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new StoreListItemStoreBinding((ConstraintLayout) rootView, driverHorizontal,
          driverVertical, ivStoreNav, ivStorePhone, tvAddress, tvAddressDetail, tvAvailableTag,
          tvBusyTag, tvDistanceTag, tvNotAvailableTag, tvPhotographedTag, tvStoreDistance,
          tvStoreName, tvUnableToShootTag);
    }
    // Example: if only tvUnableToShootTag is absent, the thirteen earlier lookups succeed, this
    // line is reached with that id, and the message ends in id/tvUnableToShootTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
