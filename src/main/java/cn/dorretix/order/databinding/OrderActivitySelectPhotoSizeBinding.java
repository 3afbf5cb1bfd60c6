/*
 * Gives typed access to the views of the order_activity_select_photo_size layout. Its
 * ConstraintLayout root holds an EditText, an ImageView, a LinearLayout, six FlexboxLayouts, three
 * TextViews, the project's Toolbar and a ViewAnimator. The inflate overloads build the tree and
 * delegate to bind, which resolves fourteen children by ID and passes them with the root to the
 * private constructor. All fields are final, so each new tree needs a new binding.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.order.R;

import com.google.android.flexbox.FlexboxLayout;

public final class OrderActivitySelectPhotoSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlexboxLayout flAvatarSize1;

  @NonNull
  public final FlexboxLayout flAvatarSize2;

  @NonNull
  public final FlexboxLayout flIDSize;

  @NonNull
  public final FlexboxLayout flMarriageSize;

  @NonNull
  public final FlexboxLayout flSearchResult;

  @NonNull
  public final FlexboxLayout flVisaSize;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAvatarSize2;

  @NonNull
  public final TextView tvTitleID;

  @NonNull
  public final TextView tvTitleVisa;

  @NonNull
  public final ViewAnimator vmSizes;

  /**
   * Private, so bind is the only caller. Arguments arrive in the order bind resolves them, and
   * each is assigned to the field of the same name.
   */
  private OrderActivitySelectPhotoSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull FlexboxLayout flAvatarSize1,
      @NonNull FlexboxLayout flAvatarSize2, @NonNull FlexboxLayout flIDSize,
      @NonNull FlexboxLayout flMarriageSize, @NonNull FlexboxLayout flSearchResult,
      @NonNull FlexboxLayout flVisaSize, @NonNull ImageView ivClearInput,
      @NonNull LinearLayout llSearch, @NonNull Toolbar toolbar, @NonNull TextView tvAvatarSize2,
      @NonNull TextView tvTitleID, @NonNull TextView tvTitleVisa, @NonNull ViewAnimator vmSizes) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flAvatarSize1 = flAvatarSize1;
    this.flAvatarSize2 = flAvatarSize2;
    this.flIDSize = flIDSize;
    this.flMarriageSize = flMarriageSize;
    this.flSearchResult = flSearchResult;
    this.flVisaSize = flVisaSize;
    this.ivClearInput = ivClearInput;
    this.llSearch = llSearch;
    this.toolbar = toolbar;
    this.tvAvatarSize2 = tvAvatarSize2;
    this.tvTitleID = tvTitleID;
    this.tvTitleVisa = tvTitleVisa;
    this.vmSizes = vmSizes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivitySelectPhotoSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until the code that
    // adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivitySelectPhotoSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching happens in the explicit
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_activity_select_photo_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivitySelectPhotoSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. A full pass returns
    // from inside, so the lines after the block run only when a view is missing.
    missingId: {
      // Lookups run in field order and stop at the first miss. If ivClearInput and vmSizes are
      // both absent, the eighth lookup fails, vmSizes is never tried and the exception names
      // ivClearInput.
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flAvatarSize1;
      FlexboxLayout flAvatarSize1 = rootView.findViewById(id);
      if (flAvatarSize1 == null) {
        break missingId;
      }

      id = R.id.flAvatarSize2;
      FlexboxLayout flAvatarSize2 = rootView.findViewById(id);
      if (flAvatarSize2 == null) {
        break missingId;
      }

      id = R.id.flIDSize;
      FlexboxLayout flIDSize = rootView.findViewById(id);
      if (flIDSize == null) {
        break missingId;
      }

      id = R.id.flMarriageSize;
      FlexboxLayout flMarriageSize = rootView.findViewById(id);
      if (flMarriageSize == null) {
        break missingId;
      }

      id = R.id.flSearchResult;
      FlexboxLayout flSearchResult = rootView.findViewById(id);
      if (flSearchResult == null) {
        break missingId;
      }

      id = R.id.flVisaSize;
      FlexboxLayout flVisaSize = rootView.findViewById(id);
      if (flVisaSize == null) {
        break missingId;
      }

      id = R.id.ivClearInput;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById infers its type from this variable. A view with this ID that is not the
      // project's Toolbar therefore raises ClassCastException here rather than the missing-view
      // exception.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAvatarSize2;
      TextView tvAvatarSize2 = rootView.findViewById(id);
      if (tvAvatarSize2 == null) {
        break missingId;
      }

      id = R.id.tvTitleID;
      TextView tvTitleID = rootView.findViewById(id);
      if (tvTitleID == null) {
        break missingId;
      }

      id = R.id.tvTitleVisa;
      TextView tvTitleVisa = rootView.findViewById(id);
      if (tvTitleVisa == null) {
        break missingId;
      }

      id = R.id.vmSizes;
      ViewAnimator vmSizes = rootView.findViewById(id);
      if (vmSizes == null) {
        break missingId;
      }

      // Fourteen children plus the root go in here. The argument order must match the
      // constructor's parameters, and a swap between two FlexboxLayouts would still compile.
      return new OrderActivitySelectPhotoSizeBinding((ConstraintLayout) rootView, etSearch,
          flAvatarSize1, flAvatarSize2, flIDSize, flMarriageSize, flSearchResult, flVisaSize,
          ivClearInput, llSearch, toolbar, tvAvatarSize2, tvTitleID, tvTitleVisa, vmSizes);
    }
    // At this point id is the ID whose lookup came back null. getResourceName turns that int into
    // a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
