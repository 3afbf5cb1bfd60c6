/*
 * Wraps the gift_card_scene_record_child_list layout, a FrameLayout root with an empty-state
 * LinearLayout, a LottieEmptyView and a RecyclerView. bind finds the three children in order and
 * builds the object, or throws naming the first absent id. Both inflate methods run the same bind.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.LottieEmptyView;
import cn.dorretix.android.module.giftcard.R;

public final class GiftCardSceneRecordChildListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LottieEmptyView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  private GiftCardSceneRecordChildListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull LottieEmptyView lottieView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardSceneRecordChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardSceneRecordChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params to the inflated root; it is attached only by the
    // addView below.
    View root = inflater.inflate(R.layout.gift_card_scene_record_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardSceneRecordChildListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup searches the root's children by id, so an id placed only on the root view
      // itself does not count as found here.
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieEmptyView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, as the field type requires; the cast fails otherwise.
      return new GiftCardSceneRecordChildListBinding((FrameLayout) rootView, emptyView, lottieView,
          recyclerView);
    }
    // Resolves the failing id to its resource name so the exception points to the exact view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
