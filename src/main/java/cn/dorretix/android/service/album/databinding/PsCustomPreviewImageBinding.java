/*
 * Binds ps_custom_preview_image, a FrameLayout root that contains a PhotoView at preview_image.
 * inflate creates the tree, and bind checks that the PhotoView exists before wrapping both views.
 * Callers reach the image through previewImage.
 */
package cn.dorretix.android.service.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.album.R;
import cn.dorretix.android.service.album.photoview.PhotoView;

public final class PsCustomPreviewImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PhotoView previewImage;

    private PsCustomPreviewImageBinding(@NonNull FrameLayout rootView,
            @NonNull PhotoView previewImage) {
        this.rootView = rootView;
        this.previewImage = previewImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsCustomPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the FrameLayout root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsCustomPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the new FrameLayout, which bind needs as its
        // root. Passing parent still lets layout params be built from it.
        View root = inflater.inflate(R.layout.ps_custom_preview_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsCustomPreviewImageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Only one id is checked, so any failure names preview_image.
        missingId: {
            id = R.id.preview_image;
            PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            // The cast to FrameLayout fails with ClassCastException if the root is another type.
            return new PsCustomPreviewImageBinding((FrameLayout) rootView, previewImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
