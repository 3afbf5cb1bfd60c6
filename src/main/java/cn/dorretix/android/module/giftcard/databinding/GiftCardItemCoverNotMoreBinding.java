/*
 * Binds the gift_card_item_cover_not_more layout, a LinearLayout root with one named TextView.
 * inflate goes through bind, which fails with the view's resource name if that view is absent.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.giftcard.R;

public final class GiftCardItemCoverNotMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSeriesTitle;

  private GiftCardItemCoverNotMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSeriesTitle) {
    this.rootView = rootView;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardItemCoverNotMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardItemCoverNotMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the item itself. attachToParent true requires a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gift_card_item_cover_not_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemCoverNotMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means tvSeriesTitle was not found below rootView.
    missingId: {
      id = R.id.tvSeriesTitle;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new GiftCardItemCoverNotMoreBinding((LinearLayout) rootView, tvSeriesTitle);
    }
    // Builds the error text from the resource name, so the message reads as the missing view's id
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
