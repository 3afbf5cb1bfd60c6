/*
 * Binds home_view_shooting_remind_map, a ConstraintLayout holding a TextureMapView, two images and
 * a separate plain view named mapClickView. inflate inflates the layout and delegates to bind.
 * bind resolves all four children in field order and throws, naming the first ID it cannot find.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.home.R;

import com.amap.api.maps.TextureMapView;

public final class HomeViewShootingRemindMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivViewDetail;

  /**
   * Typed as plain View, so bind accepts any view class that carries this ID.
   */
  @NonNull
  public final View mapClickView;

  /**
   * The binding only holds this map view reference and calls none of its methods.
   */
  @NonNull
  public final TextureMapView mapView;

  private HomeViewShootingRemindMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivViewDetail, @NonNull View mapClickView,
      @NonNull TextureMapView mapView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivViewDetail = ivViewDetail;
    this.mapClickView = mapClickView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewShootingRemindMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewShootingRemindMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_view_shooting_remind_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewShootingRemindMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivViewDetail;
      ImageView ivViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivViewDetail == null) {
        break missingId;
      }

      id = R.id.mapClickView;
      View mapClickView = ViewBindings.findChildViewById(rootView, id);
      if (mapClickView == null) {
        break missingId;
      }

      id = R.id.mapView;
      // If a view with this ID exists but is not a TextureMapView, the assignment throws
      // ClassCastException instead of breaking out.
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new HomeViewShootingRemindMapBinding((ConstraintLayout) rootView, ivLogo, ivViewDetail,
          mapClickView, mapView);
    }
    // Reached only by a break. For example, a layout lacking mapClickView leaves id at
    // R.id.mapClickView, and mapView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
