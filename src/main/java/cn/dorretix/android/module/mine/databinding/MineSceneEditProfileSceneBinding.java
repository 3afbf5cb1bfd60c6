/*
 * Gives typed, non-null access to the views of the mine_scene_edit_profile_scene layout: a title,
 * five FormItemView rows and a submit button. inflate builds the view tree from the layout and
 * passes its root to bind. bind resolves all seven views in a fixed order. It either returns a
 * fully populated instance that never changes or throws an error naming the first view it could
 * not find. Callers place getRoot in their screen and use the public fields directly.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.FormItemView;
import cn.dorretix.android.module.mine.R;

/**
 * 我的-编辑资料表单页
 */
public final class MineSceneEditProfileSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * All five FormItemView fields share one widget type, so a layout that swaps two row IDs still
   * binds without error; only the ID decides which row a field points at.
   */
  @NonNull
  public final FormItemView itemCity;

  @NonNull
  public final FormItemView itemEmail;

  @NonNull
  public final FormItemView itemName;

  @NonNull
  public final FormItemView itemOccupation;

  @NonNull
  public final FormItemView itemProfession;

  @NonNull
  public final TextView tvFormTitle;

  private MineSceneEditProfileSceneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull FormItemView itemCity, @NonNull FormItemView itemEmail,
      @NonNull FormItemView itemName, @NonNull FormItemView itemOccupation,
      @NonNull FormItemView itemProfession, @NonNull TextView tvFormTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.itemCity = itemCity;
    this.itemEmail = itemEmail;
    this.itemName = itemName;
    this.itemOccupation = itemOccupation;
    this.itemProfession = itemProfession;
    this.tvFormTitle = tvFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneEditProfileSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneEditProfileSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below rather than by the inflater, and it requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_scene_edit_profile_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneEditProfileSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order: btnSubmit, then the five items, then tvFormTitle. If
    // itemEmail were absent, for example, id would equal R.id.itemEmail at the break, and itemName
    // onward would not be searched.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.itemCity;
      FormItemView itemCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCity == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      FormItemView itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemName;
      FormItemView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemOccupation;
      FormItemView itemOccupation = ViewBindings.findChildViewById(rootView, id);
      if (itemOccupation == null) {
        break missingId;
      }

      id = R.id.itemProfession;
      FormItemView itemProfession = ViewBindings.findChildViewById(rootView, id);
      if (itemProfession == null) {
        break missingId;
      }

      id = R.id.tvFormTitle;
      TextView tvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed, so every field of the new
      // instance is non-null. The cast requires a LinearLayout root, or it throws
      // ClassCastException.
      return new MineSceneEditProfileSceneBinding((LinearLayout) rootView, btnSubmit, itemCity,
          itemEmail, itemName, itemOccupation, itemProfession, tvFormTitle);
    }
    // The message uses the resource name rather than the raw integer, so a log identifies which of
    // the seven views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
