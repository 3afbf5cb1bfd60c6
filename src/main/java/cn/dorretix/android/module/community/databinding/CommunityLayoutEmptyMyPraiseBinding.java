/*
 * Wraps the inflated community_layout_empty_my_praise tree, whose root is a LinearLayout, and
 * exposes its one TextView child as a typed field. Both inflate overloads build the tree detached
 * and then hand its root to bind, which looks up the child or throws.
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

public final class CommunityLayoutEmptyMyPraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommunityHome;

  private CommunityLayoutEmptyMyPraiseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommunityHome) {
    this.rootView = rootView;
    this.tvCommunityHome = tvCommunityHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutEmptyMyPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutEmptyMyPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters while the addView below does any
    // attaching; a null parent with attachToParent true fails at that addView call.
    View root = inflater.inflate(R.layout.community_layout_empty_my_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutEmptyMyPraiseBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which the exception below reports.
    int id;
    missingId: {
      id = R.id.tvCommunityHome;
      TextView tvCommunityHome = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityHome == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new CommunityLayoutEmptyMyPraiseBinding((LinearLayout) rootView, tvCommunityHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
