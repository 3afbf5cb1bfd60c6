/*
 * Holds direct references to every view the store layout needs, so callers reach them as fields
 * instead of searching the tree each time. inflate builds the tree from the layout and hands it to
 * bind. bind looks up each required view by id, wraps four included sub-layouts in their own
 * binding objects, and only then builds the instance through the private constructor. The fields
 * are final and set once, so a binding stays tied to the tree it was bound to.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.databinding.BaseLayoutNetErrorBinding;
import cn.dorretix.base.ui.widget.WrapContentDraweeView;
import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class BookingFragmentStoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed as FrameLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cvProducts;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final FrameLayout flTabs;

  @NonNull
  public final ImageButton ibCart;

  @NonNull
  public final WrapContentDraweeView ivBgHead;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final SimpleDraweeView ivStoreCover;

  /**
   * Binding of an included sub-layout rather than a plain view; its own fields expose the views
   * inside that block.
   */
  @NonNull
  public final BaseLayoutNetErrorBinding layoutNetError;

  @NonNull
  public final BookingLayoutNoStoreBinding layoutNoStore;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final BookingLayoutStoreTipGoldenBinding llGoldenUnLogin;

  @NonNull
  public final LinearLayout llStoreName;

  @NonNull
  public final BookingLayoutStoreTipLoginBinding llUnLogin;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStoreInfo;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTipBlue;

  /**
   * Private, so that only bind creates instances, after each argument has been found non-null.
   */
  private BookingFragmentStoreBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CardView cvProducts, @NonNull FrameLayout flCart, @NonNull FrameLayout flTabs,
      @NonNull ImageButton ibCart, @NonNull WrapContentDraweeView ivBgHead,
      @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull SimpleDraweeView ivStoreCover,
      @NonNull BaseLayoutNetErrorBinding layoutNetError,
      @NonNull BookingLayoutNoStoreBinding layoutNoStore, @NonNull LinearLayout llContent,
      @NonNull BookingLayoutStoreTipGoldenBinding llGoldenUnLogin,
      @NonNull LinearLayout llStoreName, @NonNull BookingLayoutStoreTipLoginBinding llUnLogin,
      @NonNull RecyclerView rvProducts, @NonNull TabLayout tabs, @NonNull TextView tvCart,
      @NonNull TextView tvDistance, @NonNull TextView tvStoreInfo, @NonNull TextView tvStoreName,
      @NonNull TextView tvTipBlue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvProducts = cvProducts;
    this.flCart = flCart;
    this.flTabs = flTabs;
    this.ibCart = ibCart;
    this.ivBgHead = ivBgHead;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivStoreCover = ivStoreCover;
    this.layoutNetError = layoutNetError;
    this.layoutNoStore = layoutNoStore;
    this.llContent = llContent;
    this.llGoldenUnLogin = llGoldenUnLogin;
    this.llStoreName = llStoreName;
    this.llUnLogin = llUnLogin;
    this.rvProducts = rvProducts;
    this.tabs = tabs;
    this.tvCart = tvCart;
    this.tvDistance = tvDistance;
    this.tvStoreInfo = tvStoreInfo;
    this.tvStoreName = tvStoreName;
    this.tvTipBlue = tvTipBlue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent and no attachment; the root then gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is used only to resolve the root's
    // layout parameters; attaching is then done by hand so the same bind path runs either way.
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.booking_fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentStoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    // id is written before each lookup, so when a break happens it still holds the id of the view
    // that was not found; for example, if appBar and tabs were both absent, the break after appBar
    // fires and tabs is never checked.
    missingId: {
      id = R.id.appBar;
      // findViewById searches the root and its descendants and is generic, so the assignment casts
      // the result; a view with this id but another type fails with a ClassCastException rather
      // than the missing-view error.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cvProducts;
      CardView cvProducts = rootView.findViewById(id);
      if (cvProducts == null) {
        break missingId;
      }

      id = R.id.flCart;
      FrameLayout flCart = rootView.findViewById(id);
      if (flCart == null) {
        break missingId;
      }

      id = R.id.flTabs;
      FrameLayout flTabs = rootView.findViewById(id);
      if (flTabs == null) {
        break missingId;
      }

      id = R.id.ibCart;
      ImageButton ibCart = rootView.findViewById(id);
      if (ibCart == null) {
        break missingId;
      }

      id = R.id.ivBgHead;
      WrapContentDraweeView ivBgHead = rootView.findViewById(id);
      if (ivBgHead == null) {
        break missingId;
      }

      id = R.id.ivDot1;
      ImageView ivDot1 = rootView.findViewById(id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.ivDot2;
      ImageView ivDot2 = rootView.findViewById(id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.ivStoreCover;
      SimpleDraweeView ivStoreCover = rootView.findViewById(id);
      if (ivStoreCover == null) {
        break missingId;
      }

      id = R.id.layoutNetError;
      View layoutNetError = rootView.findViewById(id);
      if (layoutNetError == null) {
        break missingId;
      }
      // Included layouts are found by the id set on the include and then wrapped by their own
      // bind; any exception thrown inside that call propagates out of this method unchanged.
      BaseLayoutNetErrorBinding binding_layoutNetError = BaseLayoutNetErrorBinding.bind(layoutNetError);

      id = R.id.layoutNoStore;
      View layoutNoStore = rootView.findViewById(id);
      if (layoutNoStore == null) {
        break missingId;
      }
      BookingLayoutNoStoreBinding binding_layoutNoStore = BookingLayoutNoStoreBinding.bind(layoutNoStore);

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llGoldenUnLogin;
      View llGoldenUnLogin = rootView.findViewById(id);
      if (llGoldenUnLogin == null) {
        break missingId;
      }
      BookingLayoutStoreTipGoldenBinding binding_llGoldenUnLogin = BookingLayoutStoreTipGoldenBinding.bind(llGoldenUnLogin);

      id = R.id.llStoreName;
      LinearLayout llStoreName = rootView.findViewById(id);
      if (llStoreName == null) {
        break missingId;
      }

      id = R.id.llUnLogin;
      View llUnLogin = rootView.findViewById(id);
      if (llUnLogin == null) {
        break missingId;
      }
      // Same include pattern as above: the raw view is found first and only then wrapped, so a
      // missing include is reported here by its id.
      BookingLayoutStoreTipLoginBinding binding_llUnLogin = BookingLayoutStoreTipLoginBinding.bind(llUnLogin);

      id = R.id.rvProducts;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvCart;
      TextView tvCart = rootView.findViewById(id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvStoreInfo;
      TextView tvStoreInfo = rootView.findViewById(id);
      if (tvStoreInfo == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTipBlue;
      TextView tvTipBlue = rootView.findViewById(id);
      if (tvTipBlue == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root itself is cast to
      // FrameLayout here, so a root of another type fails with a ClassCastException.
      return new BookingFragmentStoreBinding((FrameLayout) rootView, appBar, cvProducts, flCart,
          flTabs, ibCart, ivBgHead, ivDot1, ivDot2, ivStoreCover, binding_layoutNetError,
          binding_layoutNoStore, llContent, binding_llGoldenUnLogin, llStoreName, binding_llUnLogin,
          rvProducts, tabs, tvCart, tvDistance, tvStoreInfo, tvStoreName, tvTipBlue);
    }
    // The numeric id is turned back into its resource name for the message, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
