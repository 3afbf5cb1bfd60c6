/*
 * Wraps the inflated home_scene_message layout so callers reach its list, pull-to-refresh
 * container and state view through typed fields. Either inflate overload inflates the layout and
 * hands the root to bind, which resolves each required child and builds the binding. bind can also
 * be called on a root inflated elsewhere.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.module.home.R;

public final class HomeSceneMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final StateView state;

  private HomeSceneMessageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout refresh, @NonNull StateView state) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSceneMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSceneMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attachment is done separately, so a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.home_scene_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSceneMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first missing view with id still holding that view's ID. For
    // example, if refresh is absent, id is R.id.refresh and state is never looked up.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new HomeSceneMessageBinding((LinearLayout) rootView, recycler, refresh, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
