/*
 * Holds the three views of one ps_album_folder_item row: an ImageView, a MediumBoldTextView and a
 * TextView. inflate builds the row from the layout and hands its root to bind. bind finds each
 * child by id in a fixed order and returns the holder only when all three are present. Callers
 * keep the binding and write to the public fields rather than searching the tree again.
 */
package cn.dorretix.android.service.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.album.R;
import cn.dorretix.android.service.album.widget.MediumBoldTextView;

public final class PsAlbumFolderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final MediumBoldTextView tvFolderName;

    @NonNull
    public final TextView tvSelectTag;

    private PsAlbumFolderItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView firstImage, @NonNull MediumBoldTextView tvFolderName,
            @NonNull TextView tvSelectTag) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.tvFolderName = tvFolderName;
        this.tvSelectTag = tvSelectTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root gets no layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, which is always told false; the manual
        // addView below attaches only on request.
        View root = inflater.inflate(R.layout.ps_album_folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsAlbumFolderItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Ids are checked in the order first_image, tv_folder_name, tv_select_tag. The first null
        // breaks out and leaves id set to that view, so the exception names the first missing one
        // even when later ones are also absent.
        missingId: {
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.tv_folder_name;
            MediumBoldTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderName == null) {
                break missingId;
            }

            id = R.id.tv_select_tag;
            TextView tvSelectTag = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTag == null) {
                break missingId;
            }

            return new PsAlbumFolderItemBinding((RelativeLayout) rootView, firstImage, tvFolderName,
                    tvSelectTag);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
