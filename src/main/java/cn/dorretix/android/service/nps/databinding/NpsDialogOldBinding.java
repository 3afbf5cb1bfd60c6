/*
 * Holds typed references to the views of the nps_dialog_old layout: a FrameLayout root with a
 * submit button, three check boxes, a feedback text field, five linear layouts and a recycler
 * view. Callers get an instance from inflate, which inflates the layout and hands its root to
 * bind, or they call bind directly on a root that is already inflated. bind looks up every child
 * by id and throws on the first one it cannot find. As a result, every field of an instance that
 * bind returns is set.
 */
package cn.dorretix.android.service.nps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.nps.R;

public final class NpsDialogOldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbCompleteService;

  @NonNull
  public final CheckBox cbShare;

  @NonNull
  public final CheckBox cbUnShare;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final LinearLayout llBtnMoreFeedBack;

  @NonNull
  public final LinearLayout llCompleteService;

  @NonNull
  public final LinearLayout llMoreFeedBack;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llUnShare;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The constructor is private, so bind is the only place instances are created, and it calls the
   * constructor only after every lookup has succeeded.
   */
  private NpsDialogOldBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbCompleteService, @NonNull CheckBox cbShare, @NonNull CheckBox cbUnShare,
      @NonNull EditText etFeedback, @NonNull LinearLayout llBtnMoreFeedBack,
      @NonNull LinearLayout llCompleteService, @NonNull LinearLayout llMoreFeedBack,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llUnShare,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbCompleteService = cbCompleteService;
    this.cbShare = cbShare;
    this.cbUnShare = cbUnShare;
    this.etFeedback = etFeedback;
    this.llBtnMoreFeedBack = llBtnMoreFeedBack;
    this.llCompleteService = llCompleteService;
    this.llMoreFeedBack = llMoreFeedBack;
    this.llShare = llShare;
    this.llUnShare = llUnShare;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsDialogOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the layout parameters declared on the root in
    // XML are not resolved against any container. Use the three-argument form when the future
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsDialogOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.nps_dialog_old, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsDialogOldBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the view's id is written into id, so when a null check breaks out of this
    // labelled block, id names the first missing view. Views are checked in declaration order. For
    // example, if cbShare and etFeedback are both absent, the block exits at cbShare, etFeedback
    // is never searched, and only cbShare is reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbCompleteService;
      CheckBox cbCompleteService = ViewBindings.findChildViewById(rootView, id);
      if (cbCompleteService == null) {
        break missingId;
      }

      id = R.id.cbShare;
      CheckBox cbShare = ViewBindings.findChildViewById(rootView, id);
      if (cbShare == null) {
        break missingId;
      }

      id = R.id.cbUnShare;
      CheckBox cbUnShare = ViewBindings.findChildViewById(rootView, id);
      if (cbUnShare == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.llBtnMoreFeedBack;
      LinearLayout llBtnMoreFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llBtnMoreFeedBack == null) {
        break missingId;
      }

      id = R.id.llCompleteService;
      LinearLayout llCompleteService = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteService == null) {
        break missingId;
      }

      id = R.id.llMoreFeedBack;
      LinearLayout llMoreFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llMoreFeedBack == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llUnShare;
      LinearLayout llUnShare = ViewBindings.findChildViewById(rootView, id);
      if (llUnShare == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups return non-null. The cast assumes the
      // layout's root is a FrameLayout; binding a root of any other type throws ClassCastException
      // here.
      return new NpsDialogOldBinding((FrameLayout) rootView, btnSubmit, cbCompleteService, cbShare,
          cbUnShare, etFeedback, llBtnMoreFeedBack, llCompleteService, llMoreFeedBack, llShare,
          llUnShare, recycler);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
