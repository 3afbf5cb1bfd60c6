/*
 * Binds the booking_item_submit_order_form layout, rooted at a LinearLayout, to the etName field,
 * the llBirthday, llGender and llPregWeeks rows, their tvBirthday, tvGender and tvPregWeek labels,
 * tvTitle and dividerPregWeek. The inflate methods build the layout and pass its root to bind.
 * bind searches the nine ids in the order declared and either returns a binding holding all of
 * them or throws, naming the first one missing.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSubmitOrderFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this id passes the lookup.
   */
  @NonNull
  public final View dividerPregWeek;

  /**
   * Must be an EditText in the layout; a plain TextView under this id fails the implicit cast in
   * bind with ClassCastException.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llPregWeeks;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPregWeek;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is its only caller and passes views already checked for null, so every field
   * here is non-null once a binding exists.
   */
  private BookingItemSubmitOrderFormBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerPregWeek, @NonNull EditText etName, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llPregWeeks,
      @NonNull TextView tvBirthday, @NonNull TextView tvGender, @NonNull TextView tvPregWeek,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerPregWeek = dividerPregWeek;
    this.etName = etName;
    this.llBirthday = llBirthday;
    this.llGender = llGender;
    this.llPregWeeks = llPregWeeks;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvPregWeek = tvPregWeek;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSubmitOrderFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, with parent used only for layout parameters. Attachment
   * is done by addView when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static BookingItemSubmitOrderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_submit_order_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all nine ids; rootView itself must be a LinearLayout for
   * the cast at the end to succeed.
   */
  @NonNull
  public static BookingItemSubmitOrderFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so leaving the block by break keeps the failing id for the
    // message below.
    missingId: {
      id = R.id.dividerPregWeek;
      View dividerPregWeek = rootView.findViewById(id);
      if (dividerPregWeek == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llBirthday;
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llPregWeeks;
      LinearLayout llPregWeeks = rootView.findViewById(id);
      if (llPregWeeks == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvPregWeek;
      TextView tvPregWeek = rootView.findViewById(id);
      if (tvPregWeek == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the LinearLayout cast on rootView happens
      // here, after the children are checked.
      return new BookingItemSubmitOrderFormBinding((LinearLayout) rootView, dividerPregWeek, etName,
          llBirthday, llGender, llPregWeeks, tvBirthday, tvGender, tvPregWeek, tvTitle);
    }
    // Example: if llPregWeeks is absent, the four lookups before it pass and the fifth breaks. The
    // message ends in a name of the form package:id/llPregWeeks, and the four text views after it
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
