/*
 * Gives typed access to the views of the product_list_item_share_order layout: an avatar image, a
 * share-order image held in a WrapDraweeView, and four text views for comment, product type, user
 * level and user name. inflate builds the layout and passes its root to bind. bind verifies all
 * six children before it creates the instance, so no field of a returned binding is left unset.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductListItemShareOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeFitDraweeView svAvatar;

  @NonNull
  public final WrapDraweeView svShareOrderImg;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUserName;

  private ProductListItemShareOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView svAvatar, @NonNull WrapDraweeView svShareOrderImg,
      @NonNull TextView tvComment, @NonNull TextView tvProductType, @NonNull TextView tvUserLevel,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.svAvatar = svAvatar;
    this.svShareOrderImg = svShareOrderImg;
    this.tvComment = tvComment;
    this.tvProductType = tvProductType;
    this.tvUserLevel = tvUserLevel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemShareOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate keeps parent's layout parameters without attaching, and
   * attachToParent true then adds the root explicitly, which requires parent to be non-null.
   */
  @NonNull
  public static ProductListItemShareOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_item_share_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemShareOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, svAvatar first and tvUserName last, each setting id first, so
    // the first absent child decides which resource name the exception reports.
    missingId: {
      id = R.id.svAvatar;
      SizeFitDraweeView svAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svAvatar == null) {
        break missingId;
      }

      id = R.id.svShareOrderImg;
      // This lookup's result is typed as WrapDraweeView, unlike the avatar's SizeFitDraweeView, so
      // the view with this id must be of that class when it is assigned.
      WrapDraweeView svShareOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (svShareOrderImg == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tvUserLevel;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only once all children are found, so a root of
      // another type fails here with ClassCastException.
      return new ProductListItemShareOrderBinding((ConstraintLayout) rootView, svAvatar,
          svShareOrderImg, tvComment, tvProductType, tvUserLevel, tvUserName);
    }
    // This line runs only after a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
