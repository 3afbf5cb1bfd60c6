/*
 * Holds typed references to the views of the booking_item_select_reserve layout, whose root is a
 * FrameLayout, so callers can read and update them without searching the view tree. A binding
 * comes only from bind, called either directly on an existing view or through one of the inflate
 * methods, which build the layout first and then pass its root to bind. bind looks up each id in a
 * fixed order. It either returns a binding holding every view or throws, naming the first view it
 * could not find. The views form morning, afternoon and night groups, each with a change-store
 * button, a disable layout, a RecyclerView, a can-book label, a disable tip and a title. A day
 * button and disable layout, clReverses, llDate, tvDate and tvWeekday complete the set.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSelectReserveBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its FrameLayout type, so code that holds only the
   * ViewBinding interface still gets the root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor. bind refuses to
   * construct when any lookup fails, so none of these fields is null on a binding that exists.
   */
  @NonNull
  public final Button btnAfternoonChangeStore;

  @NonNull
  public final Button btnDayChangeStore;

  @NonNull
  public final Button btnMorningChangeStore;

  @NonNull
  public final Button btnNightChangeStore;

  @NonNull
  public final ConstraintLayout clReverses;

  @NonNull
  public final LinearLayout llAfternoonDisable;

  @NonNull
  public final LinearLayout llDate;

  /**
   * The day slot has a change-store button and a disable layout like the other three slots, but no
   * RecyclerView, title, can-book or tip view of its own.
   */
  @NonNull
  public final LinearLayout llDayDisable;

  @NonNull
  public final LinearLayout llMorningDisable;

  @NonNull
  public final LinearLayout llNightDisable;

  @NonNull
  public final RecyclerView rvAfternoon;

  @NonNull
  public final RecyclerView rvMorning;

  @NonNull
  public final RecyclerView rvNight;

  @NonNull
  public final TextView tvAfternoonCanBook;

  @NonNull
  public final TextView tvAfternoonDisableTip;

  @NonNull
  public final TextView tvAfternoonTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMorningCanBook;

  @NonNull
  public final TextView tvMorningDisableTip;

  @NonNull
  public final TextView tvMorningTitle;

  @NonNull
  public final TextView tvNightCanBook;

  @NonNull
  public final TextView tvNightDisableTip;

  @NonNull
  public final TextView tvNightTitle;

  @NonNull
  public final TextView tvWeekday;

  /**
   * Private, so bind is the single way to create a binding, which keeps the non-null promise on
   * every field; the constructor stores its arguments as given and checks nothing itself.
   */
  private BookingItemSelectReserveBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAfternoonChangeStore, @NonNull Button btnDayChangeStore,
      @NonNull Button btnMorningChangeStore, @NonNull Button btnNightChangeStore,
      @NonNull ConstraintLayout clReverses, @NonNull LinearLayout llAfternoonDisable,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llDayDisable,
      @NonNull LinearLayout llMorningDisable, @NonNull LinearLayout llNightDisable,
      @NonNull RecyclerView rvAfternoon, @NonNull RecyclerView rvMorning,
      @NonNull RecyclerView rvNight, @NonNull TextView tvAfternoonCanBook,
      @NonNull TextView tvAfternoonDisableTip, @NonNull TextView tvAfternoonTitle,
      @NonNull TextView tvDate, @NonNull TextView tvMorningCanBook,
      @NonNull TextView tvMorningDisableTip, @NonNull TextView tvMorningTitle,
      @NonNull TextView tvNightCanBook, @NonNull TextView tvNightDisableTip,
      @NonNull TextView tvNightTitle, @NonNull TextView tvWeekday) {
    this.rootView = rootView;
    this.btnAfternoonChangeStore = btnAfternoonChangeStore;
    this.btnDayChangeStore = btnDayChangeStore;
    this.btnMorningChangeStore = btnMorningChangeStore;
    this.btnNightChangeStore = btnNightChangeStore;
    this.clReverses = clReverses;
    this.llAfternoonDisable = llAfternoonDisable;
    this.llDate = llDate;
    this.llDayDisable = llDayDisable;
    this.llMorningDisable = llMorningDisable;
    this.llNightDisable = llNightDisable;
    this.rvAfternoon = rvAfternoon;
    this.rvMorning = rvMorning;
    this.rvNight = rvNight;
    this.tvAfternoonCanBook = tvAfternoonCanBook;
    this.tvAfternoonDisableTip = tvAfternoonDisableTip;
    this.tvAfternoonTitle = tvAfternoonTitle;
    this.tvDate = tvDate;
    this.tvMorningCanBook = tvMorningCanBook;
    this.tvMorningDisableTip = tvMorningDisableTip;
    this.tvMorningTitle = tvMorningTitle;
    this.tvNightCanBook = tvNightCanBook;
    this.tvNightDisableTip = tvNightDisableTip;
    this.tvNightTitle = tvNightTitle;
    this.tvWeekday = tvWeekday;
  }

  /**
   * Narrows ViewBinding's return type to FrameLayout, so callers need no cast; it returns the same
   * object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no container
   * from which to create layout parameters for the root.
   */
  @NonNull
  public static BookingItemSelectReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent is used only to create the root's layout
   * parameters. Attachment, when requested, happens afterwards through addView, so attachToParent
   * set to true requires a non-null parent. Either way the new root then goes through bind, so a
   * layout that lacks any required view fails here with bind's exception.
   */
  @NonNull
  public static BookingItemSelectReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_select_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not only one just inflated; each id is searched in rootView's tree, and the
   * views found are stored rather than searched again later.
   */
  @NonNull
  public static BookingItemSelectReserveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so that when a lookup returns null and break leaves this
    // labelled block, id still holds the id that failed. The return at the end is reached only
    // when all twenty-four lookups have found a view.
    missingId: {
      id = R.id.btnAfternoonChangeStore;
      // findViewById's generic return type lets the result land in a Button without an explicit
      // cast, so a view of another class under this id throws ClassCastException here instead of
      // reaching the missing-view exception.
      Button btnAfternoonChangeStore = rootView.findViewById(id);
      if (btnAfternoonChangeStore == null) {
        break missingId;
      }

      id = R.id.btnDayChangeStore;
      Button btnDayChangeStore = rootView.findViewById(id);
      if (btnDayChangeStore == null) {
        break missingId;
      }

      id = R.id.btnMorningChangeStore;
      Button btnMorningChangeStore = rootView.findViewById(id);
      if (btnMorningChangeStore == null) {
        break missingId;
      }

      id = R.id.btnNightChangeStore;
      Button btnNightChangeStore = rootView.findViewById(id);
      if (btnNightChangeStore == null) {
        break missingId;
      }

      id = R.id.clReverses;
      ConstraintLayout clReverses = rootView.findViewById(id);
      if (clReverses == null) {
        break missingId;
      }

      id = R.id.llAfternoonDisable;
      LinearLayout llAfternoonDisable = rootView.findViewById(id);
      if (llAfternoonDisable == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llDayDisable;
      LinearLayout llDayDisable = rootView.findViewById(id);
      if (llDayDisable == null) {
        break missingId;
      }

      id = R.id.llMorningDisable;
      LinearLayout llMorningDisable = rootView.findViewById(id);
      if (llMorningDisable == null) {
        break missingId;
      }

      id = R.id.llNightDisable;
      LinearLayout llNightDisable = rootView.findViewById(id);
      if (llNightDisable == null) {
        break missingId;
      }

      id = R.id.rvAfternoon;
      RecyclerView rvAfternoon = rootView.findViewById(id);
      if (rvAfternoon == null) {
        break missingId;
      }

      id = R.id.rvMorning;
      RecyclerView rvMorning = rootView.findViewById(id);
      if (rvMorning == null) {
        break missingId;
      }

      id = R.id.rvNight;
      RecyclerView rvNight = rootView.findViewById(id);
      if (rvNight == null) {
        break missingId;
      }

      id = R.id.tvAfternoonCanBook;
      TextView tvAfternoonCanBook = rootView.findViewById(id);
      if (tvAfternoonCanBook == null) {
        break missingId;
      }

      id = R.id.tvAfternoonDisableTip;
      TextView tvAfternoonDisableTip = rootView.findViewById(id);
      if (tvAfternoonDisableTip == null) {
        break missingId;
      }

      id = R.id.tvAfternoonTitle;
      TextView tvAfternoonTitle = rootView.findViewById(id);
      if (tvAfternoonTitle == null) {
        break missingId;
      }

      // Example: if only tvDate is absent, the sixteen lookups before it pass and this one breaks
      // with id holding the tvDate id. The message then ends in a name of the form
      // package:id/tvDate, and tvMorningCanBook through tvWeekday are never searched.
      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMorningCanBook;
      TextView tvMorningCanBook = rootView.findViewById(id);
      if (tvMorningCanBook == null) {
        break missingId;
      }

      id = R.id.tvMorningDisableTip;
      TextView tvMorningDisableTip = rootView.findViewById(id);
      if (tvMorningDisableTip == null) {
        break missingId;
      }

      id = R.id.tvMorningTitle;
      TextView tvMorningTitle = rootView.findViewById(id);
      if (tvMorningTitle == null) {
        break missingId;
      }

      id = R.id.tvNightCanBook;
      TextView tvNightCanBook = rootView.findViewById(id);
      if (tvNightCanBook == null) {
        break missingId;
      }

      id = R.id.tvNightDisableTip;
      TextView tvNightDisableTip = rootView.findViewById(id);
      if (tvNightDisableTip == null) {
        break missingId;
      }

      id = R.id.tvNightTitle;
      TextView tvNightTitle = rootView.findViewById(id);
      if (tvNightTitle == null) {
        break missingId;
      }

      id = R.id.tvWeekday;
      TextView tvWeekday = rootView.findViewById(id);
      if (tvWeekday == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after every child has been found, so a root of
      // another type fails with ClassCastException rather than the missing-view exception.
      return new BookingItemSelectReserveBinding((FrameLayout) rootView, btnAfternoonChangeStore,
          btnDayChangeStore, btnMorningChangeStore, btnNightChangeStore, clReverses,
          llAfternoonDisable, llDate, llDayDisable, llMorningDisable, llNightDisable, rvAfternoon,
          rvMorning, rvNight, tvAfternoonCanBook, tvAfternoonDisableTip, tvAfternoonTitle, tvDate,
          tvMorningCanBook, tvMorningDisableTip, tvMorningTitle, tvNightCanBook, tvNightDisableTip,
          tvNightTitle, tvWeekday);
    }
    // Runs only after a break; getResourceName turns the failing id into its package:type/entry
    // name for the message. Lookups after the failing one are never attempted, so a layout missing
    // several views reports just the first in this order.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise made by bind and by both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
