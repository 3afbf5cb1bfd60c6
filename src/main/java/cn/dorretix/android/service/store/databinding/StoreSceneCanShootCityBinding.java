/*
 * Binds the store_scene_can_shoot_city layout and exposes its search controls, two RecyclerViews,
 * side bar, state view and current-city text as typed fields. Twelve of the thirteen children are
 * plain view lookups. The toolbar is handled differently: the view found under that id is passed
 * to BaseToolbarWhiteBinding.bind, and the field holds the nested binding that call returns. As in
 * the other bindings, inflate creates the tree, and bind resolves every id in order and throws on
 * the first one missing.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.SideSlideBar;
import cn.dorretix.android.service.store.R;

/**
 * can_shoot_city [scene]可拍城市列表
 */
public final class StoreSceneCanShootCityBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRefreshLocate;

  @NonNull
  public final Button btnSearchCancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flCities;

  /**
   * Typed as ConstraintLayout, so the element with this id must be a ConstraintLayout, or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final ConstraintLayout flSearch;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final LinearLayout llTopLocation;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvSearchCity;

  @NonNull
  public final SideSlideBar sideSlideBar;

  @NonNull
  public final StateView stateSearch;

  /**
   * Holds the binding object produced from the included toolbar view, not the View itself.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvCurCity;

  /**
   * Private constructor; every argument has already passed bind's null checks.
   */
  private StoreSceneCanShootCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRefreshLocate, @NonNull Button btnSearchCancel, @NonNull EditText etSearch,
      @NonNull FrameLayout flCities, @NonNull ConstraintLayout flSearch,
      @NonNull ImageButton ibClear, @NonNull LinearLayout llTopLocation,
      @NonNull RecyclerView rvCities, @NonNull RecyclerView rvSearchCity,
      @NonNull SideSlideBar sideSlideBar, @NonNull StateView stateSearch,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvCurCity) {
    this.rootView = rootView;
    this.btnRefreshLocate = btnRefreshLocate;
    this.btnSearchCancel = btnSearchCancel;
    this.etSearch = etSearch;
    this.flCities = flCities;
    this.flSearch = flSearch;
    this.ibClear = ibClear;
    this.llTopLocation = llTopLocation;
    this.rvCities = rvCities;
    this.rvSearchCity = rvSearchCity;
    this.sideSlideBar = sideSlideBar;
    this.stateSearch = stateSearch;
    this.toolbar = toolbar;
    this.tvCurCity = tvCurCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSceneCanShootCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSceneCanShootCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params for the new root; attachment is handled separately so that
    // bind always receives the root itself.
    View root = inflater.inflate(R.layout.store_scene_can_shoot_city, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSceneCanShootCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the lookup that failed, and the code below this block turns it into the
    // error message.
    missingId: {
      id = R.id.btnRefreshLocate;
      Button btnRefreshLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshLocate == null) {
        break missingId;
      }

      id = R.id.btnSearchCancel;
      Button btnSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchCancel == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flCities;
      FrameLayout flCities = ViewBindings.findChildViewById(rootView, id);
      if (flCities == null) {
        break missingId;
      }

      id = R.id.flSearch;
      ConstraintLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.llTopLocation;
      LinearLayout llTopLocation = ViewBindings.findChildViewById(rootView, id);
      if (llTopLocation == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.rvSearchCity;
      RecyclerView rvSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCity == null) {
        break missingId;
      }

      id = R.id.sideSlideBar;
      SideSlideBar sideSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideSlideBar == null) {
        break missingId;
      }

      id = R.id.stateSearch;
      StateView stateSearch = ViewBindings.findChildViewById(rootView, id);
      if (stateSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here, so a missing toolbar
      // is reported under this id before any nested binding is attempted.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tvCurCity is looked up, so anything it throws surfaces ahead
      // of a check on tvCurCity.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvCurCity;
      TextView tvCurCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCity == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other top element throws ClassCastException here.
      return new StoreSceneCanShootCityBinding((ConstraintLayout) rootView, btnRefreshLocate,
          btnSearchCancel, etSearch, flCities, flSearch, ibClear, llTopLocation, rvCities,
          rvSearchCity, sideSlideBar, stateSearch, binding_toolbar, tvCurCity);
    }
    // Reached only by break. For example, a missing rvSearchCity gives a message ending in
    // id/rvSearchCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
