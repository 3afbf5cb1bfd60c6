/*
 * Binds the booking success screen layout to typed view references. inflate loads the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up the head
 * image, the content list and the toolbar by id. It either returns an instance holding all three
 * plus the FrameLayout root, or throws naming the first id it could not find, so a caller never
 * gets a partly filled object.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingActivityBookSuccessBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to FrameLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBgHead;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  private BookingActivityBookSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivBgHead, @NonNull RecyclerView rvContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBgHead = ivBgHead;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivityBookSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivityBookSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, while
    // parent still supplies layout params; the add is done by hand below.
    View root = inflater.inflate(R.layout.booking_activity_book_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivityBookSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivBgHead;
      SimpleDraweeView ivBgHead = rootView.findViewById(id);
      if (ivBgHead == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new BookingActivityBookSuccessBinding((FrameLayout) rootView, ivBgHead, rvContent,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
