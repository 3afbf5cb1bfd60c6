/*
 * Maps the mine_scene_profile layout onto ten fields: nine FormItemView rows and a
 * SizeFitDraweeView, all found under a LinearLayout root. inflate creates the view tree from the
 * layout resource and passes it to bind, which searches for each view by id in a fixed order and
 * only then calls the private constructor. Because the constructor is reached only through bind, a
 * built instance never has a null field. The first lookup that fails ends bind with a
 * NullPointerException whose message holds the missing resource name.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.FormItemView;
import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.mine.R;

public final class MineSceneProfileBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout; bind assumes that type when it casts the inflated
     * root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FormItemView itemAvatar;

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
    public final FormItemView itemPurpose;

    /**
     * The one field that is not a FormItemView; it is also the last view bind searches for, so it
     * is reported only when every FormItemView was found.
     */
    @NonNull
    public final SizeFitDraweeView ivAvatar;

    private MineSceneProfileBinding(@NonNull LinearLayout rootView,
            @NonNull FormItemView itemAvatar, @NonNull FormItemView itemBirthday,
            @NonNull FormItemView itemContact, @NonNull FormItemView itemGender,
            @NonNull FormItemView itemName, @NonNull FormItemView itemOccupation,
            @NonNull FormItemView itemPhone, @NonNull FormItemView itemPreference,
            @NonNull FormItemView itemPurpose, @NonNull SizeFitDraweeView ivAvatar) {
        this.rootView = rootView;
        this.itemAvatar = itemAvatar;
        this.itemBirthday = itemBirthday;
        this.itemContact = itemContact;
        this.itemGender = itemGender;
        this.itemName = itemName;
        this.itemOccupation = itemOccupation;
        this.itemPhone = itemPhone;
        this.itemPreference = itemPreference;
        this.itemPurpose = itemPurpose;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineSceneProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineSceneProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent's layout params apply without
        // attaching, because attaching here would make inflate return parent rather than the
        // layout root; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.mine_scene_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineSceneProfileBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        // Lookups follow field order, so with itemName and itemPurpose both absent the error names
        // itemName, and the lookups after it are skipped.
        missingId: {
            id = R.id.itemAvatar;
            FormItemView itemAvatar = ViewBindings.findChildViewById(rootView, id);
            if (itemAvatar == null) {
                break missingId;
            }

            id = R.id.itemBirthday;
            FormItemView itemBirthday = ViewBindings.findChildViewById(rootView, id);
            if (itemBirthday == null) {
                break missingId;
            }

            id = R.id.itemContact;
            FormItemView itemContact = ViewBindings.findChildViewById(rootView, id);
            if (itemContact == null) {
                break missingId;
            }

            id = R.id.itemGender;
            FormItemView itemGender = ViewBindings.findChildViewById(rootView, id);
            if (itemGender == null) {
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

            id = R.id.itemPhone;
            FormItemView itemPhone = ViewBindings.findChildViewById(rootView, id);
            if (itemPhone == null) {
                break missingId;
            }

            id = R.id.itemPreference;
            FormItemView itemPreference = ViewBindings.findChildViewById(rootView, id);
            if (itemPreference == null) {
                break missingId;
            }

            id = R.id.itemPurpose;
            FormItemView itemPurpose = ViewBindings.findChildViewById(rootView, id);
            if (itemPurpose == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            SizeFitDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all ten views are found; a layout with
            // another root type throws ClassCastException here instead of the missing-view error.
            return new MineSceneProfileBinding((LinearLayout) rootView, itemAvatar, itemBirthday,
                    itemContact, itemGender, itemName, itemOccupation, itemPhone, itemPreference,
                    itemPurpose, ivAvatar);
        }
        // getResourceName turns the numeric id into a readable package:type/entry string, such as
        // one ending in id/itemPhone; it can itself throw Resources.NotFoundException if the id is
        // not known to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
