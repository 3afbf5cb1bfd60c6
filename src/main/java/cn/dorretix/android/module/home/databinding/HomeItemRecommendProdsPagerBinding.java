/*
 * Wraps the home_item_recommend_prods_pager layout, pairing a ViewPager2 with a LinePagerIndicator
 * under a ConstraintLayout root. Both inflate overloads end in bind, which finds pagerProds and
 * then pbProds by id and constructs the binding only if both exist. The binding only holds the
 * references and sets up neither view.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.widget.LinePagerIndicator;
import cn.dorretix.android.module.home.R;

public final class HomeItemRecommendProdsPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pagerProds;

  @NonNull
  public final LinePagerIndicator pbProds;

  private HomeItemRecommendProdsPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pagerProds, @NonNull LinePagerIndicator pbProds) {
    this.rootView = rootView;
    this.pagerProds = pagerProds;
    this.pbProds = pbProds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendProdsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendProdsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; the parent, if
    // any, only provides layout params.
    View root = inflater.inflate(R.layout.home_item_recommend_prods_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendProdsPagerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that could not be found.
    int id;
    // pagerProds is searched first, so when both views are absent the error names pagerProds.
    missingId: {
      id = R.id.pagerProds;
      ViewPager2 pagerProds = ViewBindings.findChildViewById(rootView, id);
      if (pagerProds == null) {
        break missingId;
      }

      id = R.id.pbProds;
      LinePagerIndicator pbProds = ViewBindings.findChildViewById(rootView, id);
      if (pbProds == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root element is not a ConstraintLayout.
      return new HomeItemRecommendProdsPagerBinding((ConstraintLayout) rootView, pagerProds,
          pbProds);
    }
    // getResourceName converts the int id into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
