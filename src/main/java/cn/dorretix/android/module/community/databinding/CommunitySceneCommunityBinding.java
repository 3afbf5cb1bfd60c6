/*
 * Binds the community_scene_community tree, rooted in a ConstraintLayout, to eleven final typed
 * fields: image buttons, a popup tip container, a search frame, a RecyclerView, three TextViews, a
 * ViewPager2 and an included toolbar. inflate builds the tree detached, optionally adds it to a
 * parent, and passes the root to bind. bind resolves each id in turn and constructs the holder
 * only when every lookup succeeds. The included toolbar is exposed as its own nested binding
 * rather than as a plain view.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.community.R;

public final class CommunitySceneCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnHomePage;

  @NonNull
  public final ImageButton btnPublish;

  @NonNull
  public final ConstraintLayout clPopupTip;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivPopupClose;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * Nested binding over the included toolbar's root, so that view's children are reached through
   * this object instead of separate lookups.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvSearchWord;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager2 viewPager;

  private CommunitySceneCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnHomePage, @NonNull ImageButton btnPublish,
      @NonNull ConstraintLayout clPopupTip, @NonNull FrameLayout flSearch,
      @NonNull ImageView ivPopupClose, @NonNull RecyclerView tagRecyclerView,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvMsgCount,
      @NonNull TextView tvSearchWord, @NonNull TextView tvTip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnHomePage = btnHomePage;
    this.btnPublish = btnPublish;
    this.clPopupTip = clPopupTip;
    this.flSearch = flSearch;
    this.ivPopupClose = ivPopupClose;
    this.tagRecyclerView = tagRecyclerView;
    this.toolbar = toolbar;
    this.tvMsgCount = tvMsgCount;
    this.tvSearchWord = tvSearchWord;
    this.tvTip = tvTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySceneCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySceneCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment only happens through addView below,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.community_scene_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySceneCommunityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which the exception below reports.
    int id;
    // Ids are checked in field order, so the message names only the first missing one: if both
    // tvTip and viewPager are absent, tvTip is reported and viewPager is never looked up.
    missingId: {
      id = R.id.btnHomePage;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of the wrong class throws ClassCastException instead of taking the missing-id path.
      ImageButton btnHomePage = ViewBindings.findChildViewById(rootView, id);
      if (btnHomePage == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      ImageButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.clPopupTip;
      ConstraintLayout clPopupTip = ViewBindings.findChildViewById(rootView, id);
      if (clPopupTip == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivPopupClose;
      ImageView ivPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupClose == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only its presence is checked here, so it is taken as a plain View; its typed children come
      // from the nested binding created next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind always receives the
      // include's root view.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvMsgCount;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvSearchWord;
      TextView tvSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWord == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast requires the layout's root
      // element to be a ConstraintLayout.
      return new CommunitySceneCommunityBinding((ConstraintLayout) rootView, btnHomePage,
          btnPublish, clPopupTip, flSearch, ivPopupClose, tagRecyclerView, binding_toolbar,
          tvMsgCount, tvSearchWord, tvTip, viewPager);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message says
    // which view is missing, e.g. one ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
