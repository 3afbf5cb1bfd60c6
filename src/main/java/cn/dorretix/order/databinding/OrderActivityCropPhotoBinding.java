/*
 * Binds the order_activity_crop_photo layout to typed fields under a ConstraintLayout root: three
 * buttons, a CardView, two Fresco SimpleDraweeViews, a ZoomableDraweeView, a LinearLayout, a plain
 * View, the project Toolbar and four text views. inflate builds the tree and passes its root to
 * bind, which resolves all fourteen children by ID in a fixed order. It throws on the first absent
 * one and otherwise hands them all to the private constructor. A returned binding therefore holds
 * a non-null reference in every field.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.order.R;
import cn.dorretix.android.module.mine.widget.zoomdrawee.ZoomableDraweeView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class OrderActivityCropPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btnSampleKnown;

  @NonNull
  public final CardView cvBtns;

  @NonNull
  public final SimpleDraweeView ivGuide;

  /**
   * ivPhoto is typed as ZoomableDraweeView from the
   * cn.dorretix.android.module.mine.widget.zoomdrawee package; the layout's ivPhoto element must
   * be that class or a subclass, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final ZoomableDraweeView ivPhoto;

  @NonNull
  public final SimpleDraweeView ivSample;

  @NonNull
  public final LinearLayout llTips;

  /**
   * mask is bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvSampleTip;

  @NonNull
  public final TextView tvSize;

  private OrderActivityCropPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btnSampleKnown, @NonNull CardView cvBtns,
      @NonNull SimpleDraweeView ivGuide, @NonNull ZoomableDraweeView ivPhoto,
      @NonNull SimpleDraweeView ivSample, @NonNull LinearLayout llTips, @NonNull View mask,
      @NonNull Toolbar toolbar, @NonNull TextView tvReplay, @NonNull TextView tvSample,
      @NonNull TextView tvSampleTip, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnSampleKnown = btnSampleKnown;
    this.cvBtns = cvBtns;
    this.ivGuide = ivGuide;
    this.ivPhoto = ivPhoto;
    this.ivSample = ivSample;
    this.llTips = llTips;
    this.mask = mask;
    this.toolbar = toolbar;
    this.tvReplay = tvReplay;
    this.tvSample = tvSample;
    this.tvSampleTip = tvSampleTip;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, no layout params come from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards keeps the layout's own root as the
    // binding root; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.order_activity_crop_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityCropPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks with id still set to the ID just tried; for example, if the first
    // eight views resolve but mask does not, the exception reports mask's resource name and
    // toolbar through tvSize are never looked up.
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

      id = R.id.btnSampleKnown;
      Button btnSampleKnown = rootView.findViewById(id);
      if (btnSampleKnown == null) {
        break missingId;
      }

      id = R.id.cvBtns;
      CardView cvBtns = rootView.findViewById(id);
      if (cvBtns == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      SimpleDraweeView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ZoomableDraweeView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivSample;
      SimpleDraweeView ivSample = rootView.findViewById(id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReplay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tvSample;
      TextView tvSample = rootView.findViewById(id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tvSampleTip;
      TextView tvSampleTip = rootView.findViewById(id);
      if (tvSampleTip == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The fourteen arguments are positional and several share a type, so this list must follow
      // the constructor's parameter order exactly.
      return new OrderActivityCropPhotoBinding((ConstraintLayout) rootView, btn1, btn2,
          btnSampleKnown, cvBtns, ivGuide, ivPhoto, ivSample, llTips, mask, toolbar, tvReplay,
          tvSample, tvSampleTip, tvSize);
    }
    // Reached only through a break; getResourceName converts the integer ID to its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
