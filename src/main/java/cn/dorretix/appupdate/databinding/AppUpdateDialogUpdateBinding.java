/*
 * Wraps the app_update_dialog_update layout: inflate creates the view tree and hands its root to
 * bind, which resolves the update button, close button, header image, content container and
 * update-contents list by id. bind either returns a binding whose five view fields are all
 * non-null or throws a NullPointerException naming the first id it could not find.
 */
package cn.dorretix.appupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.appupdate.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class AppUpdateDialogUpdateBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnUpdate;

  public final ImageButton ibClose;

  public final SimpleDraweeView ivHeader;

  public final LinearLayout llContent;

  public final RecyclerView rvUpdateContents;

  private AppUpdateDialogUpdateBinding(FrameLayout rootView, Button btnUpdate,
      ImageButton ibClose, SimpleDraweeView ivHeader, LinearLayout llContent,
      RecyclerView rvUpdateContents) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ibClose = ibClose;
    this.ivHeader = ivHeader;
    this.llContent = llContent;
    this.rvUpdateContents = rvUpdateContents;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppUpdateDialogUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppUpdateDialogUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attachToRoot
    // stays false and any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.app_update_dialog_update, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppUpdateDialogUpdateBinding bind(View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        // Ids are checked in the order btnUpdate, ibClose, ivHeader, llContent, rvUpdateContents;
        // if ibClose and rvUpdateContents were both absent, the message would name ibClose.
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      SimpleDraweeView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvUpdateContents;
      RecyclerView rvUpdateContents = rootView.findViewById(id);
      if (rvUpdateContents == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root view is not a FrameLayout.
      return new AppUpdateDialogUpdateBinding((FrameLayout) rootView, btnUpdate, ibClose, ivHeader,
          llContent, rvUpdateContents);
    }
    // Turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
