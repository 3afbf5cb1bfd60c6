/*
 * Binds the home_item_brand_no_store layout, a ConstraintLayout root with a Button, an ImageView
 * and a tip TextView. Every path to an instance goes through bind, which looks up btnCheckCity,
 * ivEmpty and tvTip in that order and throws a NullPointerException naming the first missing id.
 * The inflate overloads inflate unattached, optionally add the root to a parent and then bind.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.home.R;

public final class HomeItemBrandNoStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckCity;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvTip;

  private HomeItemBrandNoStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheckCity, @NonNull ImageView ivEmpty, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCheckCity = btnCheckCity;
    this.ivEmpty = ivEmpty;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBrandNoStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBrandNoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root, which bind then casts to
    // ConstraintLayout; parent only supplies layout params and must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.home_item_brand_no_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBrandNoStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.btnCheckCity;
      Button btnCheckCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCity == null) {
        break missingId;
      }

      // This is reached only when btnCheckCity was found; a miss here leaves id at R.id.ivEmpty
      // for the error message.
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout, even with all three
      // children present.
      return new HomeItemBrandNoStoreBinding((ConstraintLayout) rootView, btnCheckCity, ivEmpty,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
