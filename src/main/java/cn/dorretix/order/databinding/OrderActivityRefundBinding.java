/*
 * Gives typed access to the views of the refund layout, whose root is a LinearLayout. Each inflate
 * overload builds the tree from the layout resource and passes its root to bind. bind finds 26
 * required children by id in a fixed order, leaves a labeled block at the first one absent and
 * throws NullPointerException carrying that id's resource name. Only when all are found does bind
 * build the binding through the private constructor, which stores references and does nothing
 * else, so every public field is non-null for the binding's life.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A view binding class for the layout R.layout.order_activity_refund
 *
 * <p>
 * Involved resources:
 * <ul><li>layout/order_activity_refund.xml</li></ul>
 * </p>
 */
public final class OrderActivityRefundBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbRefundCash;

  @NonNull
  public final CheckBox cbRefundGiftCard;

  /**
   * Typed only as View, so bind accepts any view class with this id; divider2 and divider3 behave
   * the same way.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final LinearLayout llFirstReason;

  @NonNull
  public final LinearLayout llRefundCash;

  @NonNull
  public final LinearLayout llRefundGiftCard;

  @NonNull
  public final LinearLayout llRefundRetail;

  @NonNull
  public final LinearLayout llSecondReason;

  @NonNull
  public final LinearLayout llTypeCash;

  @NonNull
  public final LinearLayout llTypeGiftCard;

  @NonNull
  public final TextView tvFirstReason;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvProd;

  @NonNull
  public final TextView tvRefundPrice;

  @NonNull
  public final TextView tvRetailPrice;

  @NonNull
  public final TextView tvReverse;

  @NonNull
  public final TextView tvSecondReason;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTip2Cash;

  @NonNull
  public final TextView tvTipCash;

  @NonNull
  public final TextView tvTipGiftCard;

  @NonNull
  public final TextView tvTipRetail;

  /**
   * Private, so a binding can only come from bind after every view was found; the argument order
   * must match the call at the end of bind.
   */
  private OrderActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbRefundCash, @NonNull CheckBox cbRefundGiftCard, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull SimpleDraweeView ivCover,
      @NonNull LinearLayout llFirstReason, @NonNull LinearLayout llRefundCash,
      @NonNull LinearLayout llRefundGiftCard, @NonNull LinearLayout llRefundRetail,
      @NonNull LinearLayout llSecondReason, @NonNull LinearLayout llTypeCash,
      @NonNull LinearLayout llTypeGiftCard, @NonNull TextView tvFirstReason,
      @NonNull TextView tvOrderNo, @NonNull TextView tvProd, @NonNull TextView tvRefundPrice,
      @NonNull TextView tvRetailPrice, @NonNull TextView tvReverse,
      @NonNull TextView tvSecondReason, @NonNull TextView tvStore, @NonNull TextView tvTip2Cash,
      @NonNull TextView tvTipCash, @NonNull TextView tvTipGiftCard, @NonNull TextView tvTipRetail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbRefundCash = cbRefundCash;
    this.cbRefundGiftCard = cbRefundGiftCard;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivCover = ivCover;
    this.llFirstReason = llFirstReason;
    this.llRefundCash = llRefundCash;
    this.llRefundGiftCard = llRefundGiftCard;
    this.llRefundRetail = llRefundRetail;
    this.llSecondReason = llSecondReason;
    this.llTypeCash = llTypeCash;
    this.llTypeGiftCard = llTypeGiftCard;
    this.tvFirstReason = tvFirstReason;
    this.tvOrderNo = tvOrderNo;
    this.tvProd = tvProd;
    this.tvRefundPrice = tvRefundPrice;
    this.tvRetailPrice = tvRetailPrice;
    this.tvReverse = tvReverse;
    this.tvSecondReason = tvSecondReason;
    this.tvStore = tvStore;
    this.tvTip2Cash = tvTip2Cash;
    this.tvTipCash = tvTipCash;
    this.tvTipGiftCard = tvTipGiftCard;
    this.tvTipRetail = tvTipRetail;
  }

  /**
   * Returns the root stored at construction; no lookup is repeated.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the tree is not attached and the root gets no layout params derived
   * from a parent.
   */
  @NonNull
  public static OrderActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attachment are kept separate so the view given to bind is the layout root, not
   * parent.
   */
  @NonNull
  public static OrderActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the new root, while parent is still passed so its
    // layout params apply.
    View root = inflater.inflate(R.layout.order_activity_refund, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains these ids, since findViewById also searches
   * descendants. Views are neither created nor altered; the method only collects references or
   * throws.
   */
  @NonNull
  public static OrderActivityRefundBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds exactly the id that returned null.
    int id;
    // Any break jumps past the return to the throw below; with btnSubmit present and cbRefundCash
    // missing, the second check breaks and the error names cbRefundCash.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbRefundCash;
      // findViewById is generic and this assignment casts its result, so a view with the right id
      // but another class throws ClassCastException here rather than reaching the missing-id
      // message.
      CheckBox cbRefundCash = rootView.findViewById(id);
      if (cbRefundCash == null) {
        break missingId;
      }

      id = R.id.cbRefundGiftCard;
      CheckBox cbRefundGiftCard = rootView.findViewById(id);
      if (cbRefundGiftCard == null) {
        break missingId;
      }

      id = R.id.divider1;
      // A plain View target never fails the cast, so only an absent id can stop bind at the
      // divider lookups.
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ivCover;
      SimpleDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llFirstReason;
      LinearLayout llFirstReason = rootView.findViewById(id);
      if (llFirstReason == null) {
        break missingId;
      }

      id = R.id.llRefundCash;
      LinearLayout llRefundCash = rootView.findViewById(id);
      if (llRefundCash == null) {
        break missingId;
      }

      id = R.id.llRefundGiftCard;
      LinearLayout llRefundGiftCard = rootView.findViewById(id);
      if (llRefundGiftCard == null) {
        break missingId;
      }

      id = R.id.llRefundRetail;
      LinearLayout llRefundRetail = rootView.findViewById(id);
      if (llRefundRetail == null) {
        break missingId;
      }

      id = R.id.llSecondReason;
      LinearLayout llSecondReason = rootView.findViewById(id);
      if (llSecondReason == null) {
        break missingId;
      }

      id = R.id.llTypeCash;
      LinearLayout llTypeCash = rootView.findViewById(id);
      if (llTypeCash == null) {
        break missingId;
      }

      id = R.id.llTypeGiftCard;
      LinearLayout llTypeGiftCard = rootView.findViewById(id);
      if (llTypeGiftCard == null) {
        break missingId;
      }

      id = R.id.tvFirstReason;
      TextView tvFirstReason = rootView.findViewById(id);
      if (tvFirstReason == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvProd;
      TextView tvProd = rootView.findViewById(id);
      if (tvProd == null) {
        break missingId;
      }

      id = R.id.tvRefundPrice;
      TextView tvRefundPrice = rootView.findViewById(id);
      if (tvRefundPrice == null) {
        break missingId;
      }

      id = R.id.tvRetailPrice;
      TextView tvRetailPrice = rootView.findViewById(id);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.id.tvReverse;
      TextView tvReverse = rootView.findViewById(id);
      if (tvReverse == null) {
        break missingId;
      }

      id = R.id.tvSecondReason;
      TextView tvSecondReason = rootView.findViewById(id);
      if (tvSecondReason == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvTip2Cash;
      TextView tvTip2Cash = rootView.findViewById(id);
      if (tvTip2Cash == null) {
        break missingId;
      }

      id = R.id.tvTipCash;
      TextView tvTipCash = rootView.findViewById(id);
      if (tvTipCash == null) {
        break missingId;
      }

      id = R.id.tvTipGiftCard;
      TextView tvTipGiftCard = rootView.findViewById(id);
      if (tvTipGiftCard == null) {
        break missingId;
      }

      id = R.id.tvTipRetail;
      TextView tvTipRetail = rootView.findViewById(id);
      if (tvTipRetail == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed; the root cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new OrderActivityRefundBinding((LinearLayout) rootView, btnSubmit, cbRefundCash,
          cbRefundGiftCard, divider1, divider2, divider3, ivCover, llFirstReason, llRefundCash,
          llRefundGiftCard, llRefundRetail, llSecondReason, llTypeCash, llTypeGiftCard,
          tvFirstReason, tvOrderNo, tvProd, tvRefundPrice, tvRetailPrice, tvReverse,
          tvSecondReason, tvStore, tvTip2Cash, tvTipCash, tvTipGiftCard, tvTipRetail);
    }
    // getResourceName returns the package:type/entry form, so a missing tvTipRetail yields a
    // message ending in "id/tvTipRetail". The exception replaces a null result, so no caller
    // receives a binding with absent views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
