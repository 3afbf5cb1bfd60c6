/*
 * Binds the mine_activity_album_gallery layout: a ConstraintLayout root holding a ViewPager2, a
 * toolbar, an indicator text view and a LinearLayout with two buttons. The inflate overloads
 * inflate the layout detached from any parent and pass its root to bind. bind resolves the six ids
 * in order and builds the instance only when every one is found. Otherwise it throws an error
 * carrying the resource name of the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.mine.R;

public final class MineActivityAlbumGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  /**
   * The container is held alongside btnSave and btnShare, so both the row and its buttons can be
   * reached directly.
   */
  @NonNull
  public final LinearLayout llBtns;

  /**
   * Must be a ViewPager2 in the layout, since the lookup result is assigned to that type.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIndicator;

  /**
   * Private, so a partially found set of views can never produce an instance.
   */
  private MineActivityAlbumGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull Button btnShare, @NonNull LinearLayout llBtns,
      @NonNull ViewPager2 pager, @NonNull Toolbar toolbar, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.llBtns = llBtns;
    this.pager = pager;
    this.toolbar = toolbar;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAlbumGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAlbumGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, which bind searches; a true flag here would return
    // the parent instead.
    View root = inflater.inflate(R.layout.mine_activity_album_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAlbumGalleryBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and each one stores its id first so a failure can be reported.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = rootView.findViewById(id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type raises
      // ClassCastException.
      return new MineActivityAlbumGalleryBinding((ConstraintLayout) rootView, btnSave, btnShare,
          llBtns, pager, toolbar, tvIndicator);
    }
    // Reached only through break. If pager and tvIndicator are both absent, the message names
    // pager, since lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
