/*
 * Binds the mine_activity_album_specify_share layout: a LinearLayout root with a toolbar, a
 * RecyclerView, a divider, an add row and a CardView holding a row of two buttons. The inflate
 * overloads inflate the layout detached and pass its root to bind. bind resolves eight ids in a
 * fixed order and builds the instance only if all are present. Otherwise it throws an error naming
 * the first id it could not find.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.mine.R;

public final class MineActivityAlbumSpecifyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by id during bind, like every public field here; all are non-null once an instance
   * exists.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnShare;

  /**
   * Typed as CardView, so the view under this id must be a CardView.
   */
  @NonNull
  public final CardView cvBtns;

  /**
   * Held as a plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final RecyclerView rvPhones;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; the argument order follows the lookup order in bind, root first.
   */
  private MineActivityAlbumSpecifyShareBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnShare, @NonNull CardView cvBtns,
      @NonNull View divider, @NonNull LinearLayout llAdd, @NonNull LinearLayout llBtns,
      @NonNull RecyclerView rvPhones, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.cvBtns = cvBtns;
    this.divider = divider;
    this.llAdd = llAdd;
    this.llBtns = llBtns;
    this.rvPhones = rvPhones;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAlbumSpecifyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so layout params on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAlbumSpecifyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterward keeps the returned view equal to the layout root,
    // so bind searches this layout's own views.
    View root = inflater.inflate(R.layout.mine_activity_album_specify_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAlbumSpecifyShareBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // With eight sequential lookups, id always holds the one most recently attempted, which is the
    // failed one when a break occurs.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cvBtns;
      CardView cvBtns = rootView.findViewById(id);
      if (cvBtns == null) {
        break missingId;
      }

      id = R.id.divider;
      // findViewById also searches the root itself and every descendant, so a matching id anywhere
      // in the tree is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = rootView.findViewById(id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.rvPhones;
      RecyclerView rvPhones = rootView.findViewById(id);
      if (rvPhones == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type raises
      // ClassCastException.
      return new MineActivityAlbumSpecifyShareBinding((LinearLayout) rootView, btnBack, btnShare,
          cvBtns, divider, llAdd, llBtns, rvPhones, toolbar);
    }
    // Reached only through break. For example, a missing rvPhones is reported after the first six
    // lookups succeed, and toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
