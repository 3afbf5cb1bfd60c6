/*
 * Binds a view tree from mine_activity_profile, with a ScrollView root, to twelve required views:
 * nine FormItemView rows, a SimpleDraweeView, a SwitchMaterial and a TextView. inflate builds the
 * tree and passes it to bind. bind finds each id in declaration order and returns a fully
 * populated instance, or throws a NullPointerException naming the first id it could not find. The
 * fields are public and final, so callers read the views directly and the set of views never
 * changes after bind.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.FormItemView;
import cn.dorretix.mine.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A view binding for {@link android.widget.ScrollView}.
 * <p>
 * Generated Binding.
 */
public final class MineActivityProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ScrollView, so a tree with a different root
   * type throws a ClassCastException there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormItemView itemBirthday;

  @NonNull
  public final FormItemView itemContact;

  @NonNull
  public final FormItemView itemGender;

  @NonNull
  public final FormItemView itemName;

  @NonNull
  public final FormItemView itemOccupation;

  @NonNull
  public final FormItemView itemPhone;

  @NonNull
  public final FormItemView itemPreference;

  @NonNull
  public final FormItemView itemPush;

  @NonNull
  public final FormItemView itemUsage;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  /**
   * switchPush and itemPush are separate fields under separate ids, and each is required on its
   * own; finding one says nothing about the other.
   */
  @NonNull
  public final SwitchMaterial switchPush;

  @NonNull
  public final TextView tvTipBirthday;

  /**
   * Only bind calls this constructor, and it passes views already checked as non-null.
   */
  private MineActivityProfileBinding(@NonNull ScrollView rootView,
      @NonNull FormItemView itemBirthday, @NonNull FormItemView itemContact,
      @NonNull FormItemView itemGender, @NonNull FormItemView itemName,
      @NonNull FormItemView itemOccupation, @NonNull FormItemView itemPhone,
      @NonNull FormItemView itemPreference, @NonNull FormItemView itemPush,
      @NonNull FormItemView itemUsage, @NonNull SimpleDraweeView ivAvatar,
      @NonNull SwitchMaterial switchPush, @NonNull TextView tvTipBirthday) {
    this.rootView = rootView;
    this.itemBirthday = itemBirthday;
    this.itemContact = itemContact;
    this.itemGender = itemGender;
    this.itemName = itemName;
    this.itemOccupation = itemOccupation;
    this.itemPhone = itemPhone;
    this.itemPreference = itemPreference;
    this.itemPush = itemPush;
    this.itemUsage = itemUsage;
    this.ivAvatar = ivAvatar;
    this.switchPush = switchPush;
    this.tvTipBirthday = tvTipBirthday;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; adding the root to it is
    // done below.
    View root = inflater.inflate(R.layout.mine_activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityProfileBinding bind(@NonNull View rootView) {
    // Holds the id under test; it is declared outside the labelled block so the throw can still
    // read it after a break.
    int id;
    missingId: {
      id = R.id.itemBirthday;
      // FormItemView is a custom type, so the view under this id must be that class or a subclass;
      // otherwise this assignment throws a ClassCastException.
      FormItemView itemBirthday = rootView.findViewById(id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.itemContact;
      FormItemView itemContact = rootView.findViewById(id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.itemGender;
      FormItemView itemGender = rootView.findViewById(id);
      if (itemGender == null) {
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

      id = R.id.itemPhone;
      FormItemView itemPhone = rootView.findViewById(id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.itemPreference;
      FormItemView itemPreference = rootView.findViewById(id);
      if (itemPreference == null) {
        break missingId;
      }

      id = R.id.itemPush;
      FormItemView itemPush = rootView.findViewById(id);
      if (itemPush == null) {
        break missingId;
      }

      id = R.id.itemUsage;
      FormItemView itemUsage = rootView.findViewById(id);
      if (itemUsage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      SimpleDraweeView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.switchPush;
      // A plain Switch or any other view under this id would fail the implicit cast to
      // SwitchMaterial.
      SwitchMaterial switchPush = rootView.findViewById(id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.tvTipBirthday;
      TextView tvTipBirthday = rootView.findViewById(id);
      if (tvTipBirthday == null) {
        break missingId;
      }

      return new MineActivityProfileBinding((ScrollView) rootView, itemBirthday, itemContact,
          itemGender, itemName, itemOccupation, itemPhone, itemPreference, itemPush, itemUsage,
          ivAvatar, switchPush, tvTipBirthday);
    }
    // Example: with the avatar missing, the nine item lookups pass, id is R.id.ivAvatar, and the
    // message names ivAvatar; switchPush and tvTipBirthday are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
