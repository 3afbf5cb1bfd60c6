/*
 * Wraps the order_item_share_order layout and exposes its eleven required child views as final
 * fields, so callers skip repeated lookups. Both inflate overloads create the view tree and hand
 * it to bind. bind finds each child by id, fails on the first one that is absent, and only then
 * builds the instance through the private constructor. Callers may also call bind directly on a
 * view they inflated themselves, as long as its root is a ConstraintLayout.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.order.R;

public final class OrderItemShareOrderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers get layout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View driver;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final SizeFitDraweeView ivProduct;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvOverallScore;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSelectPhoto;

  @NonNull
  public final TextView tvTips;

  /**
   * Private so every instance comes from bind, which has already checked that no argument is null.
   */
  private OrderItemShareOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View driver,
      @NonNull EditText etFeedback, @NonNull FrameLayout flFeedback,
      @NonNull SizeFitDraweeView ivProduct, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recycler, @NonNull TextView tvCategoryName,
      @NonNull TextView tvOverallScore, @NonNull TextView tvProductName,
      @NonNull TextView tvSelectPhoto, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.driver = driver;
    this.etFeedback = etFeedback;
    this.flFeedback = flFeedback;
    this.ivProduct = ivProduct;
    this.ratingBar = ratingBar;
    this.recycler = recycler;
    this.tvCategoryName = tvCategoryName;
    this.tvOverallScore = tvOverallScore;
    this.tvProductName = tvProductName;
    this.tvSelectPhoto = tvSelectPhoto;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemShareOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemShareOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root itself rather than
    // the parent. The parent, when given, only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.order_item_share_order, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemShareOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id before looking the view up, so a break carries the id of the first absent
    // view in this fixed order; for example, if etFeedback and tvTips are both missing, etFeedback
    // is the one reported.
    missingId: {
      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.flFeedback;
      FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFeedback == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      SizeFitDraweeView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvOverallScore;
      TextView tvOverallScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallScore == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSelectPhoto;
      TextView tvSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPhoto == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new OrderItemShareOrderBinding((ConstraintLayout) rootView, driver, etFeedback,
          flFeedback, ivProduct, ratingBar, recycler, tvCategoryName, tvOverallScore,
          tvProductName, tvSelectPhoto, tvTips);
    }
    // Reached only through a break; the id is turned into its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
