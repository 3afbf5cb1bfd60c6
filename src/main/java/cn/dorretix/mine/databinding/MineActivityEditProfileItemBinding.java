/*
 * Binds the mine_activity_edit_profile_item layout: a LinearLayout root with a toolbar, a submit
 * button and five FormItemView fields. Both inflate overloads produce a detached root and pass it
 * to bind. bind resolves the seven ids in order and constructs the instance only when every one is
 * found. A missing id ends in a NullPointerException carrying that id's resource name.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.FormItemView;
import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.mine.R;

public final class MineActivityEditProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * One of five FormItemView fields; each must be that class in the layout, since the lookup
   * result is assigned to it.
   */
  @NonNull
  public final FormItemView itemCity;

  @NonNull
  public final FormItemView itemEmail;

  @NonNull
  public final FormItemView itemIndustry;

  @NonNull
  public final FormItemView itemName;

  @NonNull
  public final FormItemView itemOccupation;

  /**
   * Typed as the project's Toolbar class, so a plain platform toolbar under this id would fail the
   * assignment.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; takes the root, then the button, the five form items and the toolbar in lookup order.
   */
  private MineActivityEditProfileItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull FormItemView itemCity, @NonNull FormItemView itemEmail,
      @NonNull FormItemView itemIndustry, @NonNull FormItemView itemName,
      @NonNull FormItemView itemOccupation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.itemCity = itemCity;
    this.itemEmail = itemEmail;
    this.itemIndustry = itemIndustry;
    this.itemName = itemName;
    this.itemOccupation = itemOccupation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityEditProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityEditProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, so bind gets this
    // layout's tree.
    View root = inflater.inflate(R.layout.mine_activity_edit_profile_item, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent; with a null parent the call fails before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityEditProfileItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and the first null one ends the block with id still holding it.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.itemCity;
      FormItemView itemCity = rootView.findViewById(id);
      if (itemCity == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      FormItemView itemEmail = rootView.findViewById(id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemIndustry;
      FormItemView itemIndustry = rootView.findViewById(id);
      if (itemIndustry == null) {
        break missingId;
      }

      id = R.id.itemName;
      FormItemView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemOccupation;
      FormItemView itemOccupation = rootView.findViewById(id);
      if (itemOccupation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type raises
      // ClassCastException.
      return new MineActivityEditProfileItemBinding((LinearLayout) rootView, btnSubmit, itemCity,
          itemEmail, itemIndustry, itemName, itemOccupation, toolbar);
    }
    // Reached only through break, and only the first failed id is named. If itemEmail and itemName
    // are both absent, the message names itemEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
