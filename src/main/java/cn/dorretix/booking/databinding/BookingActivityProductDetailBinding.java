/*
 * Binds the product detail screen to typed references for its widgets and an included services
 * section. inflate loads the layout, optionally adds it to a parent, and hands the root to bind,
 * which looks up fifteen ids in a fixed order. The services id resolves to a plain View that is
 * wrapped by BookingLayoutProductContentItemsBinding.bind, so that field exposes the included
 * layout's own binding rather than a widget. bind returns a full instance or throws for the first
 * missing id.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class BookingActivityProductDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnBookNow;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final SimpleDraweeView ivBgHead;

  @NonNull
  public final SimpleDraweeView ivProduct;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Holds the binding for the included section, not a View; it is built in bind from the view
   * found under R.id.services.
   */
  @NonNull
  public final BookingLayoutProductContentItemsBinding services;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Takes every looked-up view in the order bind finds them; only bind calls it, after all checks
   * pass.
   */
  private BookingActivityProductDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnBookNow, @NonNull FrameLayout flCover,
      @NonNull SimpleDraweeView ivBgHead, @NonNull SimpleDraweeView ivProduct,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayout llTabs,
      @NonNull LinearLayout llTopInfo, @NonNull ViewPager2 pager,
      @NonNull BookingLayoutProductContentItemsBinding services, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBookNow = btnBookNow;
    this.flCover = flCover;
    this.ivBgHead = ivBgHead;
    this.ivProduct = ivProduct;
    this.ivShare = ivShare;
    this.llTabs = llTabs;
    this.llTopInfo = llTopInfo;
    this.pager = pager;
    this.services = services;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is this layout's root, which bind needs to
    // cast; parent, when given, only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.booking_activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivityProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in the order written, so when several are missing the message names the
    // earliest one, for example appBar even if toolbar is missing too.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBookNow;
      Button btnBookNow = rootView.findViewById(id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.flCover;
      FrameLayout flCover = rootView.findViewById(id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.ivBgHead;
      SimpleDraweeView ivBgHead = rootView.findViewById(id);
      if (ivBgHead == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      SimpleDraweeView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.llTopInfo;
      LinearLayout llTopInfo = rootView.findViewById(id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.services;
      // Looked up as a plain View since only its presence is checked here; typing its children is
      // left to the nested binding on the next line.
      View services = rootView.findViewById(id);
      if (services == null) {
        break missingId;
      }
      // The nested binding is created before tabs through tvProductName are checked, so if one of
      // those is missing it is discarded when the exception is thrown.
      BookingLayoutProductContentItemsBinding servicesBinding = BookingLayoutProductContentItemsBinding.bind(services);

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast to FrameLayout throws
      // ClassCastException if the layout root is of another type.
      return new BookingActivityProductDetailBinding((FrameLayout) rootView, appBar, btnBookNow,
          flCover, ivBgHead, ivProduct, ivShare, llTabs, llTopInfo, pager, servicesBinding, tabs,
          toolbar, tvOriginPrice, tvPrice, tvProductName);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads like
    // one ending in id/tvPrice rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
