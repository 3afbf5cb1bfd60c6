/*
 * Holds typed references to the views of the community homepage layout, so callers reach them
 * without repeated lookups. The inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind finds each required child by id in a fixed order and only then
 * builds the binding through the private constructor. The toolbar child is wrapped in its own
 * nested binding rather than kept as a plain view. If any required id is absent, bind throws and
 * names the first missing id instead of returning a partial binding.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.databinding.BaseToolbarTransparentBlackTitleBinding;
import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.base.ui.widget.TabMiddleIndicatorLayout;
import cn.dorretix.android.module.community.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every child field is
 * public final and set once in the constructor.
 */
public final class CommunitySceneCommunityHomepageBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; kept private and handed out through getRoot, and bind
   * casts the incoming view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final View driver;

  @NonNull
  public final View insetTop;

  @NonNull
  public final SizeFitDraweeView ivAvatar;

  @NonNull
  public final ImageView ivOrnament;

  @NonNull
  public final LinearLayout llPraiseCount;

  @NonNull
  public final LinearLayout llSharedCount;

  @NonNull
  public final LinearLayout llViewCount;

  @NonNull
  public final TabMiddleIndicatorLayout tabLayout;

  /**
   * Holds a nested binding over the toolbar view rather than the view itself, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final BaseToolbarTransparentBlackTitleBinding toolbar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvModifyProfile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvSettledDay;

  @NonNull
  public final TextView tvSharedCount;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every argument
   * after checking each lookup.
   */
  private CommunitySceneCommunityHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull View driver, @NonNull View insetTop,
      @NonNull SizeFitDraweeView ivAvatar, @NonNull ImageView ivOrnament,
      @NonNull LinearLayout llPraiseCount, @NonNull LinearLayout llSharedCount,
      @NonNull LinearLayout llViewCount, @NonNull TabMiddleIndicatorLayout tabLayout,
      @NonNull BaseToolbarTransparentBlackTitleBinding toolbar, @NonNull TextView tvLevel,
      @NonNull TextView tvModifyProfile, @NonNull TextView tvName, @NonNull TextView tvPraiseCount,
      @NonNull TextView tvSettledDay, @NonNull TextView tvSharedCount,
      @NonNull TextView tvViewCount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.driver = driver;
    this.insetTop = insetTop;
    this.ivAvatar = ivAvatar;
    this.ivOrnament = ivOrnament;
    this.llPraiseCount = llPraiseCount;
    this.llSharedCount = llSharedCount;
    this.llViewCount = llViewCount;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvLevel = tvLevel;
    this.tvModifyProfile = tvModifyProfile;
    this.tvName = tvName;
    this.tvPraiseCount = tvPraiseCount;
    this.tvSettledDay = tvSettledDay;
    this.tvSharedCount = tvSharedCount;
    this.tvViewCount = tvViewCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySceneCommunityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container; use the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySceneCommunityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true; the parent still supplies
    // layout parameters, and the root is added by hand below so bind receives the layout's own
    // root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.community_scene_community_homepage, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySceneCommunityHomepageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves this labeled block and skips the return, so control reaches the code after
    // the block only when a lookup came back null.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing id
      // is reported even if several are absent.
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.insetTop;
      View insetTop = ViewBindings.findChildViewById(rootView, id);
      if (insetTop == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      SizeFitDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivOrnament;
      ImageView ivOrnament = ViewBindings.findChildViewById(rootView, id);
      if (ivOrnament == null) {
        break missingId;
      }

      id = R.id.llPraiseCount;
      LinearLayout llPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (llPraiseCount == null) {
        break missingId;
      }

      id = R.id.llSharedCount;
      LinearLayout llSharedCount = ViewBindings.findChildViewById(rootView, id);
      if (llSharedCount == null) {
        break missingId;
      }

      id = R.id.llViewCount;
      LinearLayout llViewCount = ViewBindings.findChildViewById(rootView, id);
      if (llViewCount == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabMiddleIndicatorLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the field keeps a binding, not the view; the next step wraps
      // it in BaseToolbarTransparentBlackTitleBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups run; the local name keeps the wrapper apart from the
      // raw toolbar view found above.
      BaseToolbarTransparentBlackTitleBinding binding_toolbar = BaseToolbarTransparentBlackTitleBinding.bind(toolbar);

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvModifyProfile;
      TextView tvModifyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPraiseCount;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tvSettledDay;
      TextView tvSettledDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledDay == null) {
        break missingId;
      }

      id = R.id.tvSharedCount;
      TextView tvSharedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedCount == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new CommunitySceneCommunityHomepageBinding((ConstraintLayout) rootView, clContainer,
          driver, insetTop, ivAvatar, ivOrnament, llPraiseCount, llSharedCount, llViewCount,
          tabLayout, binding_toolbar, tvLevel, tvModifyProfile, tvName, tvPraiseCount,
          tvSettledDay, tvSharedCount, tvViewCount, viewPager);
    }
    // id still holds the value set just before the failed lookup; for example, if tvName is
    // absent, id equals R.id.tvName and getResourceName yields its full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an unchecked exception and no binding; when inflate had already added the
    // root to a parent, it stays added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
