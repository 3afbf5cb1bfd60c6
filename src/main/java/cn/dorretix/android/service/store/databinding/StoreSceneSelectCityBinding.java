/*
 * Holds typed references to the views of the store_scene_select_city layout so callers can reach
 * them without repeated lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind resolves thirteen child IDs in a fixed order and passes every result to the private
 * constructor. Callers that already have a view tree can call bind directly. After construction
 * the object only stores references and does no further lookups. The toolbar entry is itself a
 * binding for an included layout, resolved through that layout's own bind method.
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
 * @Description 选择城市页面
 */
public final class StoreSceneSelectCityBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts the passed view to
   * ConstraintLayout, so the layout's top-level element must be one.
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
   * A nested binding rather than a view: its getRoot() is the view found under R.id.toolbar, and
   * its own fields reach the views inside the included layout.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvCurCity;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private StoreSceneSelectCityBinding(@NonNull ConstraintLayout rootView,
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
  public static StoreSceneSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not resolved against any container, so
    // the caller supplies layout params when it adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSceneSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching; attaching happens below, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.store_scene_select_city, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent fails here with NullPointerException, so that
      // combination needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSceneSelectCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so on the first miss the break leaves id
    // holding exactly that ID and the later views are not searched.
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
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Binding the included toolbar can throw on its own if views inside it are absent,
      // separately from the check above.
      BaseToolbarWhiteBinding toolbar = BaseToolbarWhiteBinding.bind(toolbarView);

      id = R.id.tvCurCity;
      TextView tvCurCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new StoreSceneSelectCityBinding((ConstraintLayout) rootView, btnRefreshLocate,
          btnSearchCancel, etSearch, flCities, flSearch, ibClear, llTopLocation, rvCities,
          rvSearchCity, sideSlideBar, stateSearch, toolbar, tvCurCity);
    }
    // Turns the numeric ID into its resource name, in the form package:id/etSearch, so the message
    // names the missing view; getResourceName throws Resources.NotFoundException if the ID is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
