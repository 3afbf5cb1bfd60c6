/*
 * Gives typed, non-null references to every view of the online-feedback screen layout, so callers
 * need no repeated lookups. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind finds each required child by id in a fixed order, stops at the
 * first one absent and throws with that id's resource name. Only when every lookup succeeds does
 * bind call the private constructor, which just stores the references. The root view is stored
 * twice: as the private rootView returned by getRoot, and as the public container field.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.order.R;
import cn.dorretix.order.ui.widget.OnlinePhotosCompareView;
import cn.dorretix.order.ui.widget.RecordStateView;

import com.github.chrisbanes.photoview.LongTapPhotoView;

/**
 * A view binding class for the layout R.layout.order_activity_online_feedback
 *
 * <p>
 * Involved resources:
 * <ul><li>layout/order_activity_online_feedback.xml</li></ul>
 * </p>
 */
public final class OrderActivityOnlineFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInputCancel;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnSatisfy;

  @NonNull
  public final Button btnSatisfy2;

  @NonNull
  public final Button btnSendFeedback;

  @NonNull
  public final Button btnShowCompare;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final OnlinePhotosCompareView compare;

  /**
   * Not found by id: bind fills this with the root view itself, so any change made through
   * container also applies to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvBtns;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final ImageButton ibCompare;

  @NonNull
  public final ImageButton ibInputStyle;

  @NonNull
  public final ImageButton ibMessage;

  @NonNull
  public final LongTapPhotoView ivPhoto;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final RecordStateView recordState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has already rejected any null argument; the
   * body only copies references and does no work on the views.
   */
  private OrderActivityOnlineFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInputCancel, @NonNull Button btnRecord, @NonNull Button btnSatisfy,
      @NonNull Button btnSatisfy2, @NonNull Button btnSendFeedback, @NonNull Button btnShowCompare,
      @NonNull ConstraintLayout clInput, @NonNull OnlinePhotosCompareView compare,
      @NonNull ConstraintLayout container, @NonNull CardView cvBtns, @NonNull EditText etFeedback,
      @NonNull FrameLayout flImageContainer, @NonNull FrameLayout flMessage,
      @NonNull ImageButton ibCompare, @NonNull ImageButton ibInputStyle,
      @NonNull ImageButton ibMessage, @NonNull LongTapPhotoView ivPhoto,
      @NonNull LinearLayout llBtns, @NonNull RecordStateView recordState, @NonNull Toolbar toolbar,
      @NonNull TextView tvCount, @NonNull TextView tvMsgCount, @NonNull TextView tvStatus,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnInputCancel = btnInputCancel;
    this.btnRecord = btnRecord;
    this.btnSatisfy = btnSatisfy;
    this.btnSatisfy2 = btnSatisfy2;
    this.btnSendFeedback = btnSendFeedback;
    this.btnShowCompare = btnShowCompare;
    this.clInput = clInput;
    this.compare = compare;
    this.container = container;
    this.cvBtns = cvBtns;
    this.etFeedback = etFeedback;
    this.flImageContainer = flImageContainer;
    this.flMessage = flMessage;
    this.ibCompare = ibCompare;
    this.ibInputStyle = ibInputStyle;
    this.ibMessage = ibMessage;
    this.ivPhoto = ivPhoto;
    this.llBtns = llBtns;
    this.recordState = recordState;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvMsgCount = tvMsgCount;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
  }

  /**
   * Returns the stored root without re-inflating, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the new tree is attached nowhere and the inflater builds no layout
   * params from a parent for its root.
   */
  @NonNull
  public static OrderActivityOnlineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is kept separate from inflation so that bind always receives the layout's own root.
   */
  @NonNull
  public static OrderActivityOnlineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent rather than the new root, and bind
    // would then search and cast the wrong view; parent is still passed so its layout params apply
    // to the root.
    View root = inflater.inflate(R.layout.order_activity_online_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one made by inflate, since
   * findViewById searches the view and its descendants. A failed check jumps out of the labeled
   * block to the throw, and no view is modified on either path.
   */
  @NonNull
  public static OrderActivityOnlineFeedbackBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id whose lookup returned
    // null.
    int id;
    // The block ends in a return, so the code after it runs only after a break; for example, if
    // btnSatisfy and tvTip are both missing, the third check breaks first and the error names
    // btnSatisfy.
    missingId: {
      id = R.id.btnInputCancel;
      Button btnInputCancel = rootView.findViewById(id);
      if (btnInputCancel == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      Button btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSatisfy;
      Button btnSatisfy = rootView.findViewById(id);
      if (btnSatisfy == null) {
        break missingId;
      }

      id = R.id.btnSatisfy2;
      Button btnSatisfy2 = rootView.findViewById(id);
      if (btnSatisfy2 == null) {
        break missingId;
      }

      id = R.id.btnSendFeedback;
      Button btnSendFeedback = rootView.findViewById(id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.btnShowCompare;
      Button btnShowCompare = rootView.findViewById(id);
      if (btnShowCompare == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = rootView.findViewById(id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.compare;
      // findViewById is generic and the assignment casts its result, so a view with this id but of
      // another class throws ClassCastException here instead of taking the missing-id path.
      OnlinePhotosCompareView compare = rootView.findViewById(id);
      if (compare == null) {
        break missingId;
      }

      // The root is cast, not searched; if rootView is not a ConstraintLayout this throws
      // ClassCastException, and only after the eight lookups above have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cvBtns;
      CardView cvBtns = rootView.findViewById(id);
      if (cvBtns == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.flImageContainer;
      FrameLayout flImageContainer = rootView.findViewById(id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.flMessage;
      FrameLayout flMessage = rootView.findViewById(id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.ibCompare;
      ImageButton ibCompare = rootView.findViewById(id);
      if (ibCompare == null) {
        break missingId;
      }

      id = R.id.ibInputStyle;
      ImageButton ibInputStyle = rootView.findViewById(id);
      if (ibInputStyle == null) {
        break missingId;
      }

      id = R.id.ibMessage;
      ImageButton ibMessage = rootView.findViewById(id);
      if (ibMessage == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      LongTapPhotoView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = rootView.findViewById(id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.recordState;
      RecordStateView recordState = rootView.findViewById(id);
      if (recordState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      TextView tvMsgCount = rootView.findViewById(id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view, which is what makes the NonNull annotations
      // on the fields hold.
      return new OrderActivityOnlineFeedbackBinding((ConstraintLayout) rootView, btnInputCancel,
          btnRecord, btnSatisfy, btnSatisfy2, btnSendFeedback, btnShowCompare, clInput, compare,
          container, cvBtns, etFeedback, flImageContainer, flMessage, ibCompare, ibInputStyle,
          ibMessage, ivPhoto, llBtns, recordState, toolbar, tvCount, tvMsgCount, tvStatus, tvTip);
    }
    // getResourceName gives the package:type/entry form, so a missing tvTip produces a message
    // ending in "id/tvTip"; the exception is thrown instead of returning null, so callers never
    // get a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
