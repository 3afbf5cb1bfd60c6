/*
 * Binds the views of the base_paging_recycler_view_load_more layout: a ProgressBar and a TextView.
 * Its inflate method requires a parent, inflates the layout directly into it, and binds the parent
 * as the root. bind locates both children by ID beneath the given root and throws naming the first
 * one absent.
 */
package cn.dorretix.android.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.R;

/**
 * The root is a plain View, because it is the container supplied by the caller rather than a view
 * owned by this layout.
 */
public final class BasePagingRecyclerViewLoadMoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoadMoreMessage;

  private BasePagingRecyclerViewLoadMoreBinding(@NonNull View rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvLoadMoreMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvLoadMoreMessage = tvLoadMoreMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePagingRecyclerViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because this overload cannot work without a container
    // and @NonNull is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the layout's views are attached to it. bind then searches parent
    // for them, and getRoot() later returns parent.
    inflater.inflate(R.layout.base_paging_recycler_view_load_more, parent);
    return bind(parent);
  }

  @NonNull
  public static BasePagingRecyclerViewLoadMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only once progress_bar has been found. If both are absent, the reported ID is
      // progress_bar.
      id = R.id.tv_load_more_message;
      TextView tvLoadMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreMessage == null) {
        break missingId;
      }

      // No cast is applied, since any View is accepted as root.
      return new BasePagingRecyclerViewLoadMoreBinding(rootView, progressBar, tvLoadMoreMessage);
    }
    // id still holds the ID of the failed lookup, so its resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
