/*
 * Gives typed access to the gift_card_scene_buy layout: a pay button, a custom value field, two
 * RecyclerViews, a NumberView, an included toolbar and a set of labels and containers. The inflate
 * overloads funnel into bind. bind looks up 19 ids under the root in a fixed order, wraps the
 * toolbar's view in its own binding and then calls the private constructor. The root is exposed
 * twice, through getRoot and the public rootView field, and both refer to the same
 * ConstraintLayout. A missing id stops bind with a NullPointerException naming it.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarTransparentDarkTitleBinding;
import cn.dorretix.android.base.ui.widget.NumberView;
import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.giftcard.R;

public final class GiftCardSceneBuyBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. The trailing underscore frees the name rootView for the
   * public field below, which bind fills with this same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText etCustomParValue;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final RecyclerView hsvGiftCardCover;

  @NonNull
  public final ImageView ivGiftCardConstitution;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llViewMore;

  @NonNull
  public final NumberView numberView;

  /**
   * Not a child lookup: bind sets it to the root view itself. It is identical to rootView_, so
   * changing one layout attribute through it affects the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvParValue;

  @NonNull
  public final WrapDraweeView svGiftCard;

  /**
   * A nested binding rather than a view. Its root is the view found under R.id.toolbar, and the
   * toolbar's inner views are reached through its fields.
   */
  @NonNull
  public final BaseToolbarTransparentDarkTitleBinding toolbar;

  @NonNull
  public final TextView tvConstitution;

  @NonNull
  public final TextView tvGiftCardConstitution;

  @NonNull
  public final TextView tvGiftCardCoverName;

  @NonNull
  public final TextView tvGiftCardName;

  @NonNull
  public final TextView tvGiftCardNameSelected;

  @NonNull
  public final TextView tvTotalMoney;

  private GiftCardSceneBuyBinding(@NonNull ConstraintLayout rootView_, @NonNull Button btnPay,
      @NonNull ConstraintLayout clContainer, @NonNull EditText etCustomParValue,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flCover,
      @NonNull RecyclerView hsvGiftCardCover, @NonNull ImageView ivGiftCardConstitution,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llViewMore,
      @NonNull NumberView numberView, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvParValue, @NonNull WrapDraweeView svGiftCard,
      @NonNull BaseToolbarTransparentDarkTitleBinding toolbar, @NonNull TextView tvConstitution,
      @NonNull TextView tvGiftCardConstitution, @NonNull TextView tvGiftCardCoverName,
      @NonNull TextView tvGiftCardName, @NonNull TextView tvGiftCardNameSelected,
      @NonNull TextView tvTotalMoney) {
    this.rootView_ = rootView_;
    this.btnPay = btnPay;
    this.clContainer = clContainer;
    this.etCustomParValue = etCustomParValue;
    this.flBottom = flBottom;
    this.flCover = flCover;
    this.hsvGiftCardCover = hsvGiftCardCover;
    this.ivGiftCardConstitution = ivGiftCardConstitution;
    this.llAgreement = llAgreement;
    this.llViewMore = llViewMore;
    this.numberView = numberView;
    this.rootView = rootView;
    this.rvParValue = rvParValue;
    this.svGiftCard = svGiftCard;
    this.toolbar = toolbar;
    this.tvConstitution = tvConstitution;
    this.tvGiftCardConstitution = tvGiftCardConstitution;
    this.tvGiftCardCoverName = tvGiftCardCoverName;
    this.tvGiftCardName = tvGiftCardName;
    this.tvGiftCardNameSelected = tvGiftCardNameSelected;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GiftCardSceneBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardSceneBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, not parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.gift_card_scene_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardSceneBuyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With 19 lookups in a fixed order, only the first missing id is ever reported. For example,
    // if both llAgreement and tvTotalMoney are absent, id holds R.id.llAgreement at the break and
    // the message names only that view.
    missingId: {
      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.etCustomParValue;
      EditText etCustomParValue = ViewBindings.findChildViewById(rootView, id);
      if (etCustomParValue == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flCover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.hsvGiftCardCover;
      RecyclerView hsvGiftCardCover = ViewBindings.findChildViewById(rootView, id);
      if (hsvGiftCardCover == null) {
        break missingId;
      }

      id = R.id.ivGiftCardConstitution;
      ImageView ivGiftCardConstitution = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCardConstitution == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.llViewMore;
      LinearLayout llViewMore = ViewBindings.findChildViewById(rootView, id);
      if (llViewMore == null) {
        break missingId;
      }

      id = R.id.numberView;
      NumberView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      // Casting the root happens between lookups and does not touch id. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before rvParValue and the later views
      // are checked.
      ConstraintLayout rootView_1 = (ConstraintLayout) rootView;

      id = R.id.rvParValue;
      RecyclerView rvParValue = ViewBindings.findChildViewById(rootView, id);
      if (rvParValue == null) {
        break missingId;
      }

      id = R.id.svGiftCard;
      WrapDraweeView svGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (svGiftCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its id marks an included layout. The type is not checked
      // here but inside the nested bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Resolving the toolbar's inner views is left to that call. id still holds R.id.toolbar
      // while it runs, but id is only read after a break out of this block.
      BaseToolbarTransparentDarkTitleBinding binding_toolbar = BaseToolbarTransparentDarkTitleBinding.bind(toolbar);

      id = R.id.tvConstitution;
      TextView tvConstitution = ViewBindings.findChildViewById(rootView, id);
      if (tvConstitution == null) {
        break missingId;
      }

      id = R.id.tvGiftCardConstitution;
      TextView tvGiftCardConstitution = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardConstitution == null) {
        break missingId;
      }

      id = R.id.tvGiftCardCoverName;
      TextView tvGiftCardCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardCoverName == null) {
        break missingId;
      }

      id = R.id.tvGiftCardName;
      TextView tvGiftCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardName == null) {
        break missingId;
      }

      id = R.id.tvGiftCardNameSelected;
      TextView tvGiftCardNameSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardNameSelected == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeed. rootView_1 fills the public rootView slot and
      // the cast root fills rootView_. The positional order must match the constructor exactly,
      // since many parameters share a type.
      return new GiftCardSceneBuyBinding((ConstraintLayout) rootView, btnPay, clContainer,
          etCustomParValue, flBottom, flCover, hsvGiftCardCover, ivGiftCardConstitution,
          llAgreement, llViewMore, numberView, rootView_1, rvParValue, svGiftCard, binding_toolbar,
          tvConstitution, tvGiftCardConstitution, tvGiftCardCoverName, tvGiftCardName,
          tvGiftCardNameSelected, tvTotalMoney);
    }
    // getResourceName turns the failing id into its package:type/entry name, so a missing btnPay
    // yields a message ending in id/btnPay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
