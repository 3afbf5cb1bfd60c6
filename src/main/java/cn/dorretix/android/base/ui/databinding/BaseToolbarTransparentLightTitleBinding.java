/*
 * Wraps the light transparent-title toolbar layout in typed fields for a back button and a title.
 * inflate builds the layout and then calls bind on its root, while bind can also take a view
 * inflated elsewhere. bind resolves both children by id and throws if either is absent.
 */
package cn.dorretix.android.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.R;

public final class BaseToolbarTransparentLightTitleBinding implements ViewBinding {

    private final Toolbar rootView;

    public final ImageButton ibHomeUp;

    public final TextView tvTitle;

    private BaseToolbarTransparentLightTitleBinding(Toolbar rootView, ImageButton ibHomeUp,
            TextView tvTitle) {
        this.rootView = rootView;
        this.ibHomeUp = ibHomeUp;
        this.tvTitle = tvTitle;
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    public static BaseToolbarTransparentLightTitleBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent, so it gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static BaseToolbarTransparentLightTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attach stays false so the returned view is the
        // layout root that bind needs.
        View root = inflater.inflate(R.layout.base_toolbar_transparent_light_title, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BaseToolbarTransparentLightTitleBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // ibHomeUp is checked before tvTitle, so if both are missing only ibHomeUp is named in the
        // exception.
        missingId: {
            id = R.id.ibHomeUp;
            ImageButton ibHomeUp = ViewBindings.findChildViewById(rootView, id);
            if (ibHomeUp == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This cast requires the root of the view tree to be a Toolbar; any other root type
            // throws ClassCastException.
            return new BaseToolbarTransparentLightTitleBinding((Toolbar) rootView, ibHomeUp,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
