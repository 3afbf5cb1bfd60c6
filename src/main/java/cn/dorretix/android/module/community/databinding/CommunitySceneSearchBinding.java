/*
 * Binds the community_scene_search layout, whose root is a LinearLayout, to sixteen typed child
 * views, from a search button and text field through two RecyclerViews to a
 * TabMiddleIndicatorLayout and a ViewPager2. inflate builds the tree and hands it to bind. bind
 * finds each child by id in a fixed order and either returns a holder with every field set or
 * throws on the first absent view. All fields are final and set once in the private constructor,
 * so callers reach the views only through a successful bind.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.widget.TabMiddleIndicatorLayout;
import cn.dorretix.android.module.community.R;

public final class CommunitySceneSearchBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; it is not one of the sixteen looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llHotSearch;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final LinearLayout llSearchHistoryArea;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final NestedScrollView nsvSearchHistoryArea;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHotList;

  /**
   * Custom tab widget from the base UI module; the layout must declare it with this exact class,
   * or the typed lookup in bind fails with a cast error.
   */
  @NonNull
  public final TabMiddleIndicatorLayout tabLayout;

  @NonNull
  public final TextView tvClearCompleted;

  @NonNull
  public final TextView tvClearHistory;

  /**
   * Typed only as View, so any widget class may sit under view_clear_divider in the layout.
   */
  @NonNull
  public final View viewClearDivider;

  @NonNull
  public final ViewPager2 vpSearchResult;

  private CommunitySceneSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText edtSearch, @NonNull ImageView ivClearSearch, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llHotSearch, @NonNull LinearLayout llSearchHistory,
      @NonNull LinearLayout llSearchHistoryArea, @NonNull LinearLayout llSearchResult,
      @NonNull NestedScrollView nsvSearchHistoryArea, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvHotList, @NonNull TabMiddleIndicatorLayout tabLayout,
      @NonNull TextView tvClearCompleted, @NonNull TextView tvClearHistory,
      @NonNull View viewClearDivider, @NonNull ViewPager2 vpSearchResult) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.ivClearSearch = ivClearSearch;
    this.llClear = llClear;
    this.llHotSearch = llHotSearch;
    this.llSearchHistory = llSearchHistory;
    this.llSearchHistoryArea = llSearchHistoryArea;
    this.llSearchResult = llSearchResult;
    this.nsvSearchHistoryArea = nsvSearchHistoryArea;
    this.rvHistory = rvHistory;
    this.rvHotList = rvHotList;
    this.tabLayout = tabLayout;
    this.tvClearCompleted = tvClearCompleted;
    this.tvClearHistory = tvClearHistory;
    this.viewClearDivider = viewClearDivider;
    this.vpSearchResult = vpSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySceneSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySceneSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back rather than the parent.
    // Attachment is then done by hand, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.community_scene_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySceneSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labelled block: every null check breaks out to the shared error path below, so a full pass
    // must end in the return inside it.
    missingId: {
      id = R.id.btn_search;
      // findChildViewById searches below rootView, not rootView itself, and casts to the declared
      // type. A view of another class under this id throws ClassCastException instead of reaching
      // the error path.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Order matters only for reporting: when several ids are absent, the earliest in this
      // sequence is the one named.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_hot_search;
      LinearLayout llHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (llHotSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.ll_search_history_area;
      LinearLayout llSearchHistoryArea = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistoryArea == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.nsv_search_history_area;
      NestedScrollView nsvSearchHistoryArea = ViewBindings.findChildViewById(rootView, id);
      if (nsvSearchHistoryArea == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_hot_list;
      RecyclerView rvHotList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabMiddleIndicatorLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear_completed;
      TextView tvClearCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCompleted == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.view_clear_divider;
      View viewClearDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewClearDivider == null) {
        break missingId;
      }

      id = R.id.vp_search_result;
      ViewPager2 vpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResult == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root is cast to LinearLayout, which
      // throws ClassCastException if the layout root has another type.
      return new CommunitySceneSearchBinding((LinearLayout) rootView, btnSearch, edtSearch,
          ivClearSearch, llClear, llHotSearch, llSearchHistory, llSearchHistoryArea, llSearchResult,
          nsvSearchHistoryArea, rvHistory, rvHotList, tabLayout, tvClearCompleted, tvClearHistory,
          viewClearDivider, vpSearchResult);
    }
    // id still holds the failed lookup. If tv_clear_history were absent after thirteen earlier
    // hits, the message would name it as package:id/tv_clear_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
