/*
 * Gives typed access to the two required children of the store_scene_shop layout: a RecyclerView
 * and an included toolbar wrapped in its own binding. The inflate methods create the tree and
 * delegate to bind. bind checks both IDs in order and throws, naming the first one that is absent.
 * bind can also wrap a tree that already exists.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.service.store.R;

/**
 * @Description 门店列表页面
 */
public final class StoreSceneShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  private StoreSceneShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull BaseToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSceneShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSceneShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true it is added to parent
    // afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.store_scene_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSceneShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup jumps straight to the error path with id still set to the unfound ID, for
    // example R.id.toolbar when only the recycler is present.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding toolbar = BaseToolbarWhiteBinding.bind(toolbarView);

      // The root is cast, so a tree whose root is not a ConstraintLayout fails with
      // ClassCastException even when both children exist.
      return new StoreSceneShopBinding((ConstraintLayout) rootView, recycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
