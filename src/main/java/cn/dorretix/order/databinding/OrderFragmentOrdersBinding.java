/*
 * Wraps the orders fragment layout: a FrameLayout root holding a title, a submitted-count label, a
 * TabLayout and a ViewPager. inflate loads R.layout.order_fragment_orders and passes it to bind,
 * which resolves the four child IDs in order and throws a NullPointerException naming the first
 * one missing. Connecting tabs to pager and giving the pager an adapter are up to the caller,
 * because the binding only holds the references.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.dorretix.order.R;

import com.google.android.material.tabs.TabLayout;

public final class OrderFragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager pager;

  /**
   * Not connected to pager by this class; tab setup happens wherever the binding is used.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubmittedCount;

  private OrderFragmentOrdersBinding(@NonNull FrameLayout rootView, @NonNull ViewPager pager,
      @NonNull TabLayout tabs, @NonNull TextView title, @NonNull TextView tvSubmittedCount) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.title = title;
    this.tvSubmittedCount = tvSubmittedCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; attaching is a separate step so that the returned
    // view is the layout root.
    View root = inflater.inflate(R.layout.order_fragment_orders, parent, false);
    // attachToParent true with a null parent fails here, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentOrdersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Each lookup sets id first, so a break reports exactly the child that came back null.
    missingId: {
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSubmittedCount;
      TextView tvSubmittedCount = rootView.findViewById(id);
      if (tvSubmittedCount == null) {
        break missingId;
      }

      // Cast last, after all four children are found; a root that is not a FrameLayout fails here
      // with ClassCastException.
      return new OrderFragmentOrdersBinding((FrameLayout) rootView, pager, tabs, title,
          tvSubmittedCount);
    }
    // Converts the failed ID into its resource name so the exception message names the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
