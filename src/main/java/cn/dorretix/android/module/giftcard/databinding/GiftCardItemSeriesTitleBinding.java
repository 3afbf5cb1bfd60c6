/*
 * Binds the gift_card_item_series_title layout: a ConstraintLayout root with one required
 * TextView. inflate passes the root to bind, which builds the holder or throws naming the missing
 * id.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.giftcard.R;

public final class GiftCardItemSeriesTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSeriesTitle;

  private GiftCardItemSeriesTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSeriesTitle) {
    this.rootView = rootView;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardItemSeriesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardItemSeriesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets inflate return the item root itself, and parent only supplies layout params. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_card_item_series_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemSeriesTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvSeriesTitle;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      // The only lookup passed. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new GiftCardItemSeriesTitleBinding((ConstraintLayout) rootView, tvSeriesTitle);
    }
    // Reached only when tvSeriesTitle was not found, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
