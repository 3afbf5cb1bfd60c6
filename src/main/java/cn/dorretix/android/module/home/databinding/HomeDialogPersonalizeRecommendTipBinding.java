/*
 * Exposes the home_dialog_personalize_recommend_tip layout, rooted in a ConstraintLayout, through
 * a LinearLayout body, a Button and a content TextView. Construction is private, so instances come
 * only from bind, called directly or after either inflate overload. bind checks the three children
 * in the order blackBody, btnKnown, tvContent and throws a NullPointerException naming the first
 * missing one.
 */
package cn.dorretix.android.module.home.databinding;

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

import cn.dorretix.android.module.home.R;

public final class HomeDialogPersonalizeRecommendTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blackBody;

  @NonNull
  public final Button btnKnown;

  @NonNull
  public final TextView tvContent;

  private HomeDialogPersonalizeRecommendTipBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeDialogPersonalizeRecommendTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogPersonalizeRecommendTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root lets bind receive the layout root rather than the parent,
    // which is what its cast to ConstraintLayout needs.
    View root = inflater.inflate(R.layout.home_dialog_personalize_recommend_tip, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogPersonalizeRecommendTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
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

      // Lookups run in order and stop at the first miss, so when both btnKnown and tvContent are
      // absent only btnKnown is reported.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after all three
      // children were found.
      return new HomeDialogPersonalizeRecommendTipBinding((ConstraintLayout) rootView, blackBody,
          btnKnown, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
