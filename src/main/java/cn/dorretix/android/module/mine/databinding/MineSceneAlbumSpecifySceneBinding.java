/*
 * Binds the views of the mine_scene_album_specify_scene layout, whose root is a LinearLayout, into
 * typed final fields. inflate builds the tree and can add it to a parent before handing it to
 * bind. bind looks up each required child in a fixed order, wraps the included toolbar in its own
 * binding, and throws on the first id it cannot find.
 */
package cn.dorretix.android.module.mine.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarTransparentDarkTitleBinding;
import cn.dorretix.android.module.mine.R;

/**
 * Built only by bind; the private constructor stores the views bind found, so none of the fields
 * are null.
 */
public final class MineSceneAlbumSpecifySceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cvBtns;

  /**
   * Kept as a plain View, since the binding needs no type beyond View for it.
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
  public final BaseToolbarTransparentDarkTitleBinding toolbar;

  private MineSceneAlbumSpecifySceneBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnShare, @NonNull CardView cvBtns, @NonNull View divider,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llBtns, @NonNull RecyclerView rvPhones,
      @NonNull BaseToolbarTransparentDarkTitleBinding toolbar) {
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
  public static MineSceneAlbumSpecifySceneBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the result detached; callers add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneAlbumSpecifySceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.mine_scene_album_specify_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneAlbumSpecifySceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are missing, the exception names the
      // earliest one, e.g. btnBack before rvPhones.
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cvBtns;
      CardView cvBtns = ViewBindings.findChildViewById(rootView, id);
      if (cvBtns == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.rvPhones;
      RecyclerView rvPhones = ViewBindings.findChildViewById(rootView, id);
      if (rvPhones == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar comes from an include, so it is found as a View and handed to the dark-title
      // binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This binds the toolbar's inner views and may throw its own missing-view exception.
      BaseToolbarTransparentDarkTitleBinding binding_toolbar = BaseToolbarTransparentDarkTitleBinding.bind(toolbar);

      // The cast needs the root to be a LinearLayout; a root of another type throws
      // ClassCastException.
      return new MineSceneAlbumSpecifySceneBinding((LinearLayout) rootView, btnBack, btnShare,
          cvBtns, divider, llAdd, llBtns, rvPhones, binding_toolbar);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
