/*
 * Gathers every view of one order_item_order row. These are the product list, the order number,
 * state, tag and countdown texts, the divider and text views for several extra services, and five
 * included sub-layouts. Each sub-layout is wrapped in its own binding. inflate builds the tree and
 * passes the root to bind, which resolves the children one at a time in a fixed order and stops at
 * the first one that is absent. For each included sub-layout, bind delegates to that nested
 * class's bind. Callers then reach the views inside an include through the nested binding, for
 * example layoutOnlineLookPhotoInfo.tvPhotoInfo.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

public final class OrderItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductExtend;

  /**
   * Wraps the include whose root has ID layoutAppointment; the views inside that include are
   * reached through this binding's own fields, not directly from this class.
   */
  @NonNull
  public final OrderItemAppointmentLookPhotoBinding layoutAppointment;

  @NonNull
  public final OrderItemBtnBinding layoutBtn;

  /**
   * Bound from the include whose root ID is layout_online_look_photo_info. That class's bind casts
   * the include root to LinearLayout, so the include must keep a LinearLayout root.
   */
  @NonNull
  public final OrderItemOnlineLookPhotoBinding layoutOnlineLookPhotoInfo;

  @NonNull
  public final OrderItemPayBinding layoutPay;

  @NonNull
  public final OrderItemAppointmentShotBinding layoutShot;

  /**
   * The line* fields are typed as plain View. Callers can change visibility or layout on them, but
   * anything widget-specific needs a cast.
   */
  @NonNull
  public final View lineChoosePoses;

  @NonNull
  public final View lineExcitingSurprise;

  @NonNull
  public final View lineGiveShowPic;

  @NonNull
  public final View lineTakeTheGoodsCode;

  @NonNull
  public final View lineUseShowPic;

  @NonNull
  public final View lineWorkPlaceCharm;

  @NonNull
  public final LinearLayout llActivityList;

  @NonNull
  public final LinearLayout llProductExtend;

  /**
   * This binding only holds the reference and sets neither an adapter nor a layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvChoosePoses;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvExcitingSurprise;

  @NonNull
  public final TextView tvGiveShowPic;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTag;

  @NonNull
  public final TextView tvProductExtend;

  @NonNull
  public final TextView tvTakeTheGoodsCode;

  @NonNull
  public final TextView tvUseShowPic;

  @NonNull
  public final TextView tvWorkPlaceCharm;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private OrderItemOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductExtend,
      @NonNull OrderItemAppointmentLookPhotoBinding layoutAppointment,
      @NonNull OrderItemBtnBinding layoutBtn,
      @NonNull OrderItemOnlineLookPhotoBinding layoutOnlineLookPhotoInfo,
      @NonNull OrderItemPayBinding layoutPay, @NonNull OrderItemAppointmentShotBinding layoutShot,
      @NonNull View lineChoosePoses, @NonNull View lineExcitingSurprise,
      @NonNull View lineGiveShowPic, @NonNull View lineTakeTheGoodsCode,
      @NonNull View lineUseShowPic, @NonNull View lineWorkPlaceCharm,
      @NonNull LinearLayout llActivityList, @NonNull LinearLayout llProductExtend,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvChoosePoses,
      @NonNull TextView tvCountDownTime, @NonNull TextView tvExcitingSurprise,
      @NonNull TextView tvGiveShowPic, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderState, @NonNull TextView tvOrderTag,
      @NonNull TextView tvProductExtend, @NonNull TextView tvTakeTheGoodsCode,
      @NonNull TextView tvUseShowPic, @NonNull TextView tvWorkPlaceCharm) {
    this.rootView = rootView;
    this.ivProductExtend = ivProductExtend;
    this.layoutAppointment = layoutAppointment;
    this.layoutBtn = layoutBtn;
    this.layoutOnlineLookPhotoInfo = layoutOnlineLookPhotoInfo;
    this.layoutPay = layoutPay;
    this.layoutShot = layoutShot;
    this.lineChoosePoses = lineChoosePoses;
    this.lineExcitingSurprise = lineExcitingSurprise;
    this.lineGiveShowPic = lineGiveShowPic;
    this.lineTakeTheGoodsCode = lineTakeTheGoodsCode;
    this.lineUseShowPic = lineUseShowPic;
    this.lineWorkPlaceCharm = lineWorkPlaceCharm;
    this.llActivityList = llActivityList;
    this.llProductExtend = llProductExtend;
    this.rvProduct = rvProduct;
    this.tvChoosePoses = tvChoosePoses;
    this.tvCountDownTime = tvCountDownTime;
    this.tvExcitingSurprise = tvExcitingSurprise;
    this.tvGiveShowPic = tvGiveShowPic;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderState = tvOrderState;
    this.tvOrderTag = tvOrderTag;
    this.tvProductExtend = tvProductExtend;
    this.tvTakeTheGoodsCode = tvTakeTheGoodsCode;
    this.tvUseShowPic = tvUseShowPic;
    this.tvWorkPlaceCharm = tvWorkPlaceCharm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes get no parent LayoutParams. Use the
    // three-argument form when the row goes into a RecyclerView or another container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives matching LayoutParams. Attaching happens below
    // and only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.order_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemOrderBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so when the labeled block is left by break it still holds
    // the ID that failed.
    int id;
    missingId: {
      id = R.id.ivProductExtend;
      ImageView ivProductExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivProductExtend == null) {
        break missingId;
      }

      id = R.id.layoutAppointment;
      View layoutAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointment == null) {
        break missingId;
      }
      // The nested bind runs as soon as its include root is found. A view missing inside the
      // appointment include therefore throws from the nested class before any later outer ID here
      // is checked.
      OrderItemAppointmentLookPhotoBinding binding_layoutAppointment = OrderItemAppointmentLookPhotoBinding.bind(layoutAppointment);

      id = R.id.layoutBtn;
      View layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }
      OrderItemBtnBinding binding_layoutBtn = OrderItemBtnBinding.bind(layoutBtn);

      id = R.id.layout_online_look_photo_info;
      View layoutOnlineLookPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineLookPhotoInfo == null) {
        break missingId;
      }
      OrderItemOnlineLookPhotoBinding binding_layoutOnlineLookPhotoInfo = OrderItemOnlineLookPhotoBinding.bind(layoutOnlineLookPhotoInfo);

      id = R.id.layoutPay;
      View layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }
      OrderItemPayBinding binding_layoutPay = OrderItemPayBinding.bind(layoutPay);

      id = R.id.layoutShot;
      View layoutShot = ViewBindings.findChildViewById(rootView, id);
      if (layoutShot == null) {
        break missingId;
      }
      // Five includes are bound by this point, each through its own class. A failure in any of
      // them hides problems with the plain views looked up below.
      OrderItemAppointmentShotBinding binding_layoutShot = OrderItemAppointmentShotBinding.bind(layoutShot);

      // Plain views are found the same way but need no nested bind. From here down, the order of
      // the checks decides which ID the message names when several are missing.
      id = R.id.lineChoosePoses;
      View lineChoosePoses = ViewBindings.findChildViewById(rootView, id);
      if (lineChoosePoses == null) {
        break missingId;
      }

      id = R.id.lineExcitingSurprise;
      View lineExcitingSurprise = ViewBindings.findChildViewById(rootView, id);
      if (lineExcitingSurprise == null) {
        break missingId;
      }

      id = R.id.lineGiveShowPic;
      View lineGiveShowPic = ViewBindings.findChildViewById(rootView, id);
      if (lineGiveShowPic == null) {
        break missingId;
      }

      id = R.id.lineTakeTheGoodsCode;
      View lineTakeTheGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (lineTakeTheGoodsCode == null) {
        break missingId;
      }

      id = R.id.lineUseShowPic;
      View lineUseShowPic = ViewBindings.findChildViewById(rootView, id);
      if (lineUseShowPic == null) {
        break missingId;
      }

      id = R.id.lineWorkPlaceCharm;
      View lineWorkPlaceCharm = ViewBindings.findChildViewById(rootView, id);
      if (lineWorkPlaceCharm == null) {
        break missingId;
      }

      id = R.id.llActivityList;
      LinearLayout llActivityList = ViewBindings.findChildViewById(rootView, id);
      if (llActivityList == null) {
        break missingId;
      }

      id = R.id.llProductExtend;
      LinearLayout llProductExtend = ViewBindings.findChildViewById(rootView, id);
      if (llProductExtend == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tvChoosePoses;
      TextView tvChoosePoses = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePoses == null) {
        break missingId;
      }

      id = R.id.tvCountDownTime;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tvExcitingSurprise;
      TextView tvExcitingSurprise = ViewBindings.findChildViewById(rootView, id);
      if (tvExcitingSurprise == null) {
        break missingId;
      }

      id = R.id.tvGiveShowPic;
      TextView tvGiveShowPic = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveShowPic == null) {
        break missingId;
      }

      // If a layout lacked both tvOrderNum and tvOrderTag, the break here ends the block and the
      // exception names only tvOrderNum. tvOrderTag would be reported only once tvOrderNum is
      // present.
      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvOrderTag;
      TextView tvOrderTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTag == null) {
        break missingId;
      }

      id = R.id.tvProductExtend;
      TextView tvProductExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvProductExtend == null) {
        break missingId;
      }

      id = R.id.tvTakeTheGoodsCode;
      TextView tvTakeTheGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeTheGoodsCode == null) {
        break missingId;
      }

      id = R.id.tvUseShowPic;
      TextView tvUseShowPic = ViewBindings.findChildViewById(rootView, id);
      if (tvUseShowPic == null) {
        break missingId;
      }

      id = R.id.tvWorkPlaceCharm;
      TextView tvWorkPlaceCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkPlaceCharm == null) {
        break missingId;
      }

      // This line is reached only when all lookups found a view. The root cast to LinearLayout
      // happens here, so a root of another type fails with ClassCastException only after all IDs
      // are present.
      return new OrderItemOrderBinding((LinearLayout) rootView, ivProductExtend,
          binding_layoutAppointment, binding_layoutBtn, binding_layoutOnlineLookPhotoInfo,
          binding_layoutPay, binding_layoutShot, lineChoosePoses, lineExcitingSurprise,
          lineGiveShowPic, lineTakeTheGoodsCode, lineUseShowPic, lineWorkPlaceCharm,
          llActivityList, llProductExtend, rvProduct, tvChoosePoses, tvCountDownTime,
          tvExcitingSurprise, tvGiveShowPic, tvOrderNum, tvOrderState, tvOrderTag, tvProductExtend,
          tvTakeTheGoodsCode, tvUseShowPic, tvWorkPlaceCharm);
    }
    // getResourceName turns the int ID back into a readable "package:type/entry" name so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
