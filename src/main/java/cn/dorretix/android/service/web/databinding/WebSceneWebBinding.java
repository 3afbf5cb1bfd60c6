/*
 * Binds the views of the web_scene_web layout: a StateView root holding a Lottie frame, a linear
 * container, a failure animation, a toolbar and a WebView from com.tencent.smtt.sdk. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up each child by id and
 * throws with the missing resource name. The resulting object only holds view references and keeps
 * no other state.
 */
package cn.dorretix.android.service.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.service.web.R;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.smtt.sdk.WebView;

public final class WebSceneWebBinding implements ViewBinding {
    @NonNull
    private final StateView rootView;

    @NonNull
    public final FrameLayout flLottie;

    @NonNull
    public final LinearLayout llWeb;

    @NonNull
    public final LottieAnimationView lottieFailed;

    /**
     * Same object as the root: bind casts the root view itself rather than searching for a child.
     */
    @NonNull
    public final StateView state;

    /**
     * Nested binding for the included toolbar, built from the toolbar child view in bind.
     */
    @NonNull
    public final BaseToolbarWhiteBinding toolbar;

    @NonNull
    public final WebView web;

    private WebSceneWebBinding(@NonNull StateView rootView, @NonNull FrameLayout flLottie,
            @NonNull LinearLayout llWeb, @NonNull LottieAnimationView lottieFailed,
            @NonNull StateView state, @NonNull BaseToolbarWhiteBinding toolbar,
            @NonNull WebView web) {
        this.rootView = rootView;
        this.flLottie = flLottie;
        this.llWeb = llWeb;
        this.lottieFailed = lottieFailed;
        this.state = state;
        this.toolbar = toolbar;
        this.web = web;
    }

    @Override
    @NonNull
    public StateView getRoot() {
        return rootView;
    }

    @NonNull
    public static WebSceneWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params from a parent are not applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebSceneWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches afterwards, so the inflater returns the layout root
        // rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.web_scene_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebSceneWebBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        missingId: {
            id = R.id.flLottie;
            FrameLayout flLottie = ViewBindings.findChildViewById(rootView, id);
            if (flLottie == null) {
                break missingId;
            }

            id = R.id.llWeb;
            LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
            if (llWeb == null) {
                break missingId;
            }

            id = R.id.lottieFailed;
            LottieAnimationView lottieFailed = ViewBindings.findChildViewById(rootView, id);
            if (lottieFailed == null) {
                break missingId;
            }

            // Requires the layout root to be a StateView; any other root type fails here with
            // ClassCastException instead of the missing-view error.
            StateView state = (StateView) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding runs its own child lookups and can throw for views missing
            // inside the toolbar.
            BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

            id = R.id.web;
            WebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            return new WebSceneWebBinding((StateView) rootView, flLottie, llWeb, lottieFailed,
                    state, binding_toolbar, web);
        }
        // Reached only through a break, so id still holds the lookup that failed; if flLottie and
        // llWeb exist but lottieFailed does not, the message names R.id.lottieFailed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
