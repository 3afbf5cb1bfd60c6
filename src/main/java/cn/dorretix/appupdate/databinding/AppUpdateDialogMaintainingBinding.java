/*
 * Wraps the app_update_dialog_maintaining layout: inflate builds the view tree and passes its root
 * to bind, which finds the button, header image, content container and update-contents list by id
 * and keeps them as fields. A missing view makes bind throw a NullPointerException that names the
 * id, so every field of a returned binding is non-null.
 */
package cn.dorretix.appupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.appupdate.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class AppUpdateDialogMaintainingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnKnown;

  public final SimpleDraweeView ivHeader;

  public final LinearLayout llContent;

  public final RecyclerView rvUpdateContents;

  private AppUpdateDialogMaintainingBinding(FrameLayout rootView, Button btnKnown,
      SimpleDraweeView ivHeader, LinearLayout llContent, RecyclerView rvUpdateContents) {
    this.rootView = rootView;
    this.btnKnown = btnKnown;
    this.ivHeader = ivHeader;
    this.llContent = llContent;
    this.rvUpdateContents = rvUpdateContents;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppUpdateDialogMaintainingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppUpdateDialogMaintainingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // parent without attaching; attaching happens just below, and only on request.
    View root = inflater.inflate(R.layout.app_update_dialog_maintaining, parent, false);
    // With attachToParent true, a null parent fails here with NullPointerException; the
    // one-argument inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppUpdateDialogMaintainingBinding bind(View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.btnKnown;
      Button btnKnown = rootView.findViewById(id);
      if (btnKnown == null) {
        // Lookups run in field order, so if both btnKnown and llContent are absent, only btnKnown
        // is named.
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

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new AppUpdateDialogMaintainingBinding((FrameLayout) rootView, btnKnown, ivHeader,
          llContent, rvUpdateContents);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
