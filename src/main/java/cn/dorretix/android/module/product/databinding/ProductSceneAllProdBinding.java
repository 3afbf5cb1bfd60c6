/*
 * Binds the product_scene_all_prod layout, whose root is a StateView holding four RecyclerViews
 * and an included layout. The included layout is wrapped in its own binding class instead of being
 * kept as a plain view. inflate creates the layout and passes its root to bind. bind resolves
 * every child, nests the binding for the included part, and reuses the root as the state field.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.module.product.R;

public final class ProductSceneAllProdBinding implements ViewBinding {
  @NonNull
  private final StateView rootView;

  /**
   * Holds the binding built from the included layout's root, so its children are reached through
   * this object and not as fields of this class.
   */
  @NonNull
  public final ProductItemAllProdProdTitlePrimaryBinding layoutPrimary;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvSecondTags;

  @NonNull
  public final RecyclerView rvThirdTags;

  /**
   * Refers to the same object as rootView, so state and getRoot() return one and the same
   * StateView.
   */
  @NonNull
  public final StateView state;

  private ProductSceneAllProdBinding(@NonNull StateView rootView,
      @NonNull ProductItemAllProdProdTitlePrimaryBinding layoutPrimary,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvProduct,
      @NonNull RecyclerView rvSecondTags, @NonNull RecyclerView rvThirdTags,
      @NonNull StateView state) {
    this.rootView = rootView;
    this.layoutPrimary = layoutPrimary;
    this.rvCategory = rvCategory;
    this.rvProduct = rvProduct;
    this.rvSecondTags = rvSecondTags;
    this.rvThirdTags = rvThirdTags;
    this.state = state;
  }

  @Override
  @NonNull
  public StateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSceneAllProdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSceneAllProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and the root joins parent only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.product_scene_all_prod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneAllProdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layoutPrimary;
      // The included layout is first found as a plain View by its id; only after the null check is
      // it handed to the nested class's bind.
      View layoutPrimary = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrimary == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerViews are looked up, so anything it throws comes
      // before any check on rvCategory and the later lookups.
      ProductItemAllProdProdTitlePrimaryBinding binding_layoutPrimary = ProductItemAllProdProdTitlePrimaryBinding.bind(layoutPrimary);

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rvSecondTags;
      RecyclerView rvSecondTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondTags == null) {
        break missingId;
      }

      id = R.id.rvThirdTags;
      RecyclerView rvThirdTags = ViewBindings.findChildViewById(rootView, id);
      if (rvThirdTags == null) {
        break missingId;
      }

      // state is not looked up among the children; the root itself is cast and used, so a root
      // that is not a StateView fails here with ClassCastException.
      StateView state = (StateView) rootView;

      return new ProductSceneAllProdBinding((StateView) rootView, binding_layoutPrimary, rvCategory,
          rvProduct, rvSecondTags, rvThirdTags, state);
    }
    // A break leaves id on the first lookup that returned null, for example rvSecondTags if both
    // tag lists are absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
