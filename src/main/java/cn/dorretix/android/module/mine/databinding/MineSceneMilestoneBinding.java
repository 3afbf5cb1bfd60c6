/*
 * Binds the mine_scene_milestone layout: a ConstraintLayout holding a header background view, a
 * guideline, a top inset view, a RecyclerView and a toolbar. inflate builds the tree and delegates
 * to bind. bind looks up each child by ID in a fixed order and wraps the toolbar view in
 * BaseToolbarTransparentLightTitleBinding. It either returns a complete instance that never
 * changes or throws on the first absent view.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarTransparentLightTitleBinding;
import cn.dorretix.android.module.mine.R;

/**
 * 我的-里程碑页
 */
public final class MineSceneMilestoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgHeader;

  /**
   * A Guideline draws nothing itself, but it is still a required child here: bind throws if the
   * layout omits it.
   */
  @NonNull
  public final Guideline glBgHeader;

  /**
   * The field is typed only as View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View insetTop;

  @NonNull
  public final RecyclerView rvMilestone;

  @NonNull
  public final BaseToolbarTransparentLightTitleBinding toolbar;

  private MineSceneMilestoneBinding(@NonNull ConstraintLayout rootView, @NonNull View bgHeader,
      @NonNull Guideline glBgHeader, @NonNull View insetTop, @NonNull RecyclerView rvMilestone,
      @NonNull BaseToolbarTransparentLightTitleBinding toolbar) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.glBgHeader = glBgHeader;
    this.insetTop = insetTop;
    this.rvMilestone = rvMilestone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens on the next line when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_scene_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneMilestoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID currently being searched, so after any break it identifies the
    // missing child for the error message.
    missingId: {
      id = R.id.bgHeader;
      View bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.glBgHeader;
      Guideline glBgHeader = ViewBindings.findChildViewById(rootView, id);
      if (glBgHeader == null) {
        break missingId;
      }

      id = R.id.insetTop;
      View insetTop = ViewBindings.findChildViewById(rootView, id);
      if (insetTop == null) {
        break missingId;
      }

      id = R.id.rvMilestone;
      RecyclerView rvMilestone = ViewBindings.findChildViewById(rootView, id);
      if (rvMilestone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then given to its own binding's bind, which
      // resolves the toolbar's inner views from it.
      BaseToolbarTransparentLightTitleBinding binding_toolbar = BaseToolbarTransparentLightTitleBinding.bind(toolbar);

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new MineSceneMilestoneBinding((ConstraintLayout) rootView, bgHeader, glBgHeader,
          insetTop, rvMilestone, binding_toolbar);
    }
    // This line is reached only through a break. The NullPointerException carries the resource
    // name, for example one ending in id/rvMilestone if the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
