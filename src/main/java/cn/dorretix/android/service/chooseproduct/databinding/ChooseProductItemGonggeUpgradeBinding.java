/*
 * Binds the layout R.layout.choose_product_item_gongge_upgrade under a ConstraintLayout root. The
 * layout holds a nested RecyclerView named recycler, two TextViews, and a plain View named driver.
 * inflate creates the tree and bind collects the four children by id, throwing
 * NullPointerException with the resource name of the first one missing. The nested recycler gets
 * no adapter or layout manager here, so the caller supplies both.
 */
package cn.dorretix.android.service.chooseproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.chooseproduct.R;

public final class ChooseProductItemGonggeUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget class carrying this id satisfies bind, and no cast can fail
   * for it.
   */
  @NonNull
  public final View driver;

  /**
   * Bound like any other child. Its items are independent of whatever list holds this layout, and
   * it needs its own adapter.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  private ChooseProductItemGonggeUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View driver, @NonNull RecyclerView recycler, @NonNull TextView tvName,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.driver = driver;
    this.recycler = recycler;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseProductItemGonggeUpgradeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseProductItemGonggeUpgradeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind casts this layout's root, not the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_product_item_gongge_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseProductItemGonggeUpgradeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // driver is checked first. If both driver and tvTips are missing, the message names driver.
      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ChooseProductItemGonggeUpgradeBinding((ConstraintLayout) rootView, driver,
          recycler, tvName, tvTips);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
