/*
 * Binds the mine_activity_album layout: a LinearLayout root containing a toolbar, a
 * SwipeRefreshLayout, a RecyclerView, a crop bar with a button, a cancel text view and an included
 * empty-state layout. The inflate overloads inflate the layout detached and hand its root to bind.
 * bind resolves seven ids in order and wraps the included layout in its own
 * BaseLayoutEmptyBinding, so empty exposes a binding rather than a view. Any missing id ends in a
 * NullPointerException naming it.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.databinding.BaseLayoutEmptyBinding;
import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.mine.R;

public final class MineActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCrop;

  /**
   * Holds a nested binding rather than a View. Its views are reached through this object, and its
   * root view through empty.getRoot().
   */
  @NonNull
  public final BaseLayoutEmptyBinding empty;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvAlbums;

  /**
   * Typed as the project's own Toolbar class, so the view under this id must be that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; instances come only from bind, after all seven lookups and the nested bind have
   * succeeded.
   */
  private MineActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull Button btnCrop,
      @NonNull BaseLayoutEmptyBinding empty, @NonNull LinearLayout llCrop,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvAlbums,
      @NonNull Toolbar toolbar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnCrop = btnCrop;
    this.empty = empty;
    this.llCrop = llCrop;
    this.refresh = refresh;
    this.rvAlbums = rvAlbums;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, so bind receives this
    // layout's tree and not the parent's.
    View root = inflater.inflate(R.layout.mine_activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAlbumBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnCrop;
      Button btnCrop = rootView.findViewById(id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.empty;
      // Fetched as a plain View because only the container is needed here; its typed children come
      // from the nested binding made below.
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // Runs right after the container is found and before the remaining lookups, so the nested
      // binding resolves its views within the included subtree only.
      BaseLayoutEmptyBinding binding_empty = BaseLayoutEmptyBinding.bind(empty);

      id = R.id.llCrop;
      LinearLayout llCrop = rootView.findViewById(id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvAlbums;
      RecyclerView rvAlbums = rootView.findViewById(id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Passes binding_empty, not the raw view, so the field type matches the nested binding; the
      // root cast requires a LinearLayout.
      return new MineActivityAlbumBinding((LinearLayout) rootView, btnCrop, binding_empty, llCrop,
          refresh, rvAlbums, toolbar, tvCancel);
    }
    // Reached only through break, with id holding the failed lookup; a missing llCrop, for
    // example, is named even though btnCrop and empty were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
