/*
 * Binds the ps_fragment_selector layout to typed references for its ten required child views under
 * a ConstraintLayout root. These include a bottom bar, a title bar, a button, a nested
 * ConstraintLayout, a RecyclerPreloadView, a plain RecyclerView and several text views. Inflation
 * goes through the inflate overloads into bind, or bind takes a root that was inflated elsewhere.
 * bind checks the children one by one in a fixed order and stops at the first one missing. A
 * binding is built only after all ten are found, so its public final fields are never null.
 */
package cn.dorretix.android.service.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.album.R;
import cn.dorretix.android.service.album.widget.BottomNavBar;
import cn.dorretix.android.service.album.widget.CompleteSelectView;
import cn.dorretix.android.service.album.widget.MediumBoldTextView;
import cn.dorretix.android.service.album.widget.RecyclerPreloadView;
import cn.dorretix.android.service.album.widget.TitleBar;

public final class PsFragmentSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavBar bottomNarBar;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clSelectedArea;

  @NonNull
  public final CompleteSelectView psCompleteSelect;

  @NonNull
  public final RecyclerPreloadView recycler;

  @NonNull
  public final RecyclerView rvSelectedPicList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MediumBoldTextView tvCurrentDataTime;

  @NonNull
  public final MediumBoldTextView tvDataEmpty;

  @NonNull
  public final TextView tvSelectedTip;

  /**
   * Private; bind is the sole caller and passes only views it has already found.
   */
  private PsFragmentSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavBar bottomNarBar, @NonNull Button btnNext,
      @NonNull ConstraintLayout clSelectedArea, @NonNull CompleteSelectView psCompleteSelect,
      @NonNull RecyclerPreloadView recycler, @NonNull RecyclerView rvSelectedPicList,
      @NonNull TitleBar titleBar, @NonNull MediumBoldTextView tvCurrentDataTime,
      @NonNull MediumBoldTextView tvDataEmpty, @NonNull TextView tvSelectedTip) {
    this.rootView = rootView;
    this.bottomNarBar = bottomNarBar;
    this.btnNext = btnNext;
    this.clSelectedArea = clSelectedArea;
    this.psCompleteSelect = psCompleteSelect;
    this.recycler = recycler;
    this.rvSelectedPicList = rvSelectedPicList;
    this.titleBar = titleBar;
    this.tvCurrentDataTime = tvCurrentDataTime;
    this.tvDataEmpty = tvDataEmpty;
    this.tvSelectedTip = tvSelectedTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind runs on the inflated root itself; attaching happens
    // afterwards through addView. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ps_fragment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsFragmentSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the current view, so a break reports
      // exactly the first missing child in this order. If btn_next is absent, the search never
      // reaches cl_selected_area and the exception names btn_next.
      id = R.id.bottom_nar_bar;
      BottomNavBar bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_selected_area;
      // This nested ConstraintLayout is a separate child found by its own id; it is not the root.
      ConstraintLayout clSelectedArea = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedArea == null) {
        break missingId;
      }

      id = R.id.ps_complete_select;
      CompleteSelectView psCompleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (psCompleteSelect == null) {
        break missingId;
      }

      id = R.id.recycler;
      // findChildViewById returns whatever type the assignment asks for. A view with this id that
      // is not a RecyclerPreloadView throws ClassCastException here, not a missing-view error.
      RecyclerPreloadView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rv_selected_pic_list;
      // Typed as a plain RecyclerView, so any RecyclerView subclass under this id is accepted.
      RecyclerView rvSelectedPicList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedPicList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_data_time;
      MediumBoldTextView tvCurrentDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDataTime == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      MediumBoldTextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      id = R.id.tv_selected_tip;
      TextView tvSelectedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTip == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point. The root itself must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new PsFragmentSelectorBinding((ConstraintLayout) rootView, bottomNarBar, btnNext,
          clSelectedArea, psCompleteSelect, recycler, rvSelectedPicList, titleBar, tvCurrentDataTime,
          tvDataEmpty, tvSelectedTip);
    }
    // Reached only through a break, with id set to the child that was not found, and turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
