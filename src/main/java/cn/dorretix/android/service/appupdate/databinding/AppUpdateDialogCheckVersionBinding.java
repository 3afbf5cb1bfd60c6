/*
 * Binds the check-version dialog layout to typed view references. inflate() builds the tree from
 * R.layout.app_update_dialog_check_version and passes its root to bind(), which looks up ten
 * required children by id and hands them, with the root, to the private constructor. Every field
 * is final, so a binding maps one inflated tree for its whole lifetime. bind() either returns a
 * complete binding or throws; it never returns one with missing views.
 */
package cn.dorretix.android.service.appupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.appupdate.R;
import cn.dorretix.android.service.appupdate.widgets.HorizontalProgressWithDrawable;

public final class AppUpdateDialogCheckVersionBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot(). bind() casts the passed view to
   * ConstraintLayout, so the layout's root element must be that type or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Button btnUpgrading;

  /**
   * A ConstraintLayout Group references other views by id. It is bound like any child and its id
   * must be present.
   */
  @NonNull
  public final Group groupDownloading;

  @NonNull
  public final ConstraintLayout llContent;

  /**
   * Project widget class; bind() only requires that the view under progress_bar be assignable to
   * it.
   */
  @NonNull
  public final HorizontalProgressWithDrawable progressBar;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final ImageView sdvHead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTitle;

  private AppUpdateDialogCheckVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnUpdate, @NonNull Button btnUpgrading,
      @NonNull Group groupDownloading, @NonNull ConstraintLayout llContent,
      @NonNull HorizontalProgressWithDrawable progressBar, @NonNull RecyclerView rvDetails,
      @NonNull ImageView sdvHead, @NonNull TextView tvTitle, @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUpdate = btnUpdate;
    this.btnUpgrading = btnUpgrading;
    this.groupDownloading = groupDownloading;
    this.llContent = llContent;
    this.progressBar = progressBar;
    this.rvDetails = rvDetails;
    this.sdvHead = sdvHead;
    this.tvTitle = tvTitle;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateDialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it. Attach
    // is always false so the call returns the root itself rather than the parent; attaching is
    // done below by hand.
    View root = inflater.inflate(R.layout.app_update_dialog_check_version, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The root is added before bind()
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateDialogCheckVersionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks to the error path below with id still holding the id
    // that was not found. The message therefore names the first missing view in lookup order.
    missingId: {
      id = R.id.btnClose;
      // The generic return type is inferred from the variable, so a view of another class under
      // this id fails with ClassCastException here instead of yielding null.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_upgrading;
      Button btnUpgrading = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrading == null) {
        break missingId;
      }

      id = R.id.group_downloading;
      Group groupDownloading = ViewBindings.findChildViewById(rootView, id);
      if (groupDownloading == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      HorizontalProgressWithDrawable progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      ImageView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast runs last.
      return new AppUpdateDialogCheckVersionBinding((ConstraintLayout) rootView, btnClose,
          btnUpdate, btnUpgrading, groupDownloading, llContent, progressBar, rvDetails, sdvHead,
          tvTitle, tvUpdateTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, e.g. a missing tv_title
    // gives a message ending in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
