/*
 * Binds the mine_fragment_mine layout into one final field per view. The views are a
 * NestedScrollView, two SimpleDraweeViews, four LinearLayouts, a FrameLayout, two divider Views,
 * two Buttons and sixteen TextViews under a FrameLayout root. Callers get an instance from either
 * inflate overload or from bind on an existing tree, and all paths end in bind. bind performs 28
 * lookups in field declaration order and returns only when every one succeeds. The first missing
 * ID aborts with a NullPointerException naming it, so a partially filled binding never exists.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MineFragmentMineBinding implements ViewBinding {
  /**
   * The FrameLayout the layout inflates to. getRoot returns it, and bind casts the passed view to
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLogout;

  /**
   * The dividers are held as plain View, so bind checks only that they exist, not their class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout flMember;

  /**
   * SimpleDraweeView comes from the Fresco library. The generic findViewById result is cast to it
   * on assignment, so the layout element must be this type.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final SimpleDraweeView ivBgMember;

  /**
   * The LinearLayout rows llCoupon, llGiftCard, llMember and llMemorialNum are exposed as
   * containers. Their text children are separate fields, such as tvCouponNum and tvMemorialNum.
   */
  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llGiftCard;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llMemorialNum;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvGifCardNum;

  @NonNull
  public final TextView tvHasGift;

  @NonNull
  public final TextView tvItemAlbum;

  @NonNull
  public final TextView tvItemCrop;

  @NonNull
  public final TextView tvItemFeedback;

  @NonNull
  public final TextView tvItemProfile;

  @NonNull
  public final TextView tvItemResetBookingAgreement;

  @NonNull
  public final TextView tvItemResetInvoices;

  @NonNull
  public final TextView tvItemResetPwd;

  @NonNull
  public final TextView tvItemStandardServices;

  @NonNull
  public final TextView tvMemberCenter;

  @NonNull
  public final TextView tvMemberLabel;

  @NonNull
  public final TextView tvMemorialNum;

  /**
   * Despite its prefix, this field is a Button, so the view at R.id.tvName must be a Button or
   * subclass. A plain TextView there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button tvName;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes 29 arguments, the root plus 28 views, in field order. bind passes them positionally, so
   * adding or reordering a field means changing this signature and the call in bind together.
   */
  private MineFragmentMineBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogout,
      @NonNull View divider1, @NonNull View divider2, @NonNull FrameLayout flMember,
      @NonNull SimpleDraweeView ivAvatar, @NonNull SimpleDraweeView ivBgMember,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llGiftCard,
      @NonNull LinearLayout llMember, @NonNull LinearLayout llMemorialNum,
      @NonNull NestedScrollView scroll, @NonNull TextView tvCouponNum,
      @NonNull TextView tvGifCardNum, @NonNull TextView tvHasGift, @NonNull TextView tvItemAlbum,
      @NonNull TextView tvItemCrop, @NonNull TextView tvItemFeedback,
      @NonNull TextView tvItemProfile, @NonNull TextView tvItemResetBookingAgreement,
      @NonNull TextView tvItemResetInvoices, @NonNull TextView tvItemResetPwd,
      @NonNull TextView tvItemStandardServices, @NonNull TextView tvMemberCenter,
      @NonNull TextView tvMemberLabel, @NonNull TextView tvMemorialNum, @NonNull Button tvName,
      @NonNull TextView tvSlogan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.flMember = flMember;
    this.ivAvatar = ivAvatar;
    this.ivBgMember = ivBgMember;
    this.llCoupon = llCoupon;
    this.llGiftCard = llGiftCard;
    this.llMember = llMember;
    this.llMemorialNum = llMemorialNum;
    this.scroll = scroll;
    this.tvCouponNum = tvCouponNum;
    this.tvGifCardNum = tvGifCardNum;
    this.tvHasGift = tvHasGift;
    this.tvItemAlbum = tvItemAlbum;
    this.tvItemCrop = tvItemCrop;
    this.tvItemFeedback = tvItemFeedback;
    this.tvItemProfile = tvItemProfile;
    this.tvItemResetBookingAgreement = tvItemResetBookingAgreement;
    this.tvItemResetInvoices = tvItemResetInvoices;
    this.tvItemResetPwd = tvItemResetPwd;
    this.tvItemStandardServices = tvItemStandardServices;
    this.tvMemberCenter = tvMemberCenter;
    this.tvMemberLabel = tvMemberLabel;
    this.tvMemorialNum = tvMemorialNum;
    this.tvName = tvName;
    this.tvSlogan = tvSlogan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent layout
    // params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. parent only supplies layout params, and any attachment happens
    // through the addView below.
    View root = inflater.inflate(R.layout.mine_fragment_mine, parent, false);
    // attachToParent true requires a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a null result identifies the failing view. With 28
    // checks in declaration order, a layout missing both llCoupon and tvTitle reports only
    // llCoupon, the earlier one.
    missingId: {
      id = R.id.btnLogout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.flMember;
      FrameLayout flMember = rootView.findViewById(id);
      if (flMember == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic findViewById result is cast on assignment. A view of another class under this
      // ID throws ClassCastException instead of taking the null branch; the same holds for every
      // typed lookup here.
      SimpleDraweeView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBgMember;
      SimpleDraweeView ivBgMember = rootView.findViewById(id);
      if (ivBgMember == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llGiftCard;
      LinearLayout llGiftCard = rootView.findViewById(id);
      if (llGiftCard == null) {
        break missingId;
      }

      id = R.id.llMember;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.llMemorialNum;
      LinearLayout llMemorialNum = rootView.findViewById(id);
      if (llMemorialNum == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child and is exposed for callers that
      // need its scroll position or listeners.
      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvCouponNum;
      TextView tvCouponNum = rootView.findViewById(id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tvGifCardNum;
      TextView tvGifCardNum = rootView.findViewById(id);
      if (tvGifCardNum == null) {
        break missingId;
      }

      id = R.id.tvHasGift;
      TextView tvHasGift = rootView.findViewById(id);
      if (tvHasGift == null) {
        break missingId;
      }

      id = R.id.tvItemAlbum;
      TextView tvItemAlbum = rootView.findViewById(id);
      if (tvItemAlbum == null) {
        break missingId;
      }

      id = R.id.tvItemCrop;
      TextView tvItemCrop = rootView.findViewById(id);
      if (tvItemCrop == null) {
        break missingId;
      }

      id = R.id.tvItemFeedback;
      TextView tvItemFeedback = rootView.findViewById(id);
      if (tvItemFeedback == null) {
        break missingId;
      }

      id = R.id.tvItemProfile;
      TextView tvItemProfile = rootView.findViewById(id);
      if (tvItemProfile == null) {
        break missingId;
      }

      id = R.id.tvItemResetBookingAgreement;
      TextView tvItemResetBookingAgreement = rootView.findViewById(id);
      if (tvItemResetBookingAgreement == null) {
        break missingId;
      }

      id = R.id.tvItemResetInvoices;
      TextView tvItemResetInvoices = rootView.findViewById(id);
      if (tvItemResetInvoices == null) {
        break missingId;
      }

      id = R.id.tvItemResetPwd;
      TextView tvItemResetPwd = rootView.findViewById(id);
      if (tvItemResetPwd == null) {
        break missingId;
      }

      id = R.id.tvItemStandardServices;
      TextView tvItemStandardServices = rootView.findViewById(id);
      if (tvItemStandardServices == null) {
        break missingId;
      }

      id = R.id.tvMemberCenter;
      TextView tvMemberCenter = rootView.findViewById(id);
      if (tvMemberCenter == null) {
        break missingId;
      }

      id = R.id.tvMemberLabel;
      TextView tvMemberLabel = rootView.findViewById(id);
      if (tvMemberLabel == null) {
        break missingId;
      }

      id = R.id.tvMemorialNum;
      TextView tvMemorialNum = rootView.findViewById(id);
      if (tvMemorialNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      // Looked up as a Button, unlike the other tv-prefixed fields, which are TextView; this must
      // match the field type declared above.
      Button tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null. The cast throws ClassCastException if
      // bind was given a view that is not a FrameLayout.
      return new MineFragmentMineBinding((FrameLayout) rootView, btnLogout, divider1, divider2,
          flMember, ivAvatar, ivBgMember, llCoupon, llGiftCard, llMember, llMemorialNum, scroll,
          tvCouponNum, tvGifCardNum, tvHasGift, tvItemAlbum, tvItemCrop, tvItemFeedback,
          tvItemProfile, tvItemResetBookingAgreement, tvItemResetInvoices, tvItemResetPwd,
          tvItemStandardServices, tvMemberCenter, tvMemberLabel, tvMemorialNum, tvName, tvSlogan,
          tvTitle);
    }
    // Converts the ID left by the failed lookup into its resource name, so the message names the
    // missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
