/*
 * Wraps a view tree inflated from mine_activity_invoice_detail, whose root must be a FrameLayout,
 * and exposes its one required ImageView as a public field. Both inflate overloads build the tree
 * and pass it to bind. bind can also be called directly on a tree built elsewhere; it finds the
 * image view and builds the instance, or throws if the image view is absent.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

/**
 * A view binding for {@link android.widget.FrameLayout}.
 * <p>
 * Generated Binding.
 */
public final class MineActivityInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivInvoiceDetail;

  private MineActivityInvoiceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivInvoiceDetail) {
    this.rootView = rootView;
    this.ivInvoiceDetail = ivInvoiceDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching happens in the next step, and when attachToParent is true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.mine_activity_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivInvoiceDetail = rootView.findViewById(R.id.ivInvoiceDetail);
      // Unlike the larger bindings, id is assigned only on this failure path, so the thrown
      // message always names ivInvoiceDetail.
      if (ivInvoiceDetail == null) {
        id = R.id.ivInvoiceDetail;
        break missingId;
      }

      return new MineActivityInvoiceDetailBinding((FrameLayout) rootView, ivInvoiceDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
