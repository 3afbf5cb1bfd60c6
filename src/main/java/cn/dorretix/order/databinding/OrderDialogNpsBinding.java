/*
 * Gives typed access to the order_dialog_nps layout: a FrameLayout root holding two Buttons, five
 * CheckBoxes, an EditText, seven RatingBars and seven TextViews. Both inflate overloads build the
 * tree and pass it to bind. bind resolves all twenty-two children in declaration order and throws
 * at the first one missing, naming it by resource name. The constructor is private, so every
 * instance comes from bind with all fields set, and none can be reassigned afterwards.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

public final class OrderDialogNpsBinding implements ViewBinding {
  /**
   * Returned by getRoot; its FrameLayout type matches the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final Button btnSubmit;

  /**
   * The binding links none of the five CheckBoxes to one another, so any rule that ties their
   * checked states together is not enforced here.
   */
  @NonNull
  public final CheckBox cbCompleteService;

  @NonNull
  public final CheckBox cbSN;

  @NonNull
  public final CheckBox cbShare;

  @NonNull
  public final CheckBox cbUnSN;

  @NonNull
  public final CheckBox cbUnShare;

  @NonNull
  public final EditText etFeedback;

  /**
   * The seven RatingBars and the seven TextViews below share name suffixes such as General and
   * Makeup. The binding still stores each as an unrelated view and ties none of them together.
   */
  @NonNull
  public final RatingBar ratingGeneral;

  @NonNull
  public final RatingBar ratingMakeup;

  @NonNull
  public final RatingBar ratingPhotographer;

  @NonNull
  public final RatingBar ratingReception;

  @NonNull
  public final RatingBar ratingReviewer;

  @NonNull
  public final RatingBar ratingReviewerChat;

  @NonNull
  public final RatingBar ratingReviewerResponse;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvMakeup;

  @NonNull
  public final TextView tvPhotographer;

  @NonNull
  public final TextView tvReception;

  @NonNull
  public final TextView tvReviewer;

  @NonNull
  public final TextView tvReviewerChat;

  @NonNull
  public final TextView tvReviewerResponse;

  /**
   * Takes twenty-three positional arguments, with runs of the same type next to each other. Two
   * RatingBars or two TextViews passed in swapped order would still compile, so bind's call must
   * keep the field order.
   */
  private OrderDialogNpsBinding(@NonNull FrameLayout rootView, @NonNull Button btnFeedback,
      @NonNull Button btnSubmit, @NonNull CheckBox cbCompleteService, @NonNull CheckBox cbSN,
      @NonNull CheckBox cbShare, @NonNull CheckBox cbUnSN, @NonNull CheckBox cbUnShare,
      @NonNull EditText etFeedback, @NonNull RatingBar ratingGeneral,
      @NonNull RatingBar ratingMakeup, @NonNull RatingBar ratingPhotographer,
      @NonNull RatingBar ratingReception, @NonNull RatingBar ratingReviewer,
      @NonNull RatingBar ratingReviewerChat, @NonNull RatingBar ratingReviewerResponse,
      @NonNull TextView tvGeneral, @NonNull TextView tvMakeup, @NonNull TextView tvPhotographer,
      @NonNull TextView tvReception, @NonNull TextView tvReviewer, @NonNull TextView tvReviewerChat,
      @NonNull TextView tvReviewerResponse) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnSubmit = btnSubmit;
    this.cbCompleteService = cbCompleteService;
    this.cbSN = cbSN;
    this.cbShare = cbShare;
    this.cbUnSN = cbUnSN;
    this.cbUnShare = cbUnShare;
    this.etFeedback = etFeedback;
    this.ratingGeneral = ratingGeneral;
    this.ratingMakeup = ratingMakeup;
    this.ratingPhotographer = ratingPhotographer;
    this.ratingReception = ratingReception;
    this.ratingReviewer = ratingReviewer;
    this.ratingReviewerChat = ratingReviewerChat;
    this.ratingReviewerResponse = ratingReviewerResponse;
    this.tvGeneral = tvGeneral;
    this.tvMakeup = tvMakeup;
    this.tvPhotographer = tvPhotographer;
    this.tvReception = tvReception;
    this.tvReviewer = tvReviewer;
    this.tvReviewerChat = tvReviewerChat;
    this.tvReviewerResponse = tvReviewerResponse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogNpsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is built without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it directly.
    // False leaves the root detached for the caller to add.
    View root = inflater.inflate(R.layout.order_dialog_nps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogNpsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block past the return. The lines after the block
    // therefore run only on failure and read id to know which view was missing.
    missingId: {
      // Example: if only ratingReviewer is absent, the first twelve lookups succeed. The
      // thirteenth breaks out with id equal to R.id.ratingReviewer, and the nine lookups after it
      // never run.
      id = R.id.btnFeedback;
      Button btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbCompleteService;
      CheckBox cbCompleteService = rootView.findViewById(id);
      if (cbCompleteService == null) {
        break missingId;
      }

      id = R.id.cbSN;
      CheckBox cbSN = rootView.findViewById(id);
      if (cbSN == null) {
        break missingId;
      }

      id = R.id.cbShare;
      CheckBox cbShare = rootView.findViewById(id);
      if (cbShare == null) {
        break missingId;
      }

      id = R.id.cbUnSN;
      CheckBox cbUnSN = rootView.findViewById(id);
      if (cbUnSN == null) {
        break missingId;
      }

      id = R.id.cbUnShare;
      CheckBox cbUnShare = rootView.findViewById(id);
      if (cbUnShare == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.ratingGeneral;
      // The variable's type drives findViewById's return type. A view with this ID that is not a
      // RatingBar raises ClassCastException rather than the missing-view exception.
      RatingBar ratingGeneral = rootView.findViewById(id);
      if (ratingGeneral == null) {
        break missingId;
      }

      id = R.id.ratingMakeup;
      RatingBar ratingMakeup = rootView.findViewById(id);
      if (ratingMakeup == null) {
        break missingId;
      }

      id = R.id.ratingPhotographer;
      RatingBar ratingPhotographer = rootView.findViewById(id);
      if (ratingPhotographer == null) {
        break missingId;
      }

      id = R.id.ratingReception;
      RatingBar ratingReception = rootView.findViewById(id);
      if (ratingReception == null) {
        break missingId;
      }

      id = R.id.ratingReviewer;
      RatingBar ratingReviewer = rootView.findViewById(id);
      if (ratingReviewer == null) {
        break missingId;
      }

      id = R.id.ratingReviewerChat;
      RatingBar ratingReviewerChat = rootView.findViewById(id);
      if (ratingReviewerChat == null) {
        break missingId;
      }

      id = R.id.ratingReviewerResponse;
      RatingBar ratingReviewerResponse = rootView.findViewById(id);
      if (ratingReviewerResponse == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = rootView.findViewById(id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvMakeup;
      TextView tvMakeup = rootView.findViewById(id);
      if (tvMakeup == null) {
        break missingId;
      }

      id = R.id.tvPhotographer;
      TextView tvPhotographer = rootView.findViewById(id);
      if (tvPhotographer == null) {
        break missingId;
      }

      id = R.id.tvReception;
      TextView tvReception = rootView.findViewById(id);
      if (tvReception == null) {
        break missingId;
      }

      id = R.id.tvReviewer;
      TextView tvReviewer = rootView.findViewById(id);
      if (tvReviewer == null) {
        break missingId;
      }

      id = R.id.tvReviewerChat;
      TextView tvReviewerChat = rootView.findViewById(id);
      if (tvReviewerChat == null) {
        break missingId;
      }

      id = R.id.tvReviewerResponse;
      TextView tvReviewerResponse = rootView.findViewById(id);
      if (tvReviewerResponse == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; otherwise all twenty-two
      // children, checked non-null above, are passed in.
      return new OrderDialogNpsBinding((FrameLayout) rootView, btnFeedback, btnSubmit,
          cbCompleteService, cbSN, cbShare, cbUnSN, cbUnShare, etFeedback, ratingGeneral,
          ratingMakeup, ratingPhotographer, ratingReception, ratingReviewer, ratingReviewerChat,
          ratingReviewerResponse, tvGeneral, tvMakeup, tvPhotographer, tvReception, tvReviewer,
          tvReviewerChat, tvReviewerResponse);
    }
    // getResourceName converts the failed id into a package:id/name string so the message names
    // the view, ending in id/ratingReviewer for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
