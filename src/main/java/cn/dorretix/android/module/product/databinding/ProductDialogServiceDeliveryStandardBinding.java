/*
 * Holds typed references to the close icon, the image list and the web view of the
 * product_dialog_service_delivery_standard layout, so callers need no view lookups of their own.
 * Both inflate overloads end in bind, which resolves every child once, in a fixed order, and
 * throws at once if any is absent, so a built instance never holds a null view.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;

import cn.dorretix.android.module.product.R;

/**
 * Binding for the service-standard sheet: the explanation as HTML (wvContent) or as images (recycler).
 */
public final class ProductDialogServiceDeliveryStandardBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the given view to LinearLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, so the layout must declare that class rather than
   * android.webkit.WebView for the lookup in bind to assign it.
   */
  @NonNull
  public final WebView wvContent;

  private ProductDialogServiceDeliveryStandardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView recycler, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recycler = recycler;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogServiceDeliveryStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogServiceDeliveryStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but still passes parent, so the root gets layout params generated from it,
    // then attaches by hand. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_dialog_service_delivery_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogServiceDeliveryStandardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block puts into the exception message.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new ProductDialogServiceDeliveryStandardBinding((LinearLayout) rootView, ivClose, recycler, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
