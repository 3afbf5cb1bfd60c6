/*
 * Exposes the home_item_article layout, a FrameLayout root with one SizeFitDraweeView child,
 * ivArticle. Both inflate overloads inflate the layout unattached, optionally add it to a parent,
 * then call bind. bind finds ivArticle by id and throws a NullPointerException naming it when it
 * is absent.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.home.R;

public final class HomeItemArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SizeFitDraweeView ivArticle;

  private HomeItemArticleBinding(@NonNull FrameLayout rootView,
      @NonNull SizeFitDraweeView ivArticle) {
    this.rootView = rootView;
    this.ivArticle = ivArticle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, so the FrameLayout cast in
    // bind applies to it and not to the parent.
    View root = inflater.inflate(R.layout.home_item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ivArticle;
      SizeFitDraweeView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
      return new HomeItemArticleBinding((FrameLayout) rootView, ivArticle);
    }
    // Only ivArticle is looked up, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
