/*
 * Holds typed references to the views of the product_select_shop_time layout so callers can reach
 * each widget without their own findViewById calls. Instances come only from bind. Either inflate
 * overload reaches bind after inflating the layout, or a caller can run bind on a tree it already
 * inflated. bind looks up every required id under the root, wraps each included sub-layout in its
 * own binding object and hands everything to the private constructor. If any id is absent, no
 * instance is made and bind throws a NullPointerException naming the first missing id, so every
 * public field of a returned binding is set.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.ExpandView;
import cn.dorretix.android.module.product.R;

/**
 * Every reference is final and set once by the private constructor, so a binding keeps pointing at
 * the same view tree for its whole life; a new tree needs a new bind call.
 */
public final class ProductSelectShopTimeBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the given view to
   * LinearLayout, so a root of any other type fails with ClassCastException, but only after all
   * child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPre;

  @NonNull
  public final Button btnSearch;

  /**
   * The four dividers are typed as plain View, so bind only checks that they exist and does not
   * check their class.
   */
  @NonNull
  public final View dividerCity;

  @NonNull
  public final View dividerCombinations;

  @NonNull
  public final View dividerShop;

  @NonNull
  public final View dividerTime;

  /**
   * This is a binding over the included view, not the view itself; bind builds it from the view
   * found under R.id.emptySchedule, and the included layout's own widgets are reached through it.
   */
  @NonNull
  public final ProductLayoutEmptyScheduleBinding emptySchedule;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ExpandView expandShop;

  @NonNull
  public final ExpandView expandTime;

  @NonNull
  public final FrameLayout flOne;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPre;

  @NonNull
  public final ImageView ivArrowStore;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivIndicatorCity;

  @NonNull
  public final ImageView ivIndicatorStore;

  @NonNull
  public final ImageView ivIndicatorTime;

  /**
   * layoutAppointmentMarkStore and layoutAppointmentMarkTime share one binding type, so each wraps
   * a separate copy of the same included layout, found under two different ids.
   */
  @NonNull
  public final ProductLayoutTip520Binding layoutAppointmentMarkStore;

  @NonNull
  public final ProductLayoutTip520Binding layoutAppointmentMarkTime;

  @NonNull
  public final LinearLayout llMulti;

  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final ConstraintLayout llShopHeader;

  @NonNull
  public final LinearLayout llShops;

  @NonNull
  public final LinearLayout llTimeHeader;

  @NonNull
  public final RecyclerView rvCombination;

  @NonNull
  public final RecyclerView rvSchedules;

  @NonNull
  public final RecyclerView rvShops;

  @NonNull
  public final RecyclerView rvWeekDays;

  @NonNull
  public final Space spaceBtnsEnd;

  @NonNull
  public final Space spaceBtnsStart;

  /**
   * Typed with StateView from the arch UI package; the lookup in bind fails with
   * ClassCastException if the view under R.id.stateStore is not that class.
   */
  @NonNull
  public final StateView stateStore;

  /**
   * storeClosed and storeToBeOpen are likewise bindings over included layouts, each built in bind
   * from the view found under its own id.
   */
  @NonNull
  public final ProductLayoutScheduleStoreClosedBinding storeClosed;

  @NonNull
  public final ProductLayoutScheduleStoreToBeOpenBinding storeToBeOpen;

  /**
   * Binding type from the base UI module, so the toolbar's inner views belong to that module's
   * layout, not to this module's R.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLabelStore;

  @NonNull
  public final TextView tvOtherDay;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreDisabledReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  private ProductSelectShopTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnJump, @NonNull Button btnNext, @NonNull Button btnPre,
      @NonNull Button btnSearch, @NonNull View dividerCity, @NonNull View dividerCombinations,
      @NonNull View dividerShop, @NonNull View dividerTime,
      @NonNull ProductLayoutEmptyScheduleBinding emptySchedule, @NonNull EditText etSearch,
      @NonNull ExpandView expandShop, @NonNull ExpandView expandTime, @NonNull FrameLayout flOne,
      @NonNull ImageButton ibNext, @NonNull ImageButton ibPre, @NonNull ImageView ivArrowStore,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivIndicatorCity,
      @NonNull ImageView ivIndicatorStore, @NonNull ImageView ivIndicatorTime,
      @NonNull ProductLayoutTip520Binding layoutAppointmentMarkStore,
      @NonNull ProductLayoutTip520Binding layoutAppointmentMarkTime, @NonNull LinearLayout llMulti,
      @NonNull LinearLayout llSelectCity, @NonNull ConstraintLayout llShopHeader,
      @NonNull LinearLayout llShops, @NonNull LinearLayout llTimeHeader,
      @NonNull RecyclerView rvCombination, @NonNull RecyclerView rvSchedules,
      @NonNull RecyclerView rvShops, @NonNull RecyclerView rvWeekDays, @NonNull Space spaceBtnsEnd,
      @NonNull Space spaceBtnsStart, @NonNull StateView stateStore,
      @NonNull ProductLayoutScheduleStoreClosedBinding storeClosed,
      @NonNull ProductLayoutScheduleStoreToBeOpenBinding storeToBeOpen,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvCity,
      @NonNull TextView tvLabelStore, @NonNull TextView tvOtherDay, @NonNull TextView tvStore,
      @NonNull TextView tvStoreDisabledReason, @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnJump = btnJump;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.btnSearch = btnSearch;
    this.dividerCity = dividerCity;
    this.dividerCombinations = dividerCombinations;
    this.dividerShop = dividerShop;
    this.dividerTime = dividerTime;
    this.emptySchedule = emptySchedule;
    this.etSearch = etSearch;
    this.expandShop = expandShop;
    this.expandTime = expandTime;
    this.flOne = flOne;
    this.ibNext = ibNext;
    this.ibPre = ibPre;
    this.ivArrowStore = ivArrowStore;
    this.ivClearSearch = ivClearSearch;
    this.ivIndicatorCity = ivIndicatorCity;
    this.ivIndicatorStore = ivIndicatorStore;
    this.ivIndicatorTime = ivIndicatorTime;
    this.layoutAppointmentMarkStore = layoutAppointmentMarkStore;
    this.layoutAppointmentMarkTime = layoutAppointmentMarkTime;
    this.llMulti = llMulti;
    this.llSelectCity = llSelectCity;
    this.llShopHeader = llShopHeader;
    this.llShops = llShops;
    this.llTimeHeader = llTimeHeader;
    this.rvCombination = rvCombination;
    this.rvSchedules = rvSchedules;
    this.rvShops = rvShops;
    this.rvWeekDays = rvWeekDays;
    this.spaceBtnsEnd = spaceBtnsEnd;
    this.spaceBtnsStart = spaceBtnsStart;
    this.stateStore = stateStore;
    this.storeClosed = storeClosed;
    this.storeToBeOpen = storeToBeOpen;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.tvLabelStore = tvLabelStore;
    this.tvOtherDay = tvOtherDay;
    this.tvStore = tvStore;
    this.tvStoreDisabledReason = tvStoreDisabledReason;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind; every other field refers to a view inside it
    // or to a binding over one.
    return rootView;
  }

  @NonNull
  public static ProductSelectShopTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSelectShopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching: a given parent only supplies layout params for the
    // root, and inflate then returns the layout's own top view rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.product_select_shop_time, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id is reported even though the view has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ProductSelectShopTimeBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; when a lookup fails, the block is left
    // with id still naming that view, and the code after the block reports it.
    int id;
    // Labeled block used as one failure exit: each null check breaks out of it and skips the
    // constructor call, while the normal path returns from inside.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches below rootView. Lookups run in this fixed order and stop at the
      // first miss; for example, if btnConfirm is found but btnJump is not, id is R.id.btnJump at
      // the break and no later id is looked up.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnJump;
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPre;
      Button btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.dividerCity;
      View dividerCity = ViewBindings.findChildViewById(rootView, id);
      if (dividerCity == null) {
        break missingId;
      }

      id = R.id.dividerCombinations;
      View dividerCombinations = ViewBindings.findChildViewById(rootView, id);
      if (dividerCombinations == null) {
        break missingId;
      }

      id = R.id.dividerShop;
      View dividerShop = ViewBindings.findChildViewById(rootView, id);
      if (dividerShop == null) {
        break missingId;
      }

      id = R.id.dividerTime;
      View dividerTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerTime == null) {
        break missingId;
      }

      id = R.id.emptySchedule;
      // Included layout: it is found as a plain View, and its binding is built only after the null
      // check, so the nested bind never receives null.
      View emptySchedule = ViewBindings.findChildViewById(rootView, id);
      if (emptySchedule == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly, not through the
      // missing-id path below.
      ProductLayoutEmptyScheduleBinding binding_emptySchedule = ProductLayoutEmptyScheduleBinding.bind(emptySchedule);

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.expandShop;
      ExpandView expandShop = ViewBindings.findChildViewById(rootView, id);
      if (expandShop == null) {
        break missingId;
      }

      id = R.id.expandTime;
      ExpandView expandTime = ViewBindings.findChildViewById(rootView, id);
      if (expandTime == null) {
        break missingId;
      }

      id = R.id.flOne;
      FrameLayout flOne = ViewBindings.findChildViewById(rootView, id);
      if (flOne == null) {
        break missingId;
      }

      id = R.id.ibNext;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ibPre;
      ImageButton ibPre = ViewBindings.findChildViewById(rootView, id);
      if (ibPre == null) {
        break missingId;
      }

      id = R.id.ivArrowStore;
      ImageView ivArrowStore = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStore == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ivIndicatorCity;
      ImageView ivIndicatorCity = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorCity == null) {
        break missingId;
      }

      id = R.id.ivIndicatorStore;
      ImageView ivIndicatorStore = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStore == null) {
        break missingId;
      }

      id = R.id.ivIndicatorTime;
      ImageView ivIndicatorTime = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorTime == null) {
        break missingId;
      }

      id = R.id.layoutAppointmentMarkStore;
      View layoutAppointmentMarkStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentMarkStore == null) {
        break missingId;
      }
      // The same nested-binding step as above, run once for each of the two
      // ProductLayoutTip520Binding copies.
      ProductLayoutTip520Binding binding_layoutAppointmentMarkStore = ProductLayoutTip520Binding.bind(layoutAppointmentMarkStore);

      id = R.id.layoutAppointmentMarkTime;
      View layoutAppointmentMarkTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentMarkTime == null) {
        break missingId;
      }
      ProductLayoutTip520Binding binding_layoutAppointmentMarkTime = ProductLayoutTip520Binding.bind(layoutAppointmentMarkTime);

      id = R.id.llMulti;
      LinearLayout llMulti = ViewBindings.findChildViewById(rootView, id);
      if (llMulti == null) {
        break missingId;
      }

      id = R.id.llSelectCity;
      LinearLayout llSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCity == null) {
        break missingId;
      }

      id = R.id.llShopHeader;
      // The declared type must match the layout's element; the generic findChildViewById result is
      // cast on assignment, so a different class here throws ClassCastException instead of
      // breaking out.
      ConstraintLayout llShopHeader = ViewBindings.findChildViewById(rootView, id);
      if (llShopHeader == null) {
        break missingId;
      }

      id = R.id.llShops;
      LinearLayout llShops = ViewBindings.findChildViewById(rootView, id);
      if (llShops == null) {
        break missingId;
      }

      id = R.id.llTimeHeader;
      LinearLayout llTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTimeHeader == null) {
        break missingId;
      }

      id = R.id.rvCombination;
      RecyclerView rvCombination = ViewBindings.findChildViewById(rootView, id);
      if (rvCombination == null) {
        break missingId;
      }

      id = R.id.rvSchedules;
      RecyclerView rvSchedules = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedules == null) {
        break missingId;
      }

      id = R.id.rvShops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      id = R.id.rvWeekDays;
      RecyclerView rvWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekDays == null) {
        break missingId;
      }

      id = R.id.spaceBtnsEnd;
      Space spaceBtnsEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceBtnsEnd == null) {
        break missingId;
      }

      id = R.id.spaceBtnsStart;
      Space spaceBtnsStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceBtnsStart == null) {
        break missingId;
      }

      id = R.id.stateStore;
      StateView stateStore = ViewBindings.findChildViewById(rootView, id);
      if (stateStore == null) {
        break missingId;
      }

      id = R.id.storeClosed;
      View storeClosed = ViewBindings.findChildViewById(rootView, id);
      if (storeClosed == null) {
        break missingId;
      }
      ProductLayoutScheduleStoreClosedBinding binding_storeClosed = ProductLayoutScheduleStoreClosedBinding.bind(storeClosed);

      id = R.id.storeToBeOpen;
      View storeToBeOpen = ViewBindings.findChildViewById(rootView, id);
      if (storeToBeOpen == null) {
        break missingId;
      }
      ProductLayoutScheduleStoreToBeOpenBinding binding_storeToBeOpen = ProductLayoutScheduleStoreToBeOpenBinding.bind(storeToBeOpen);

      id = R.id.toolbar;
      // The toolbar include is found as a plain View and bound with BaseToolbarWhiteBinding, like
      // the other includes.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvLabelStore;
      TextView tvLabelStore = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStore == null) {
        break missingId;
      }

      id = R.id.tvOtherDay;
      TextView tvOtherDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDay == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvStoreDisabledReason;
      TextView tvStoreDisabledReason = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDisabledReason == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast of rootView to LinearLayout is
      // the last check made.
      return new ProductSelectShopTimeBinding((LinearLayout) rootView, btnConfirm, btnJump,
          btnNext, btnPre, btnSearch, dividerCity, dividerCombinations, dividerShop, dividerTime,
          binding_emptySchedule, etSearch, expandShop, expandTime, flOne, ibNext, ibPre,
          ivArrowStore, ivClearSearch, ivIndicatorCity, ivIndicatorStore, ivIndicatorTime,
          binding_layoutAppointmentMarkStore, binding_layoutAppointmentMarkTime, llMulti,
          llSelectCity, llShopHeader, llShops, llTimeHeader, rvCombination, rvSchedules, rvShops,
          rvWeekDays, spaceBtnsEnd, spaceBtnsStart, stateStore, binding_storeClosed,
          binding_storeToBeOpen, binding_toolbar, tvCity, tvLabelStore, tvOtherDay, tvStore,
          tvStoreDisabledReason, tvTime, tvWeek);
    }
    // Runs only after a break. getResourceName turns the numeric id into "package:id/name" form,
    // so for the example above the message ends in ":id/btnJump" rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
