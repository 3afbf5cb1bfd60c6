/*
 * Wraps the home scene layout, whose root is a SwipeRefreshLayout. inflate builds the tree from
 * home_scene_home, and bind finds each required child by id and passes them to the private
 * constructor. The header field is not a view but a HomeLayoutHomeHeaderBinding, built by that
 * class's bind on the child under the header id, so header views are reached as header fields.
 * refresh and getRoot refer to the same SwipeRefreshLayout. A missing child, here or inside the
 * header, ends binding with a NullPointerException naming the first missing id.
 */
package cn.dorretix.android.module.home.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.home.R;

/**
 * Instances exist only through bind, so every field is non-null and belongs to the tree passed
 * there.
 */
public final class HomeSceneHomeBinding implements ViewBinding {
  /**
   * Same object as refresh, since bind casts the given view once for each.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnCity;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final FrameLayout flCart;

  /**
   * Held as a plain View, like insetTop and maskTop, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View glTabBar;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to the views it references. Its id
   * is group_order_state, so the field name differs from the id name, as with several other fields
   * here.
   */
  @NonNull
  public final Group groupOrderState;

  /**
   * Nested binding whose own fields come from a search limited to the header child. This class
   * also has a tvOrderState field, looked up under tv_order_state, which is separate from
   * header.tvOrderState.
   */
  @NonNull
  public final HomeLayoutHomeHeaderBinding header;

  @NonNull
  public final ImageButton ibCart;

  @NonNull
  public final ImageButton ibContactService;

  @NonNull
  public final View insetTop;

  @NonNull
  public final ImageButton ivMsg;

  @NonNull
  public final SizeFitDraweeView ivOrderLogo;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llTakePhotoTip;

  @NonNull
  public final View maskTop;

  /**
   * Not looked up: bind assigns the root itself, so this field and getRoot return the same
   * instance.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvActivityList;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final StateView state;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvOpenClose;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTakePhotoTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call at the end of bind. Many parameters share types, such as
   * several TextViews, ImageButtons and plain Views, so a swap would compile and wire the wrong
   * view.
   */
  private HomeSceneHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnCity,
      @NonNull Button btnLogin, @NonNull FrameLayout flCart, @NonNull View glTabBar,
      @NonNull Group groupOrderState, @NonNull HomeLayoutHomeHeaderBinding header,
      @NonNull ImageButton ibCart, @NonNull ImageButton ibContactService, @NonNull View insetTop,
      @NonNull ImageButton ivMsg, @NonNull SizeFitDraweeView ivOrderLogo,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llTakePhotoTip, @NonNull View maskTop,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvActivityList,
      @NonNull RecyclerView rvRecommend, @NonNull StateView state, @NonNull Toolbar toolbar,
      @NonNull TextView tvCartCount, @NonNull TextView tvOpenClose, @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderTakePhotoTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCity = btnCity;
    this.btnLogin = btnLogin;
    this.flCart = flCart;
    this.glTabBar = glTabBar;
    this.groupOrderState = groupOrderState;
    this.header = header;
    this.ibCart = ibCart;
    this.ibContactService = ibContactService;
    this.insetTop = insetTop;
    this.ivMsg = ivMsg;
    this.ivOrderLogo = ivOrderLogo;
    this.llLogin = llLogin;
    this.llTakePhotoTip = llTakePhotoTip;
    this.maskTop = maskTop;
    this.refresh = refresh;
    this.rvActivityList = rvActivityList;
    this.rvRecommend = rvRecommend;
    this.state = state;
    this.toolbar = toolbar;
    this.tvCartCount = tvCartCount;
    this.tvOpenClose = tvOpenClose;
    this.tvOrderState = tvOrderState;
    this.tvOrderTakePhotoTip = tvOrderTakePhotoTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the SwipeRefreshLayout given to bind, the same object as refresh.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSceneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSceneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.home_scene_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in field order. The header child is bound partway through, so a gap inside
   * the header is reported before any later id here is checked. Example: with the header complete
   * but ivMsg missing, the lookups through insetTop succeed, id holds ivMsg's id, and the message
   * names it.
   */
  @NonNull
  public static HomeSceneHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnCity;
      Button btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.flCart;
      FrameLayout flCart = ViewBindings.findChildViewById(rootView, id);
      if (flCart == null) {
        break missingId;
      }

      id = R.id.glTabBar;
      View glTabBar = ViewBindings.findChildViewById(rootView, id);
      if (glTabBar == null) {
        break missingId;
      }

      // The id name group_order_state differs from the field name, and errors report the id's
      // resource name, not the field name.
      id = R.id.group_order_state;
      Group groupOrderState = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderState == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HomeLayoutHomeHeaderBinding.bind throws its own NullPointerException for a missing header
      // child, naming that child rather than header. In that case nothing after this line runs.
      HomeLayoutHomeHeaderBinding binding_header = HomeLayoutHomeHeaderBinding.bind(header);

      id = R.id.ibCart;
      ImageButton ibCart = ViewBindings.findChildViewById(rootView, id);
      if (ibCart == null) {
        break missingId;
      }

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

      id = R.id.ivMsg;
      ImageButton ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_order_logo;
      SizeFitDraweeView ivOrderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderLogo == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_take_photo_tip;
      LinearLayout llTakePhotoTip = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhotoTip == null) {
        break missingId;
      }

      id = R.id.maskTop;
      View maskTop = ViewBindings.findChildViewById(rootView, id);
      if (maskTop == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, since findChildViewById searches below
      // rootView and would not return rootView itself. A root of another type fails here with
      // ClassCastException.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.rv_activity_list;
      RecyclerView rvActivityList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityList == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_open_close;
      TextView tvOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenClose == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_take_photo_tip;
      TextView tvOrderTakePhotoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTakePhotoTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts see the same object, so refresh and the
      // root field end up identical.
      return new HomeSceneHomeBinding((SwipeRefreshLayout) rootView, btnCity, btnLogin, flCart,
          glTabBar, groupOrderState, binding_header, ibCart, ibContactService, insetTop, ivMsg,
          ivOrderLogo, llLogin, llTakePhotoTip, maskTop, refresh, rvActivityList, rvRecommend,
          state, toolbar, tvCartCount, tvOpenClose, tvOrderState, tvOrderTakePhotoTip, tvTitle);
    }
    // Reached only through a break, with id set to the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
