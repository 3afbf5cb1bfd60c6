/*
 * Binds ps_alert_dialog, whose root LinearLayout is itself the loading view, so no child lookup
 * takes place. inflate creates the root, and bind casts it twice: once for getRoot and once for
 * the loading field.
 */
package cn.dorretix.android.service.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.service.album.R;

public final class PsAlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout loading;

    private PsAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loading) {
        this.rootView = rootView;
        this.loading = loading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ps_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsAlertDialogBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would pass the casts
        // below and produce a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // loading and rootView are the same object. A root that is not a LinearLayout throws
        // ClassCastException here.
        LinearLayout loading = (LinearLayout) rootView;

        return new PsAlertDialogBinding((LinearLayout) rootView, loading);
    }
}
