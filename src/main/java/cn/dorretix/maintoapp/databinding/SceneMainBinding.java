/*
 * Binds the views of the scene_main layout, a FrameLayout root holding a badge view, a bottom
 * navigation bar, a divider and a content container. Both inflate overloads build the tree and
 * pass its root to bind, which resolves each child by id in a fixed order and throws on the first
 * one that is absent.
 */
package cn.dorretix.maintoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.maintoapp.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class SceneMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View badgeMine;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout flContainer;

    private SceneMainBinding(@NonNull FrameLayout rootView, @NonNull View badgeMine,
            @NonNull BottomNavigationView bottomNav, @NonNull View divider,
            @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.badgeMine = badgeMine;
        this.bottomNav = bottomNav;
        this.divider = divider;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches manually after inflating with false, so the returned view is the layout root
        // that bind casts.
        View root = inflater.inflate(R.layout.scene_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneMainBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // Labeled block: every null check breaks out to the error path below, and reaching the
        // return means all four views were found.
        missingId: {
            id = R.id.badgeMine;
            View badgeMine = ViewBindings.findChildViewById(rootView, id);
            if (badgeMine == null) {
                break missingId;
            }

            id = R.id.bottomNav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            // Unlike the children, the root is not looked up; the cast requires scene_main's root
            // to be a FrameLayout.
            return new SceneMainBinding((FrameLayout) rootView, badgeMine, bottomNav, divider,
                    flContainer);
        }
        // id holds the last id assigned, which is the first missing view; if badgeMine is found
        // but bottomNav is not, the message names R.id.bottomNav.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
