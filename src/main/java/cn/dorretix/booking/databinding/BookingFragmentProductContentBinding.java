/*
 * Wraps a layout whose root is itself the image list, so the root view and the one exposed field
 * are the same RecyclerView object. Both inflate methods end in bind, and bind is the only place
 * an instance is built; it checks only for null and casts the root, since there is no child to
 * search for.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingFragmentProductContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvImages;

  private BookingFragmentProductContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFragmentProductContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not turned into layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFragmentProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_fragment_product_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentProductContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvImages = (RecyclerView) rootView;

    return new BookingFragmentProductContentBinding((RecyclerView) rootView, rvImages);
  }
}
