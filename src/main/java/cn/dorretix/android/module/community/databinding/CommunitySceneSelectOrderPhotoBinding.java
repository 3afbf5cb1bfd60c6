/*
 * Binds the community_scene_select_order_photo layout, rooted in a ConstraintLayout, to nine typed
 * members: a Button, two FrameLayouts, two RecyclerViews, a SmartRefreshLayout child, two
 * TextViews and a nested BaseToolbarWhiteBinding. inflate creates the tree and delegates to bind.
 * bind walks the ids in a fixed order and either returns a fully populated holder or throws on the
 * first absent view. The toolbar is exposed as another binding, so its inner views are reached
 * through toolbar rather than through this class.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.community.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommunitySceneSelectOrderPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Here the SmartRefreshLayout is a child found by id, not the layout root.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvPreview;

  /**
   * Holds a binding, not a View; it is built by BaseToolbarWhiteBinding.bind from the child under
   * R.id.toolbar.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectedCount;

  private CommunitySceneSelectOrderPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull FrameLayout flBtn, @NonNull FrameLayout flPreview,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvPreview, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvCancel, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.flBtn = flBtn;
    this.flPreview = flPreview;
    this.recycler = recycler;
    this.refresh = refresh;
    this.rvPreview = rvPreview;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySceneSelectOrderPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySceneSelectOrderPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned rather than the parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.community_scene_select_order_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySceneSelectOrderPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every null check below breaks out of this block to the shared error path, so the return
    // inside is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.flBtn;
      FrameLayout flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.flPreview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvPreview;
      RecyclerView rvPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding needs its real type. The null
      // check has to come before bind, which takes this view as its root.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built in the middle of the sequence, so it is created even when tvCancel or
      // tvSelectedCount later turns out missing and the whole call throws.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      return new CommunitySceneSelectOrderPhotoBinding((ConstraintLayout) rootView, btnNext, flBtn,
          flPreview, recycler, refresh, rvPreview, binding_toolbar, tvCancel, tvSelectedCount);
    }
    // Example: if tvSelectedCount is the only missing view, eight lookups succeed and the message
    // names package:id/tvSelectedCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
