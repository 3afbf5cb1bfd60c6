/*
 * Holds typed references to the six required views of the product_scene_selece_schedule_shop
 * layout, under a LinearLayout root. inflate creates the tree and passes its root to bind. bind
 * finds each view by id in a fixed order and either returns a complete binding or throws naming
 * the first id it could not find.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.module.product.R;

public final class ProductSceneSeleceScheduleShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final RecyclerView rvShops;

  /**
   * The lookup in bind casts to StateView, so the view under this id must be a StateView or a
   * subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final StateView stateShops;

  @NonNull
  public final TextView tvDate;

  private ProductSceneSeleceScheduleShopBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearch, @NonNull EditText etSearch, @NonNull ImageView ivClearSearch,
      @NonNull RecyclerView rvShops, @NonNull StateView stateShops, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.rvShops = rvShops;
    this.stateShops = stateShops;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSceneSeleceScheduleShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater uses parent only for layout
   * params, and the add is done by hand so that bind gets the layout root rather than the parent.
   */
  @NonNull
  public static ProductSceneSeleceScheduleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_scene_selece_schedule_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneSeleceScheduleShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view. With tvDate missing, the first five views are found and the message names tvDate.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.rvShops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      id = R.id.stateShops;
      StateView stateShops = ViewBindings.findChildViewById(rootView, id);
      if (stateShops == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Every lookup above returned non-null. The cast requires the passed root to be a
      // LinearLayout.
      return new ProductSceneSeleceScheduleShopBinding((LinearLayout) rootView, btnSearch, etSearch,
          ivClearSearch, rvShops, stateShops, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
