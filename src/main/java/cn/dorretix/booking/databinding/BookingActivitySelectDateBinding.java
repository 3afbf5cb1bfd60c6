/*
 * Binds the views of the booking_activity_select_date layout to typed final fields, so callers
 * reach each view without their own lookups. inflate creates the view tree from the layout
 * resource, attaches it to a parent only on request, and hands its root to bind. bind finds every
 * required id under the root in a fixed order. It stops at the first id that is absent and throws
 * with that id's resource name, so a returned binding has all twenty public view fields non-null.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingActivitySelectDateBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be one;
   * getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clStore;

  @NonNull
  public final CardView cvSure;

  @NonNull
  public final ImageButton ibAddMonth;

  @NonNull
  public final ImageButton ibMinusMonth;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvReserve;

  @NonNull
  public final ScrollView scrollDays;

  /**
   * Held as a plain View, so bind accepts any view class carrying this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvChangeStore;

  @NonNull
  public final TextView tvLabelBooked;

  @NonNull
  public final TextView tvLabelNearest;

  @NonNull
  public final TextView tvLabelOpening;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private BookingActivitySelectDateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull ConstraintLayout clStore, @NonNull CardView cvSure, @NonNull ImageButton ibAddMonth,
      @NonNull ImageButton ibMinusMonth, @NonNull ImageView ivLocate, @NonNull ImageView ivStore,
      @NonNull LinearLayout llDays, @NonNull LinearLayout llMonth, @NonNull RecyclerView rvDays,
      @NonNull RecyclerView rvReserve, @NonNull ScrollView scrollDays, @NonNull View toolbar,
      @NonNull TextView tvChangeStore, @NonNull TextView tvLabelBooked,
      @NonNull TextView tvLabelNearest, @NonNull TextView tvLabelOpening, @NonNull TextView tvMonth,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.clStore = clStore;
    this.cvSure = cvSure;
    this.ibAddMonth = ibAddMonth;
    this.ibMinusMonth = ibMinusMonth;
    this.ivLocate = ivLocate;
    this.ivStore = ivStore;
    this.llDays = llDays;
    this.llMonth = llMonth;
    this.rvDays = rvDays;
    this.rvReserve = rvReserve;
    this.scrollDays = scrollDays;
    this.toolbar = toolbar;
    this.tvChangeStore = tvChangeStore;
    this.tvLabelBooked = tvLabelBooked;
    this.tvLabelNearest = tvLabelNearest;
    this.tvLabelOpening = tvLabelOpening;
    this.tvMonth = tvMonth;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attachment; with no parent, the root's layout attributes
   * yield no layout parameters.
   */
  @NonNull
  public static BookingActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is what bind needs; the parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.booking_activity_select_date, parent, false);
    // Attachment is done here instead, after inflation; attachToParent true requires a non-null
    // parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivitySelectDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, with id still
    // holding the failed id; only reaching the return means all twenty were found. Lookups stop at
    // the first miss, so if btnSure and tvMonth were both absent, only btnSure is reported.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.clStore;
      ConstraintLayout clStore = rootView.findViewById(id);
      if (clStore == null) {
        break missingId;
      }

      id = R.id.cvSure;
      CardView cvSure = rootView.findViewById(id);
      if (cvSure == null) {
        break missingId;
      }

      id = R.id.ibAddMonth;
      ImageButton ibAddMonth = rootView.findViewById(id);
      if (ibAddMonth == null) {
        break missingId;
      }

      id = R.id.ibMinusMonth;
      ImageButton ibMinusMonth = rootView.findViewById(id);
      if (ibMinusMonth == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      ImageView ivLocate = rootView.findViewById(id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.llDays;
      LinearLayout llDays = rootView.findViewById(id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.llMonth;
      LinearLayout llMonth = rootView.findViewById(id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = rootView.findViewById(id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rvReserve;
      RecyclerView rvReserve = rootView.findViewById(id);
      if (rvReserve == null) {
        break missingId;
      }

      id = R.id.scrollDays;
      ScrollView scrollDays = rootView.findViewById(id);
      if (scrollDays == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChangeStore;
      TextView tvChangeStore = rootView.findViewById(id);
      if (tvChangeStore == null) {
        break missingId;
      }

      id = R.id.tvLabelBooked;
      TextView tvLabelBooked = rootView.findViewById(id);
      if (tvLabelBooked == null) {
        break missingId;
      }

      id = R.id.tvLabelNearest;
      TextView tvLabelNearest = rootView.findViewById(id);
      if (tvLabelNearest == null) {
        break missingId;
      }

      id = R.id.tvLabelOpening;
      TextView tvLabelOpening = rootView.findViewById(id);
      if (tvLabelOpening == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child id was found.
      return new BookingActivitySelectDateBinding((ConstraintLayout) rootView, btnSure, clStore,
          cvSure, ibAddMonth, ibMinusMonth, ivLocate, ivStore, llDays, llMonth, rvDays,
          rvReserve, scrollDays, toolbar, tvChangeStore, tvLabelBooked, tvLabelNearest,
          tvLabelOpening, tvMonth, tvStoreAddress, tvStoreName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tvMonth
    // is reported by a name ending in id/tvMonth.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result; the message is the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
