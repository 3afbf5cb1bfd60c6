/*
 * Wraps the list item layout that pairs a RecyclerView for indicators with a ViewPager2. inflate
 * builds the layout and passes its root to bind. bind resolves both children by id and returns the
 * holder only when both exist. Otherwise it throws a NullPointerException naming the first id that
 * was not found.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.module.community.R;

public final class CommunityItemHimoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView indicatorRecycler;

  @NonNull
  public final ViewPager2 viewPager;

  private CommunityItemHimoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView indicatorRecycler, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicatorRecycler = indicatorRecycler;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemHimoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemHimoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView below attaches it and fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.community_item_himo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemHimoListBinding bind(@NonNull View rootView) {
    int id;
    // indicatorRecycler is resolved before viewPager, so when both are absent the exception names
    // indicatorRecycler, because the break skips the second lookup.
    missingId: {
      id = R.id.indicatorRecycler;
      RecyclerView indicatorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecycler == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new CommunityItemHimoListBinding((ConstraintLayout) rootView, indicatorRecycler,
          viewPager);
    }
    // id still holds the id whose lookup broke out of the block, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
