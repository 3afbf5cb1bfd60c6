/*
 * Binds the booking_item_store_product layout, rooted at a ConstraintLayout, to eleven typed view
 * fields. Both inflate methods build the layout and pass its root to bind. bind looks up btnSelect
 * through tvSeriesTitle in the order they are declared, then either returns a binding holding all
 * of them or throws, naming the first id it could not find.
 */
package cn.dorretix.booking.databinding;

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

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingItemStoreProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelect;

  /**
   * Typed as plain View, so a view of any class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Must be a Fresco SimpleDraweeView in the layout; a plain ImageView under this id fails the
   * implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivLabelGolden;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvLabelPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvSeriesLabel;

  @NonNull
  public final TextView tvSeriesTitle;

  /**
   * Private; its only caller is bind, which passes views it has already checked for null.
   */
  private BookingItemStoreProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelect, @NonNull View divider, @NonNull SimpleDraweeView ivCover,
      @NonNull ImageView ivLabelGolden, @NonNull TextView tvCurPrice, @NonNull TextView tvEnName,
      @NonNull TextView tvLabelPrice, @NonNull TextView tvName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvSeriesLabel, @NonNull TextView tvSeriesTitle) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.divider = divider;
    this.ivCover = ivCover;
    this.ivLabelGolden = ivLabelGolden;
    this.tvCurPrice = tvCurPrice;
    this.tvEnName = tvEnName;
    this.tvLabelPrice = tvLabelPrice;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvSeriesLabel = tvSeriesLabel;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater whatever attachToParent is, using parent only for the root's
   * layout parameters, and then attaches with addView itself; attachToParent set to true with a
   * null parent fails at addView.
   */
  @NonNull
  public static BookingItemStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_store_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all eleven ids and whose own class is ConstraintLayout,
   * the type that the constructor call casts it to.
   */
  @NonNull
  public static BookingItemStoreProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it names the view that was missing.
    missingId: {
      id = R.id.btnSelect;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCover;
      SimpleDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLabelGolden;
      ImageView ivLabelGolden = rootView.findViewById(id);
      if (ivLabelGolden == null) {
        break missingId;
      }

      id = R.id.tvCurPrice;
      TextView tvCurPrice = rootView.findViewById(id);
      if (tvCurPrice == null) {
        break missingId;
      }

      id = R.id.tvEnName;
      TextView tvEnName = rootView.findViewById(id);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tvLabelPrice;
      TextView tvLabelPrice = rootView.findViewById(id);
      if (tvLabelPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvSeriesLabel;
      TextView tvSeriesLabel = rootView.findViewById(id);
      if (tvSeriesLabel == null) {
        break missingId;
      }

      id = R.id.tvSeriesTitle;
      TextView tvSeriesTitle = rootView.findViewById(id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the ConstraintLayout cast happens
      // after all eleven views are found.
      return new BookingItemStoreProductBinding((ConstraintLayout) rootView, btnSelect, divider,
          ivCover, ivLabelGolden, tvCurPrice, tvEnName, tvLabelPrice, tvName, tvOldPrice,
          tvSeriesLabel, tvSeriesTitle);
    }
    // Example: if only tvOldPrice is absent, the eight lookups before it pass and the ninth
    // breaks. The message ends in a name of the form package:id/tvOldPrice, and tvSeriesLabel and
    // tvSeriesTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
