/*
 * Binds the mine_dialog_member_benefits layout, whose root is a LinearLayout, to two children: a
 * close button and a ViewPager2. inflate builds the tree and calls bind, which throws if either id
 * is absent.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.mine.R;

public final class MineDialogMemberBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ViewPager2 pager;

  private MineDialogMemberBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibClose, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogMemberBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogMemberBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself afterward, so the returned view is the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.mine_dialog_member_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogMemberBenefitsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException.
      return new MineDialogMemberBenefitsBinding((LinearLayout) rootView, ibClose, pager);
    }
    // ibClose is checked first, so if both ids are missing the message names ibClose, not pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
