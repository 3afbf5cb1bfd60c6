/*
 * Binds the gift_card_dialog_usage_rules layout, a ConstraintLayout root with three named
 * children: a LinearLayout, a Button and a TextView. inflate passes the new root to bind, which
 * finds the three ids in order and either builds the instance or throws a NullPointerException
 * that names the first missing one.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.giftcard.R;

public final class GiftCardDialogUsageRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout blackBody;

  @NonNull
  public final Button btnKnown;

  @NonNull
  public final TextView tvContent;

  private GiftCardDialogUsageRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blackBody, @NonNull Button btnKnown, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.blackBody = blackBody;
    this.btnKnown = btnKnown;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardDialogUsageRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardDialogUsageRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself. The parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.gift_card_dialog_usage_rules, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardDialogUsageRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run blackBody, btnKnown, then tvContent. id always holds the id being searched, so a
    // break reports the exact view that was absent.
    missingId: {
      id = R.id.blackBody;
      LinearLayout blackBody = ViewBindings.findChildViewById(rootView, id);
      if (blackBody == null) {
        break missingId;
      }

      id = R.id.btnKnown;
      Button btnKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnKnown == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead.
      return new GiftCardDialogUsageRulesBinding((ConstraintLayout) rootView, blackBody, btnKnown,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
