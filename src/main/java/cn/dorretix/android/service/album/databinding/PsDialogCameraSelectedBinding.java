/*
 * Binds ps_dialog_camera_selected, a RelativeLayout with photo, video and cancel text views and
 * three views named as lines. inflate builds the root, and bind resolves six children by id in
 * declaration order. If one is absent, bind throws a NullPointerException that names the first
 * missing view. Types matter here: bottom_line and video_line are looked up as TextView, while
 * top_line is a plain View. Changing a widget's type in the layout therefore needs the matching
 * field type changed here.
 */
package cn.dorretix.android.service.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.album.R;

public final class PsDialogCameraSelectedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bottomLine;

    @NonNull
    public final TextView psTvCancel;

    @NonNull
    public final TextView psTvPhoto;

    @NonNull
    public final TextView psTvVideo;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView videoLine;

    /**
     * The constructor only stores references; bind ensures that none of them is null.
     */
    private PsDialogCameraSelectedBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView bottomLine, @NonNull TextView psTvCancel, @NonNull TextView psTvPhoto,
            @NonNull TextView psTvVideo, @NonNull View topLine, @NonNull TextView videoLine) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.psTvCancel = psTvCancel;
        this.psTvPhoto = psTvPhoto;
        this.psTvVideo = psTvVideo;
        this.topLine = topLine;
        this.videoLine = videoLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsDialogCameraSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsDialogCameraSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the new root rather than parent, so bind
        // receives the dialog's own RelativeLayout.
        View root = inflater.inflate(R.layout.ps_dialog_camera_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsDialogCameraSelectedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The order is bottom_line, ps_tv_cancel, ps_tv_photo, ps_tv_video, top_line, video_line.
        // Each null breaks out with id naming that view.
        missingId: {
            id = R.id.bottom_line;
            // findChildViewById is generic, so the TextView type comes from this declaration. A
            // layout that puts another widget at bottom_line fails here with ClassCastException.
            TextView bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.ps_tv_cancel;
            TextView psTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (psTvCancel == null) {
                break missingId;
            }

            id = R.id.ps_tv_photo;
            TextView psTvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (psTvPhoto == null) {
                break missingId;
            }

            id = R.id.ps_tv_video;
            TextView psTvVideo = ViewBindings.findChildViewById(rootView, id);
            if (psTvVideo == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.video_line;
            TextView videoLine = ViewBindings.findChildViewById(rootView, id);
            if (videoLine == null) {
                break missingId;
            }

            return new PsDialogCameraSelectedBinding((RelativeLayout) rootView, bottomLine,
                    psTvCancel, psTvPhoto, psTvVideo, topLine, videoLine);
        }
        // The message is built only after a failure, so a successful bind skips the resource-name
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
