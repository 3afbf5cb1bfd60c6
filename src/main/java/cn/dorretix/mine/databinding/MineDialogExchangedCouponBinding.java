/*
 * Wraps the mine_dialog_exchanged_coupon layout. inflate builds its view tree and passes the root
 * to bind, which looks up ten child views by id and keeps them, with the ConstraintLayout root, in
 * final fields. Callers that already hold the inflated tree can call bind directly. bind throws at
 * the first id it cannot find, so an instance exists only when every view was found.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MineDialogExchangedCouponBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor and cannot be null, since bind throws
   * before constructing if any lookup fails.
   */
  @NonNull
  public final Button btnExchangeCode;

  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final View indicatorEnd;

  @NonNull
  public final View indicatorStart;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final SimpleDraweeView ivBgCoupon;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvExchangeCouponTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, with its null checks, is the only way to build one.
   */
  private MineDialogExchangedCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExchangeCode, @NonNull Guideline glTitle, @NonNull View indicatorEnd,
      @NonNull View indicatorStart, @NonNull SimpleDraweeView ivBg,
      @NonNull SimpleDraweeView ivBgCoupon, @NonNull ImageButton ivClose,
      @NonNull TextView tvCouponType, @NonNull TextView tvExchangeCouponTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExchangeCode = btnExchangeCode;
    this.glTitle = glTitle;
    this.indicatorEnd = indicatorEnd;
    this.indicatorStart = indicatorStart;
    this.ivBg = ivBg;
    this.ivBgCoupon = ivBgCoupon;
    this.ivClose = ivClose;
    this.tvCouponType = tvCouponType;
    this.tvExchangeCouponTip = tvExchangeCouponTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogExchangedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has nothing to create layout params from, so the layout_
    // attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogExchangedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, because true would make inflate return the
    // parent rather than the layout root that bind needs; the parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.mine_dialog_exchanged_coupon, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogExchangedCouponBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnExchangeCode;
      Button btnExchangeCode = rootView.findViewById(id);
      if (btnExchangeCode == null) {
        break missingId;
      }

      id = R.id.glTitle;
      Guideline glTitle = rootView.findViewById(id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.indicatorEnd;
      View indicatorEnd = rootView.findViewById(id);
      if (indicatorEnd == null) {
        break missingId;
      }

      id = R.id.indicatorStart;
      View indicatorStart = rootView.findViewById(id);
      if (indicatorStart == null) {
        break missingId;
      }

      id = R.id.ivBg;
      SimpleDraweeView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgCoupon;
      SimpleDraweeView ivBgCoupon = rootView.findViewById(id);
      if (ivBgCoupon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCouponType;
      TextView tvCouponType = rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tvExchangeCouponTip;
      TextView tvExchangeCouponTip = rootView.findViewById(id);
      if (tvExchangeCouponTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new MineDialogExchangedCouponBinding((ConstraintLayout) rootView, btnExchangeCode,
          glTitle, indicatorEnd, indicatorStart, ivBg, ivBgCoupon, ivClose, tvCouponType,
          tvExchangeCouponTip, tvTitle);
    }
    // Here id holds the first view not found. For example, if btnExchangeCode is found and glTitle
    // is missing, id is R.id.glTitle and the message names it in the form package:id/glTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
