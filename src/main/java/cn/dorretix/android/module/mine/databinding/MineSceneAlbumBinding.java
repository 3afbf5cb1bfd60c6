/*
 * Binds the album screen: bind locates the cancel and crop buttons, their LinearLayout container,
 * a SwipeRefreshLayout, the album RecyclerView, a StateView and an included toolbar, then wraps
 * the toolbar view in its own binding class. All seven lookups must succeed before the binding is
 * built. The first view that cannot be found throws a NullPointerException naming that view, and
 * inflate always routes through the same bind checks.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.base.ui.databinding.BaseToolbarTransparentDarkTitleBinding;
import cn.dorretix.android.module.mine.R;

public final class MineSceneAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCrop;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final StateView state;

  /**
   * Holds a nested binding rather than a View; its root is the view found under the toolbar id.
   */
  @NonNull
  public final BaseToolbarTransparentDarkTitleBinding toolbar;

  /**
   * Private; only bind calls it, once every view has been found and the toolbar binding has been
   * built.
   */
  private MineSceneAlbumBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCrop, @NonNull LinearLayout llCrop, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvAlbum, @NonNull StateView state,
      @NonNull BaseToolbarTransparentDarkTitleBinding toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCrop = btnCrop;
    this.llCrop = llCrop;
    this.refresh = refresh;
    this.rvAlbum = rvAlbum;
    this.state = state;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, so root is the layout's own root; the view is added
    // to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_scene_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order of the fields, so when several views are absent the error
      // names the earliest one, for example btnCancel ahead of rvAlbum.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCrop;
      Button btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.llCrop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvAlbum;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because its own children are bound by the nested
      // binding class, not by this method.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null; any exception it
      // throws passes out of this method unchanged.
      BaseToolbarTransparentDarkTitleBinding binding_toolbar = BaseToolbarTransparentDarkTitleBinding.bind(toolbar);

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new MineSceneAlbumBinding((LinearLayout) rootView, btnCancel, btnCrop, llCrop, refresh,
          rvAlbum, state, binding_toolbar);
    }
    // id holds the value set just before the failed lookup, so the message names the missing view,
    // including the toolbar when that is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
