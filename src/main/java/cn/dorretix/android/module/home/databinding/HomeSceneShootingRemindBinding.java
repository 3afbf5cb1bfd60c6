/*
 * Binds the home_scene_shooting_remind layout, exposing a back-to-top image, a list and an
 * included white toolbar that gets its own nested binding. inflate inflates the layout and passes
 * the root to bind. bind looks up each child in field order and throws on the first one missing.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.home.R;

public final class HomeSceneShootingRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackToTop;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding rather than a view, so the toolbar's views are reached through this object's
   * own fields.
   */
  @NonNull
  public final BaseToolbarWhiteBinding tlTitle;

  private HomeSceneShootingRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackToTop, @NonNull RecyclerView recycler,
      @NonNull BaseToolbarWhiteBinding tlTitle) {
    this.rootView = rootView;
    this.ivBackToTop = ivBackToTop;
    this.recycler = recycler;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSceneShootingRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSceneShootingRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params and is never attached here, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_scene_shooting_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSceneShootingRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackToTop;
      ImageView ivBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tl_title;
      // The include is looked up as a plain View. BaseToolbarWhiteBinding.bind then resolves the
      // included layout's own children from it.
      View tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_tlTitle = BaseToolbarWhiteBinding.bind(tlTitle);

      return new HomeSceneShootingRemindBinding((ConstraintLayout) rootView, ivBackToTop, recycler,
          binding_tlTitle);
    }
    // Reached only by a break, with id naming the first lookup that returned null, such as
    // R.id.tl_title when the toolbar include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
