/*
 * Holds typed references to the views of the mine_scene_mine layout so that callers read fields
 * instead of searching the view tree. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up each id in a fixed order and wraps the three included sub-layouts
 * (headerLogin, headerUnLogin, toolbar) in their own binding types. Only then does it call the
 * private constructor. If any lookup fails, bind throws and names that id, so a returned instance
 * never holds a null field. Every field is final and set once, and the binding keeps no other
 * state.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarTransparentDarkTitleBinding;
import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.mine.R;
import cn.dorretix.android.module.mine.widget.ImageLabelView;

/**
 * bind casts the view it receives to FrameLayout, so this class only fits a layout whose root is a
 * FrameLayout; getRoot then hands that same FrameLayout back.
 */
public final class MineSceneMineBinding implements ViewBinding {
  /**
   * This is the view given to bind, after the cast to FrameLayout. It is reachable only through
   * getRoot, not as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View badgeCoupon;

  @NonNull
  public final View badgeMedal;

  @NonNull
  public final Button btnAlbumMore;

  @NonNull
  public final ConstraintLayout clBanner1;

  @NonNull
  public final ConstraintLayout clBanner2;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flLoversMember;

  @NonNull
  public final FrameLayout flMinePhotos;

  @NonNull
  public final View glHeader;

  /**
   * This is a nested binding, not a View. Its value is the result of
   * MineLayoutMineHeaderLoginBinding.bind on the view found under R.id.headerLogin, so callers
   * reach that header's inner views through it.
   */
  @NonNull
  public final MineLayoutMineHeaderLoginBinding headerLogin;

  /**
   * This is built the same way as headerLogin. Both header bindings are filled on every successful
   * bind, so both header sub-trees must exist in the layout at once.
   */
  @NonNull
  public final MineLayoutMineHeaderUnloginBinding headerUnLogin;

  @NonNull
  public final ImageButton ibContactService;

  @NonNull
  public final View insetTop;

  @NonNull
  public final SizeFitDraweeView ivBanner1;

  @NonNull
  public final SizeFitDraweeView ivBanner2;

  @NonNull
  public final SizeFitDraweeView ivHeaderBg;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llGiftCard;

  @NonNull
  public final LinearLayout llMedalNum;

  @NonNull
  public final LinearLayout llMemorialNum;

  @NonNull
  public final ImageLabelView lvCrop;

  @NonNull
  public final ImageLabelView lvExchangeBenefit;

  @NonNull
  public final ImageLabelView lvInvoice;

  @NonNull
  public final ImageLabelView lvLoversMember;

  @NonNull
  public final RecyclerView rvMinePhotos;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * This wraps the view found under R.id.toolbar in BaseToolbarTransparentDarkTitleBinding, so the
   * toolbar's inner views are read through this object rather than through a plain View.
   */
  @NonNull
  public final BaseToolbarTransparentDarkTitleBinding toolbar;

  @NonNull
  public final TextView tvBannerDesc1;

  @NonNull
  public final TextView tvBannerDesc2;

  @NonNull
  public final TextView tvBannerTitle1;

  @NonNull
  public final TextView tvBannerTitle2;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvGifCardNum;

  @NonNull
  public final TextView tvLabelLoversMember;

  @NonNull
  public final TextView tvLabelMemory;

  @NonNull
  public final TextView tvMedalNum;

  @NonNull
  public final TextView tvMemorialNum;

  @NonNull
  public final TextView tvMore;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument. It only stores references. Many parameters share a type (View, LinearLayout,
   * TextView), so two swapped arguments would still compile and silently bind the wrong views.
   */
  private MineSceneMineBinding(@NonNull FrameLayout rootView, @NonNull View badgeCoupon,
      @NonNull View badgeMedal, @NonNull Button btnAlbumMore, @NonNull ConstraintLayout clBanner1,
      @NonNull ConstraintLayout clBanner2, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull FrameLayout flContainer, @NonNull FrameLayout flLoversMember,
      @NonNull FrameLayout flMinePhotos, @NonNull View glHeader,
      @NonNull MineLayoutMineHeaderLoginBinding headerLogin,
      @NonNull MineLayoutMineHeaderUnloginBinding headerUnLogin,
      @NonNull ImageButton ibContactService, @NonNull View insetTop,
      @NonNull SizeFitDraweeView ivBanner1, @NonNull SizeFitDraweeView ivBanner2,
      @NonNull SizeFitDraweeView ivHeaderBg, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llGiftCard, @NonNull LinearLayout llMedalNum,
      @NonNull LinearLayout llMemorialNum, @NonNull ImageLabelView lvCrop,
      @NonNull ImageLabelView lvExchangeBenefit, @NonNull ImageLabelView lvInvoice,
      @NonNull ImageLabelView lvLoversMember, @NonNull RecyclerView rvMinePhotos,
      @NonNull NestedScrollView scroll, @NonNull BaseToolbarTransparentDarkTitleBinding toolbar,
      @NonNull TextView tvBannerDesc1, @NonNull TextView tvBannerDesc2,
      @NonNull TextView tvBannerTitle1, @NonNull TextView tvBannerTitle2,
      @NonNull TextView tvCouponNum, @NonNull TextView tvGifCardNum,
      @NonNull TextView tvLabelLoversMember, @NonNull TextView tvLabelMemory,
      @NonNull TextView tvMedalNum, @NonNull TextView tvMemorialNum, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.badgeCoupon = badgeCoupon;
    this.badgeMedal = badgeMedal;
    this.btnAlbumMore = btnAlbumMore;
    this.clBanner1 = clBanner1;
    this.clBanner2 = clBanner2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.flContainer = flContainer;
    this.flLoversMember = flLoversMember;
    this.flMinePhotos = flMinePhotos;
    this.glHeader = glHeader;
    this.headerLogin = headerLogin;
    this.headerUnLogin = headerUnLogin;
    this.ibContactService = ibContactService;
    this.insetTop = insetTop;
    this.ivBanner1 = ivBanner1;
    this.ivBanner2 = ivBanner2;
    this.ivHeaderBg = ivHeaderBg;
    this.llBanner = llBanner;
    this.llBottom = llBottom;
    this.llCoupon = llCoupon;
    this.llGiftCard = llGiftCard;
    this.llMedalNum = llMedalNum;
    this.llMemorialNum = llMemorialNum;
    this.lvCrop = lvCrop;
    this.lvExchangeBenefit = lvExchangeBenefit;
    this.lvInvoice = lvInvoice;
    this.lvLoversMember = lvLoversMember;
    this.rvMinePhotos = rvMinePhotos;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvBannerDesc1 = tvBannerDesc1;
    this.tvBannerDesc2 = tvBannerDesc2;
    this.tvBannerTitle1 = tvBannerTitle1;
    this.tvBannerTitle2 = tvBannerTitle2;
    this.tvCouponNum = tvCouponNum;
    this.tvGifCardNum = tvGifCardNum;
    this.tvLabelLoversMember = tvLabelLoversMember;
    this.tvLabelMemory = tvLabelMemory;
    this.tvMedalNum = tvMedalNum;
    this.tvMemorialNum = tvMemorialNum;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not build layout params for the root from any
    // container. The caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so that inflate returns the layout's own root instead of parent. Passing
    // parent still lets the root's layout attributes be turned into LayoutParams for that parent
    // type.
    View root = inflater.inflate(R.layout.mine_scene_mine, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly. The view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id the layout no longer contains makes this call throw, so layout edits that drop or
    // rename an id show up the first time the scene is inflated.
    return bind(root);
  }

  @NonNull
  public static MineSceneMineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break out of this labeled block skips the return at its end and falls through to the throw
    // below, with id still holding the lookup that failed. Checks run in source order, so if both
    // divider2 and tvMore are absent, the message names divider2.
    missingId: {
      id = R.id.badgeCoupon;
      // ViewBindings.findChildViewById returns null when no view under rootView carries this id.
      // That null sends control to the throw rather than into a field.
      View badgeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (badgeCoupon == null) {
        break missingId;
      }

      id = R.id.badgeMedal;
      View badgeMedal = ViewBindings.findChildViewById(rootView, id);
      if (badgeMedal == null) {
        break missingId;
      }

      id = R.id.btnAlbumMore;
      // The generic result is cast to Button on assignment. A view of another class under this id
      // therefore throws ClassCastException here instead of being reported as missing.
      Button btnAlbumMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumMore == null) {
        break missingId;
      }

      id = R.id.clBanner1;
      ConstraintLayout clBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (clBanner1 == null) {
        break missingId;
      }

      id = R.id.clBanner2;
      ConstraintLayout clBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (clBanner2 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flLoversMember;
      FrameLayout flLoversMember = ViewBindings.findChildViewById(rootView, id);
      if (flLoversMember == null) {
        break missingId;
      }

      id = R.id.flMinePhotos;
      FrameLayout flMinePhotos = ViewBindings.findChildViewById(rootView, id);
      if (flMinePhotos == null) {
        break missingId;
      }

      id = R.id.glHeader;
      View glHeader = ViewBindings.findChildViewById(rootView, id);
      if (glHeader == null) {
        break missingId;
      }

      id = R.id.headerLogin;
      View headerLogin = ViewBindings.findChildViewById(rootView, id);
      if (headerLogin == null) {
        break missingId;
      }
      // The nested binding is created right after its null check, before the next lookup. Whatever
      // MineLayoutMineHeaderLoginBinding.bind does with this view happens at this point in the
      // sequence.
      MineLayoutMineHeaderLoginBinding binding_headerLogin = MineLayoutMineHeaderLoginBinding.bind(headerLogin);

      id = R.id.headerUnLogin;
      View headerUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (headerUnLogin == null) {
        break missingId;
      }
      // Together with the check above, this means the headerLogin and headerUnLogin sub-trees must
      // both be present in the layout for bind to succeed.
      MineLayoutMineHeaderUnloginBinding binding_headerUnLogin = MineLayoutMineHeaderUnloginBinding.bind(headerUnLogin);

      id = R.id.ibContactService;
      ImageButton ibContactService = ViewBindings.findChildViewById(rootView, id);
      if (ibContactService == null) {
        break missingId;
      }

      id = R.id.insetTop;
      View insetTop = ViewBindings.findChildViewById(rootView, id);
      if (insetTop == null) {
        break missingId;
      }

      id = R.id.ivBanner1;
      SizeFitDraweeView ivBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = R.id.ivBanner2;
      SizeFitDraweeView ivBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner2 == null) {
        break missingId;
      }

      id = R.id.ivHeaderBg;
      SizeFitDraweeView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llGiftCard;
      LinearLayout llGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCard == null) {
        break missingId;
      }

      id = R.id.llMedalNum;
      LinearLayout llMedalNum = ViewBindings.findChildViewById(rootView, id);
      if (llMedalNum == null) {
        break missingId;
      }

      id = R.id.llMemorialNum;
      LinearLayout llMemorialNum = ViewBindings.findChildViewById(rootView, id);
      if (llMemorialNum == null) {
        break missingId;
      }

      id = R.id.lvCrop;
      // ImageLabelView is cast the same way as the platform widgets. The view declared under
      // lvCrop in the layout must be that class or a subclass of it.
      ImageLabelView lvCrop = ViewBindings.findChildViewById(rootView, id);
      if (lvCrop == null) {
        break missingId;
      }

      id = R.id.lvExchangeBenefit;
      ImageLabelView lvExchangeBenefit = ViewBindings.findChildViewById(rootView, id);
      if (lvExchangeBenefit == null) {
        break missingId;
      }

      id = R.id.lvInvoice;
      ImageLabelView lvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lvInvoice == null) {
        break missingId;
      }

      id = R.id.lvLoversMember;
      ImageLabelView lvLoversMember = ViewBindings.findChildViewById(rootView, id);
      if (lvLoversMember == null) {
        break missingId;
      }

      id = R.id.rvMinePhotos;
      RecyclerView rvMinePhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvMinePhotos == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the wrapper is kept. The raw toolbar View is not stored in any field of this class.
      BaseToolbarTransparentDarkTitleBinding binding_toolbar = BaseToolbarTransparentDarkTitleBinding.bind(toolbar);

      id = R.id.tvBannerDesc1;
      TextView tvBannerDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDesc1 == null) {
        break missingId;
      }

      id = R.id.tvBannerDesc2;
      TextView tvBannerDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDesc2 == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle1;
      TextView tvBannerTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle1 == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle2;
      TextView tvBannerTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle2 == null) {
        break missingId;
      }

      id = R.id.tvCouponNum;
      TextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tvGifCardNum;
      TextView tvGifCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGifCardNum == null) {
        break missingId;
      }

      id = R.id.tvLabelLoversMember;
      TextView tvLabelLoversMember = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLoversMember == null) {
        break missingId;
      }

      id = R.id.tvLabelMemory;
      TextView tvLabelMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMemory == null) {
        break missingId;
      }

      id = R.id.tvMedalNum;
      TextView tvMedalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalNum == null) {
        break missingId;
      }

      id = R.id.tvMemorialNum;
      TextView tvMemorialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorialNum == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // This is reached only when all lookups returned non-null views. The cast requires rootView
      // to be a FrameLayout; if it is not, ClassCastException is thrown here, after every lookup
      // has already passed.
      return new MineSceneMineBinding((FrameLayout) rootView, badgeCoupon, badgeMedal, btnAlbumMore,
          clBanner1, clBanner2, divider1, divider2, divider3, flContainer, flLoversMember,
          flMinePhotos, glHeader, binding_headerLogin, binding_headerUnLogin, ibContactService,
          insetTop, ivBanner1, ivBanner2, ivHeaderBg, llBanner, llBottom, llCoupon, llGiftCard,
          llMedalNum, llMemorialNum, lvCrop, lvExchangeBenefit, lvInvoice, lvLoversMember,
          rvMinePhotos, scroll, binding_toolbar, tvBannerDesc1, tvBannerDesc2, tvBannerTitle1,
          tvBannerTitle2, tvCouponNum, tvGifCardNum, tvLabelLoversMember, tvLabelMemory, tvMedalNum,
          tvMemorialNum, tvMore);
    }
    // Resources.getResourceName turns the int id into its package:type/entry name so the message
    // is readable. An id with no resource name would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, never by returning null, so inflate and bind callers either
    // get a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
