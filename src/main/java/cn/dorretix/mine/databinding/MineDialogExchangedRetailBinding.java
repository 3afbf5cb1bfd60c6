/*
 * Holds the views of the mine_dialog_exchanged_retail layout. Both inflate overloads build the
 * tree and hand its root to bind, which finds seven children by id and stores them with the
 * ConstraintLayout root. The lookups run in a fixed order and the first absent id aborts with an
 * exception, so no instance is built with a null field.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MineDialogExchangedRetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExchangeCode;

  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final View indicatorEnd;

  @NonNull
  public final View indicatorStart;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private MineDialogExchangedRetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExchangeCode, @NonNull Guideline glTitle, @NonNull View indicatorEnd,
      @NonNull View indicatorStart, @NonNull SimpleDraweeView ivBg, @NonNull ImageButton ivClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExchangeCode = btnExchangeCode;
    this.glTitle = glTitle;
    this.indicatorEnd = indicatorEnd;
    this.indicatorStart = indicatorStart;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogExchangedRetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching; the root then gets no
    // layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogExchangedRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: with true, inflate would return the parent instead of
    // this layout's root. The parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.mine_dialog_exchanged_retail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at addView with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogExchangedRetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnExchangeCode;
      Button btnExchangeCode = rootView.findViewById(id);
      if (btnExchangeCode == null) {
        break missingId;
      }

      id = R.id.glTitle;
      Guideline glTitle = rootView.findViewById(id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.indicatorEnd;
      View indicatorEnd = rootView.findViewById(id);
      if (indicatorEnd == null) {
        break missingId;
      }

      id = R.id.indicatorStart;
      View indicatorStart = rootView.findViewById(id);
      if (indicatorStart == null) {
        break missingId;
      }

      id = R.id.ivBg;
      SimpleDraweeView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root view of any class other than ConstraintLayout throws ClassCastException at this
      // cast.
      return new MineDialogExchangedRetailBinding((ConstraintLayout) rootView, btnExchangeCode,
          glTitle, indicatorEnd, indicatorStart, ivBg, ivClose, tvTitle);
    }
    // If btnExchangeCode, glTitle and indicatorEnd are found but indicatorStart is not, id ends as
    // R.id.indicatorStart, and getResourceName turns it into its package:id/indicatorStart name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
