/*
 * Binds the community_scene_search_result layout, a ConstraintLayout root holding a
 * PagingRecyclerView and a StateView, to typed fields. bind checks the two children in that order
 * and throws naming the first one missing. swipeRefreshLayout is not looked up; it is set to the
 * root itself.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.base.ui.widget.recyclerview.PagingRecyclerView;
import cn.dorretix.android.module.community.R;

public final class CommunitySceneSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PagingRecyclerView rvSearchList;

  @NonNull
  public final StateView stateView;

  /**
   * Same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout swipeRefreshLayout;

  private CommunitySceneSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull PagingRecyclerView rvSearchList, @NonNull StateView stateView,
      @NonNull ConstraintLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvSearchList = rvSearchList;
    this.stateView = stateView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySceneSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySceneSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned, then adds it by hand.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.community_scene_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySceneSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_search_list;
      PagingRecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Both casts of rootView yield one instance; a root that is not a ConstraintLayout fails
      // with ClassCastException before the constructor runs.
      ConstraintLayout swipeRefreshLayout = (ConstraintLayout) rootView;

      return new CommunitySceneSearchResultBinding((ConstraintLayout) rootView, rvSearchList,
          stateView, swipeRefreshLayout);
    }
    // Example: a layout lacking state_view passes the first check, breaks at the second, and
    // reports package:id/state_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
