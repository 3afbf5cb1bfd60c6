/*
 * Holds typed references to the views of the photo_activity_gallery layout: a save button, a
 * ViewPager2, a toolbar and an indicator text. Both inflate overloads end in bind, and callers
 * that already have an inflated root can call bind directly. bind looks up each view and fails at
 * once if one is absent, so every public field of a created instance is non-null.
 */
package cn.dorretix.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.photo.R;

public final class PhotoActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIndicator;

  private PhotoActivityGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ViewPager2 pager, @NonNull Toolbar toolbar, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.pager = pager;
    this.toolbar = toolbar;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout parameters for the
    // root, and attaching is done by hand on the next step; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.photo_activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so after a break it names the view that was missing;
    // views are checked in the order button, pager, toolbar, indicator, and only the first missing
    // one is reported.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      return new PhotoActivityGalleryBinding((ConstraintLayout) rootView, btnSave, pager, toolbar,
          tvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
