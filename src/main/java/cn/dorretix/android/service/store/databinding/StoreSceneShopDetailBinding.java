/*
 * Collects the views of the store_scene_shop_detail layout, whose root is a FrameLayout, into
 * final fields. These are two SizeFitDraweeView images, two LinearLayout rows, four TextViews and
 * an included toolbar exposed through BaseToolbarTransparentDarkTitleBinding. Inflating creates
 * the tree and passes it to bind. bind looks up the nine IDs one after another and either builds
 * the object with all of them or throws for the first one missing.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarTransparentDarkTitleBinding;
import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.service.store.R;

/**
 * @Description 门店详情页面
 */
public final class StoreSceneShopDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, the same type bind casts the incoming root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SizeFitDraweeView ivBgHead;

  @NonNull
  public final SizeFitDraweeView ivStoreCover;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * The included layout must contain whatever views BaseToolbarTransparentDarkTitleBinding.bind
   * requires, or binding fails inside that call.
   */
  @NonNull
  public final BaseToolbarTransparentDarkTitleBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStoreName;

  private StoreSceneShopDetailBinding(@NonNull FrameLayout rootView,
      @NonNull SizeFitDraweeView ivBgHead, @NonNull SizeFitDraweeView ivStoreCover,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llPhone,
      @NonNull BaseToolbarTransparentDarkTitleBinding toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvOpenTime, @NonNull TextView tvPhone, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivBgHead = ivBgHead;
    this.ivStoreCover = ivStoreCover;
    this.llAddress = llAddress;
    this.llPhone = llPhone;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvOpenTime = tvOpenTime;
    this.tvPhone = tvPhone;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSceneShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSceneShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attachment, when requested, happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.store_scene_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSceneShopDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if llAddress and everything after it were missing, id would be R.id.llAddress when
    // the break runs, so the message names that view and the later lookups are skipped.
    missingId: {
      id = R.id.ivBgHead;
      SizeFitDraweeView ivBgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHead == null) {
        break missingId;
      }

      id = R.id.ivStoreCover;
      SizeFitDraweeView ivStoreCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreCover == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Only the included root is checked here; views missing inside it are reported by the nested
      // bind, not by this method's message.
      BaseToolbarTransparentDarkTitleBinding toolbar = BaseToolbarTransparentDarkTitleBinding.bind(toolbarView);

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException for any other root type, after all nine
      // lookups have succeeded.
      return new StoreSceneShopDetailBinding((FrameLayout) rootView, ivBgHead, ivStoreCover,
          llAddress, llPhone, toolbar, tvAddress, tvOpenTime, tvPhone, tvStoreName);
    }
    // getResourceName yields the package-qualified name of the ID that failed, which becomes the
    // suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
