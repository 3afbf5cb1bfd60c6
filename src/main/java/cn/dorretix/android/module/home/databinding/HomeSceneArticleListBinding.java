/*
 * Wraps the view inflated from home_scene_article_list and holds no child references, only its
 * root. inflate works as in the other bindings, and getRoot returns that root as a
 * ConstraintLayout.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.home.R;

public final class HomeSceneArticleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HomeSceneArticleListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSceneArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSceneArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_scene_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSceneArticleListBinding bind(@NonNull View rootView) {
    // No lookups run here that would touch rootView, so null is checked explicitly. A view of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeSceneArticleListBinding((ConstraintLayout) rootView);
  }
}
