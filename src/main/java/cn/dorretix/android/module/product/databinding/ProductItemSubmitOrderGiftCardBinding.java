/*
 * Binds the payment block of the order item to typed fields: three CheckBoxes, three
 * ConstraintLayouts, seven TextViews and a Button. inflate builds
 * R.layout.product_item_submit_order_gift_card and passes the root to bind. bind requires all
 * fourteen children and throws, naming the first one missing. The fields are public and final, so
 * callers can read and update the views directly but cannot replace them with other views.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemSubmitOrderGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCharge;

  /**
   * The three CheckBoxes are independent views here; nothing in this class makes checking one
   * clear the others.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbGiftCardPay;

  @NonNull
  public final CheckBox cbWxPay;

  @NonNull
  public final ConstraintLayout clayoutAlipay;

  @NonNull
  public final ConstraintLayout clayoutGiftCardPay;

  @NonNull
  public final ConstraintLayout clayoutWechatPay;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvGiftCard;

  @NonNull
  public final TextView tvNotAvailableBalance;

  /**
   * Found through R.id.tv_special_discount_tip, the same id the discount row binding uses. Lookups
   * are limited to this rootView, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView tvSpecialDiscountTip;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvWxPay;

  private ProductItemSubmitOrderGiftCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCharge, @NonNull CheckBox cbAlipay, @NonNull CheckBox cbGiftCardPay,
      @NonNull CheckBox cbWxPay, @NonNull ConstraintLayout clayoutAlipay,
      @NonNull ConstraintLayout clayoutGiftCardPay, @NonNull ConstraintLayout clayoutWechatPay,
      @NonNull TextView tvAlipay, @NonNull TextView tvAvailableBalance, @NonNull TextView tvGiftCard,
      @NonNull TextView tvNotAvailableBalance, @NonNull TextView tvSpecialDiscountTip,
      @NonNull TextView tvTotalBalance, @NonNull TextView tvWxPay) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.cbAlipay = cbAlipay;
    this.cbGiftCardPay = cbGiftCardPay;
    this.cbWxPay = cbWxPay;
    this.clayoutAlipay = clayoutAlipay;
    this.clayoutGiftCardPay = clayoutGiftCardPay;
    this.clayoutWechatPay = clayoutWechatPay;
    this.tvAlipay = tvAlipay;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvGiftCard = tvGiftCard;
    this.tvNotAvailableBalance = tvNotAvailableBalance;
    this.tvSpecialDiscountTip = tvSpecialDiscountTip;
    this.tvTotalBalance = tvTotalBalance;
    this.tvWxPay = tvWxPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSubmitOrderGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attaching is impossible and the root's layout_ attributes have no
    // parent to produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSubmitOrderGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view stays the item root, which bind later casts to
    // LinearLayout. Attaching to parent is done by hand below.
    View root = inflater.inflate(R.layout.product_item_submit_order_gift_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSubmitOrderGiftCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. For example, if both cb_wx_pay and tv_wx_pay are absent, id
    // still holds R.id.cb_wx_pay at the break, and that name is the one reported.
    missingId: {
      id = R.id.btnCharge;
      Button btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.cb_alipay;
      CheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_gift_card_pay;
      CheckBox cbGiftCardPay = ViewBindings.findChildViewById(rootView, id);
      if (cbGiftCardPay == null) {
        break missingId;
      }

      id = R.id.cb_wx_pay;
      CheckBox cbWxPay = ViewBindings.findChildViewById(rootView, id);
      if (cbWxPay == null) {
        break missingId;
      }

      // The container lookups come after the checkbox lookups. Reordering these blocks changes
      // which id is reported when several are missing, but not the result when all of them exist.
      id = R.id.clayout_alipay;
      ConstraintLayout clayoutAlipay = ViewBindings.findChildViewById(rootView, id);
      if (clayoutAlipay == null) {
        break missingId;
      }

      id = R.id.clayout_gift_card_pay;
      ConstraintLayout clayoutGiftCardPay = ViewBindings.findChildViewById(rootView, id);
      if (clayoutGiftCardPay == null) {
        break missingId;
      }

      id = R.id.clayout_wechat_pay;
      ConstraintLayout clayoutWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (clayoutWechatPay == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvGiftCard;
      TextView tvGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCard == null) {
        break missingId;
      }

      id = R.id.tv_not_available_balance;
      TextView tvNotAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_special_discount_tip;
      TextView tvSpecialDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscountTip == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_wx_pay;
      TextView tvWxPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxPay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException rather than as the missing-id error.
      return new ProductItemSubmitOrderGiftCardBinding((LinearLayout) rootView, btnCharge, cbAlipay,
          cbGiftCardPay, cbWxPay, clayoutAlipay, clayoutGiftCardPay, clayoutWechatPay, tvAlipay,
          tvAvailableBalance, tvGiftCard, tvNotAvailableBalance, tvSpecialDiscountTip,
          tvTotalBalance, tvWxPay);
    }
    // id here is the first id that failed to resolve. It is turned into a readable resource name
    // before it is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
