/*
 * Wraps the ps_empty layout, whose root FrameLayout is its only bound view. inflate creates the
 * root and can add it to a parent, and bind only checks and casts the root.
 */
package cn.dorretix.android.service.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.service.album.R;

public final class PsEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private PsEmptyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the FrameLayout itself; attaching is left to
        // the addView below.
        View root = inflater.inflate(R.layout.ps_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsEmptyBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so this check is what rejects a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new PsEmptyBinding((FrameLayout) rootView);
    }
}
