/*
 * Binds the community_scene_my_praise layout to typed fields: inflate builds the view tree and
 * bind looks up the required children, then wraps them in one holder whose fields never change.
 * The root is a SmartRefreshLayout, so getRoot and refreshLayout return the same object. The empty
 * field holds a nested binding, not a raw view.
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

public final class CommunitySceneMyPraiseBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Nested binding, built by its own bind from the child found under R.id.empty.
   */
  @NonNull
  public final CommunityLayoutEmptyMyPraiseBinding empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CommunitySceneMyPraiseBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommunityLayoutEmptyMyPraiseBinding empty, @NonNull RecyclerView recycler,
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
  public static CommunitySceneMyPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySceneMyPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root rather than the parent,
    // then attaches by hand; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.community_scene_my_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySceneMyPraiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    View empty;
    int id;
    missingId: {
      empty = ViewBindings.findChildViewById(rootView, id = R.id.empty);
      if (empty == null) {
        break missingId;
      }
      CommunityLayoutEmptyMyPraiseBinding binding_empty = CommunityLayoutEmptyMyPraiseBinding.bind(empty);

      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id = R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      // No lookup is done for refreshLayout: it is the root cast to SmartRefreshLayout, and a root
      // of any other type fails here with ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new CommunitySceneMyPraiseBinding((SmartRefreshLayout) rootView, binding_empty, recycler,
          refreshLayout);
    }
    // Reached only by a break, with id holding the lookup that returned null; for example, a
    // missing recycler yields a message naming package:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
