/*
 * Binds the list layout for the user's own community posts, with a SmartRefreshLayout root around
 * a RecyclerView and an empty-state block. bind checks the empty view, then the recycler, wraps
 * the empty view in CommunityLayoutEmptyMyCommunityBinding, and returns the binding. The inflate
 * overloads only create the root that bind receives. If either child is missing, bind throws with
 * its resource name.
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

public final class CommunitySceneMyCommunityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CommunityLayoutEmptyMyCommunityBinding empty;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Not a separate child: bind fills it with the root cast again, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CommunitySceneMyCommunityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommunityLayoutEmptyMyCommunityBinding empty, @NonNull RecyclerView recycler,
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
  public static CommunitySceneMyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySceneMyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and the root is added manually below; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.community_scene_my_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySceneMyCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The block checks just empty and recycler, so a failure names one of those two ids, empty
    // taking precedence when both are absent.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      CommunityLayoutEmptyMyCommunityBinding binding_empty = CommunityLayoutEmptyMyCommunityBinding.bind(empty);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reuses the root as the refresh layout; the cast fails with ClassCastException if the
      // layout's root is some other type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new CommunitySceneMyCommunityBinding((SmartRefreshLayout) rootView, binding_empty,
          recycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
