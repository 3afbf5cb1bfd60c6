/*
 * Gives typed access to the empty "my community" layout: a LinearLayout root holding one TextView,
 * exposed as tvPublish. inflate builds the tree and passes it to bind. bind confirms the child
 * exists before creating the binding, or throws a NullPointerException naming its id.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.community.R;

public final class CommunityLayoutEmptyMyCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPublish;

  private CommunityLayoutEmptyMyCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutEmptyMyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutEmptyMyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true adds the view by hand and so
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.community_layout_empty_my_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutEmptyMyCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id is camelCase tvPublish, so renaming it in the layout changes the R field referenced
      // here.
      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException instead of
      // the missing-id error.
      return new CommunityLayoutEmptyMyCommunityBinding((LinearLayout) rootView, tvPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
