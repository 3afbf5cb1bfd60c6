/*
 * Binds the order_activity_check_photos layout to typed fields under a ConstraintLayout root:
 * three buttons, a CardView, a FrameLayout, a LinearLayout, a ViewPager2, the project Toolbar and
 * two text views. inflate builds the tree and hands its root to bind, which resolves the ten
 * children by ID one at a time and constructs the binding only when none is missing. The fields
 * are final and public, so callers read them directly for as long as they keep the binding.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.order.R;

public final class OrderActivityCheckPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final CardView cvBtns;

  @NonNull
  public final FrameLayout flMsgUread;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Toolbar is the project's own widget class, so the view with this ID must be that class or a
   * subclass; another toolbar type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMsgCount;

  private OrderActivityCheckPhotosBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull CardView cvBtns,
      @NonNull FrameLayout flMsgUread, @NonNull TextView indicator, @NonNull LinearLayout llBtns,
      @NonNull ViewPager2 pager, @NonNull Toolbar toolbar, @NonNull TextView tvMsgCount) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.cvBtns = cvBtns;
    this.flMsgUread = flMsgUread;
    this.indicator = indicator;
    this.llBtns = llBtns;
    this.pager = pager;
    this.toolbar = toolbar;
    this.tvMsgCount = tvMsgCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityCheckPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityCheckPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; the inflater does not attach, and the root
    // is added below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.order_activity_check_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityCheckPhotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in constructor-argument order, so when several IDs are absent the
    // exception reports the earliest one; for example, with both cvBtns and pager missing, it
    // names cvBtns.
    missingId: {
      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.cvBtns;
      CardView cvBtns = rootView.findViewById(id);
      if (cvBtns == null) {
        break missingId;
      }

      id = R.id.flMsgUread;
      FrameLayout flMsgUread = rootView.findViewById(id);
      if (flMsgUread == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = rootView.findViewById(id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      TextView tvMsgCount = rootView.findViewById(id);
      if (tvMsgCount == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list; several share a type
      // (three Buttons, two TextViews), so a swap would still compile and bind the wrong views.
      return new OrderActivityCheckPhotosBinding((ConstraintLayout) rootView, btn1, btn2, btn3,
          cvBtns, flMsgUread, indicator, llBtns, pager, toolbar, tvMsgCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
