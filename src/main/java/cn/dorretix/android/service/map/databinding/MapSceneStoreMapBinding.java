/*
 * Gives typed access to the views of the map_scene_store_map layout: an AMap TextureMapView, an
 * image view, two text views and a toolbar that has its own binding. inflate builds the tree and
 * passes its root to bind. bind resolves each id in a fixed order, wraps the toolbar view in its
 * nested binding, and constructs this object only when every lookup succeeds. The class only
 * exposes the map view and makes no calls on it.
 */
package cn.dorretix.android.service.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarTransparentDarkTitleBinding;
import cn.dorretix.android.service.map.R;

import com.amap.api.maps.TextureMapView;

public final class MapSceneStoreMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivStoreNav;

    @NonNull
    public final TextureMapView mapView;

    /**
     * This is a nested binding object, not a View, so the toolbar's root and children are reached
     * through its own fields.
     */
    @NonNull
    public final BaseToolbarTransparentDarkTitleBinding toolbar;

    @NonNull
    public final TextView tvStoreAddress;

    @NonNull
    public final TextView tvStoreName;

    private MapSceneStoreMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivStoreNav, @NonNull TextureMapView mapView,
            @NonNull BaseToolbarTransparentDarkTitleBinding toolbar,
            @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.ivStoreNav = ivStoreNav;
        this.mapView = mapView;
        this.toolbar = toolbar;
        this.tvStoreAddress = tvStoreAddress;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapSceneStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapSceneStoreMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added with addView afterwards only when requested.
        // Because nothing checks parent first, a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.map_scene_store_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapSceneStoreMapBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ivStoreNav;
            ImageView ivStoreNav = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreNav == null) {
                break missingId;
            }

            id = R.id.mapView;
            // The generic lookup takes its result type from this declaration. If the view with
            // this id is of another type, a ClassCastException is thrown here instead of reaching
            // missingId.
            TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View, because only the nested binding built next needs its
            // concrete contents.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before the last two lookups. Any exception from the nested binding's own checks
            // propagates from here and is not reported through missingId.
            BaseToolbarTransparentDarkTitleBinding binding_toolbar = BaseToolbarTransparentDarkTitleBinding.bind(toolbar);

            id = R.id.tvStoreAddress;
            TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreAddress == null) {
                break missingId;
            }

            id = R.id.tvStoreName;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new MapSceneStoreMapBinding((ConstraintLayout) rootView, ivStoreNav, mapView,
                    binding_toolbar, tvStoreAddress, tvStoreName);
        }
        // Runs only after a break, because the success path returns inside the labelled block.
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
