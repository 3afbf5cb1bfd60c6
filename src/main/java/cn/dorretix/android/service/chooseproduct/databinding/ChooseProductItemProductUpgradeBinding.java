/*
 * Binds the layout choose_product_item_product_upgrade to its ConstraintLayout root and four
 * children: a plain View, a RecyclerView and two TextViews, tvName and tvTips. inflate creates the
 * tree and passes it to bind. bind finds each view by id in that order and either builds the
 * binding with all four references or throws, naming the first id it did not find. The
 * RecyclerView is only referenced here; no adapter or layout manager is set.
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

public final class ChooseProductItemProductUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class under this id passes the lookup.
   */
  @NonNull
  public final View driver;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  private ChooseProductItemProductUpgradeBinding(@NonNull ConstraintLayout rootView,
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
  public static ChooseProductItemProductUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root carries no container layout parameters
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseProductItemProductUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind gets the layout's own root; attaching, if asked for, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_product_item_product_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseProductItemProductUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still holding that view's id, which the code after the
    // block reports.
    missingId: {
      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      // The result is assigned as a RecyclerView, so a view of another class under this id throws
      // ClassCastException rather than the missing-view exception.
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

      // Reached only when all four lookups succeeded; the root itself must be a ConstraintLayout
      // or this cast throws.
      return new ChooseProductItemProductUpgradeBinding((ConstraintLayout) rootView, driver,
          recycler, tvName, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
