/*
 * Holds the three text views of the mine_dialog_select_photo_bottom layout, whose root is a
 * LinearLayout. inflate creates the tree from the layout and hands it to bind. bind looks up
 * tvCancel, tvSelectPhoto and tvShootPhoto in that order and builds the holder only if all three
 * are present.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

/**
 * This class holds a reference to the views in R.layout.mine_dialog_select_photo_bottom
 * Use {@link #getRoot()} to get access to the root view.
 */
public final class MineDialogSelectPhotoBottomBinding implements ViewBinding {
    /**
     * getRoot returns this as LinearLayout; bind casts the root it is given to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSelectPhoto;

    @NonNull
    public final TextView tvShootPhoto;

    /**
     * Only bind calls this, after all three lookups have returned views.
     */
    private MineDialogSelectPhotoBottomBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView tvCancel, @NonNull TextView tvSelectPhoto, @NonNull TextView tvShootPhoto) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSelectPhoto = tvSelectPhoto;
        this.tvShootPhoto = tvShootPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogSelectPhotoBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogSelectPhotoBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, because attaching here would make inflate return the parent,
        // and bind would search it instead of the layout root.
        View root = inflater.inflate(R.layout.mine_dialog_select_photo_bottom, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogSelectPhotoBottomBinding bind(@NonNull View rootView) {
        int id;
        // With tvCancel present and both other views absent, the break happens at tvSelectPhoto
        // and that id is the one reported.
        missingId: {
            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvSelectPhoto;
            TextView tvSelectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPhoto == null) {
                break missingId;
            }

            id = R.id.tvShootPhoto;
            TextView tvShootPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvShootPhoto == null) {
                break missingId;
            }

            return new MineDialogSelectPhotoBottomBinding((LinearLayout) rootView, tvCancel, tvSelectPhoto,
                    tvShootPhoto);
        }
        // Builds the message from the resource name of the id held in id, for example one ending
        // in :id/tvShootPhoto.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
