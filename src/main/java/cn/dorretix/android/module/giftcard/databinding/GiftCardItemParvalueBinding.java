/*
 * Binds the gift_card_item_parvalue layout, whose root is a FrameLayout, to typed fields: three
 * frames and two labels. inflate delegates to bind, which looks up four child ids in order and
 * throws a NullPointerException naming the first one it cannot find. The remaining frame field is
 * the root itself rather than a looked-up child.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.giftcard.R;

public final class GiftCardItemParvalueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDefault;

  @NonNull
  public final FrameLayout flParValue;

  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final TextView tvParValue;

  @NonNull
  public final TextView tvParValueSelected;

  private GiftCardItemParvalueBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDefault,
      @NonNull FrameLayout flParValue, @NonNull FrameLayout flSelected,
      @NonNull TextView tvParValue, @NonNull TextView tvParValueSelected) {
    this.rootView = rootView;
    this.flDefault = flDefault;
    this.flParValue = flParValue;
    this.flSelected = flSelected;
    this.tvParValue = tvParValue;
    this.tvParValueSelected = tvParValueSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardItemParvalueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardItemParvalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root. parent, when given, only
    // supplies layout params, and a true attachToParent needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.gift_card_item_parvalue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemParvalueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flDefault;
      FrameLayout flDefault = ViewBindings.findChildViewById(rootView, id);
      if (flDefault == null) {
        break missingId;
      }

      // Not looked up by id: flParValue is the root view itself. This field and getRoot therefore
      // return the same object, and no missing-view check covers it. The cast fails with
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout flParValue = (FrameLayout) rootView;

      id = R.id.flSelected;
      FrameLayout flSelected = ViewBindings.findChildViewById(rootView, id);
      if (flSelected == null) {
        break missingId;
      }

      id = R.id.tvParValue;
      TextView tvParValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParValue == null) {
        break missingId;
      }

      id = R.id.tvParValueSelected;
      TextView tvParValueSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvParValueSelected == null) {
        break missingId;
      }

      // Reached only after flDefault, flSelected, tvParValue and tvParValueSelected were all
      // found. The root appears here twice, once as the private root and once as flParValue.
      return new GiftCardItemParvalueBinding((FrameLayout) rootView, flDefault, flParValue,
          flSelected, tvParValue, tvParValueSelected);
    }
    // Converts the id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
