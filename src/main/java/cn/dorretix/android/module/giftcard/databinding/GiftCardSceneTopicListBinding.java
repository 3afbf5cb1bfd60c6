/*
 * Holds an inflated topic-list layout rooted in a LinearLayout and exposes its empty-state
 * container, a LottieEmptyView, a RecyclerView and a nested toolbar binding. Both inflate
 * overloads end in bind, which finds each required child by id and throws a NullPointerException
 * naming the first id it cannot find. Since the constructor is private and only bind calls it, a
 * constructed instance always holds every view.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.LottieEmptyView;
import cn.dorretix.android.module.giftcard.R;

public final class GiftCardSceneTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LottieEmptyView lavTopicList;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This is a binding over the toolbar subview rather than the view itself, so the toolbar's
   * children are reached through that binding.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  private GiftCardSceneTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull LottieEmptyView lavTopicList,
      @NonNull RecyclerView recycler, @NonNull BaseToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lavTopicList = lavTopicList;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardSceneTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardSceneTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while parent
    // still supplies layout params; attaching with true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_card_scene_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardSceneTopicListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lavTopicList;
      LottieEmptyView lavTopicList = ViewBindings.findChildViewById(rootView, id);
      if (lavTopicList == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the null check, so the toolbar binder is never handed null here.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      return new GiftCardSceneTopicListBinding((LinearLayout) rootView, emptyView, lavTopicList,
          recycler, binding_toolbar);
    }
    // Control reaches this only by a break, with id naming the failed lookup: if emptyView is
    // found but lavTopicList is not, the message ends in the package:id/lavTopicList form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
