/*
 * Binds a pull-to-refresh list layout whose root is a SmartRefreshLayout holding a RecyclerView
 * and an empty-state block. bind looks up the empty view and the recycler, wraps the empty view in
 * CommunityLayoutEmptyCommunityBinding, and builds the binding. The inflate overloads only produce
 * a root for bind. A missing child makes bind throw with that child's resource name.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.community.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommunitySceneIndexChildListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CommunityLayoutEmptyCommunityBinding empty;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as the root: bind casts rootView again instead of looking up a child, so
   * refreshLayout and getRoot() return one instance.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CommunitySceneIndexChildListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommunityLayoutEmptyCommunityBinding empty, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySceneIndexChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySceneIndexChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when asked, so bind always receives the
    // SmartRefreshLayout root.
    View root = inflater.inflate(R.layout.community_scene_index_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySceneIndexChildListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Only two ids are checked, empty first, so the exception can name only R.id.empty or
    // R.id.recycler.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      CommunityLayoutEmptyCommunityBinding binding_empty = CommunityLayoutEmptyCommunityBinding.bind(empty);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root itself serves as the refresh layout; a root of another type throws
      // ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new CommunitySceneIndexChildListBinding((SmartRefreshLayout) rootView, binding_empty,
          recycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
