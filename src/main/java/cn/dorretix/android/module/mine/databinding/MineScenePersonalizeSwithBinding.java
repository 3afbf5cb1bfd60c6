/*
 * Binds the mine_scene_personalize_swith layout to typed fields: a FrameLayout, an ImageButton and
 * a WebView, each looked up by id below the root. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so any instance holds all three views and a
 * LinearLayout root. If bind cannot find a required view, it throws a NullPointerException that
 * names that view's resource id.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

import com.tencent.smtt.sdk.WebView;

public final class MineScenePersonalizeSwithBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flSwitch;

    @NonNull
    public final ImageButton ibSwitch;

    @NonNull
    public final WebView web;

    private MineScenePersonalizeSwithBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flSwitch, @NonNull ImageButton ibSwitch, @NonNull WebView web) {
        this.rootView = rootView;
        this.flSwitch = flSwitch;
        this.ibSwitch = ibSwitch;
        this.web = web;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineScenePersonalizeSwithBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is created without a parent's layout params
        // and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineScenePersonalizeSwithBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate would otherwise return the
        // parent instead of the layout root that bind needs; a true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.mine_scene_personalize_swith, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineScenePersonalizeSwithBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.flSwitch;
            FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
            if (flSwitch == null) {
                break missingId;
            }

            id = R.id.ibSwitch;
            ImageButton ibSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ibSwitch == null) {
                break missingId;
            }

            // If this lookup fails, id still holds R.id.web at the break, so the error names that
            // entry, in the form package:id/web.
            id = R.id.web;
            WebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            return new MineScenePersonalizeSwithBinding((LinearLayout) rootView, flSwitch,
                    ibSwitch, web);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
