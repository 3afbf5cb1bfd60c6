/*
 * Wraps the gift_card_scene_record_list layout, a LinearLayout root with a middle-indicator tab
 * layout and a ViewPager2. bind needs only those two lookups, because llContainer is the root
 * itself. It throws naming the first absent child and otherwise builds the object. Both inflate
 * methods end in bind.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.widget.TabMiddleIndicatorLayout;
import cn.dorretix.android.module.giftcard.R;

public final class GiftCardSceneRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TabMiddleIndicatorLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private GiftCardSceneRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TabMiddleIndicatorLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardSceneRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardSceneRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_card_scene_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardSceneRecordListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Taken by casting the root rather than by a lookup, so this step has no missing-id check. A
      // root that is not a LinearLayout throws a ClassCastException here, before any child is
      // searched.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabMiddleIndicatorLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is passed twice, once cast again for rootView and once as llContainer; both
      // references point to one view.
      return new GiftCardSceneRecordListBinding((LinearLayout) rootView, llContainer, tabLayout,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
