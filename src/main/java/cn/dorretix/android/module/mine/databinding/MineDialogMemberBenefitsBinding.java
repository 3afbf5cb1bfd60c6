/*
 * Binds layout mine_dialog_member_benefits: a LinearLayout root holding an ImageButton, a
 * ViewPager2 and a LinePagerIndicator. bind looks up the three children in that order and stops at
 * the first missing one. The binding only stores references; any adapter for pager, or any link
 * between pbBenefit and it, is left to the caller.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.widget.LinePagerIndicator;
import cn.dorretix.android.module.mine.R;

public final class MineDialogMemberBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinePagerIndicator pbBenefit;

  private MineDialogMemberBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibClose, @NonNull ViewPager2 pager,
      @NonNull LinePagerIndicator pbBenefit) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.pager = pager;
    this.pbBenefit = pbBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogMemberBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload passes a null parent, which is why attachToParent must be false
    // there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogMemberBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_member_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogMemberBenefitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With several children absent, only the first in lookup order is reported; for example, if
    // pager and pbBenefit are both missing, the message names pager.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pbBenefit;
      LinePagerIndicator pbBenefit = ViewBindings.findChildViewById(rootView, id);
      if (pbBenefit == null) {
        break missingId;
      }

      // Constructed only once every lookup has returned a view, so all three child fields are
      // non-null for the binding's lifetime.
      return new MineDialogMemberBenefitsBinding((LinearLayout) rootView, ibClose, pager, pbBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
