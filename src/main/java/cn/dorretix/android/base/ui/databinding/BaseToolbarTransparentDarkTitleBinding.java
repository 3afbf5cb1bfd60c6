/*
 * Wraps the dark transparent-title toolbar layout so its views are reached through typed fields
 * instead of repeated id lookups. There are two ways in: inflate builds the layout and passes its
 * root to bind, or a caller hands bind a view that is already inflated. bind finds four children
 * by id and stops at the first one that is absent. The object it returns holds the Toolbar root
 * and those four children.
 */
package cn.dorretix.android.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.R;

public final class BaseToolbarTransparentDarkTitleBinding implements ViewBinding {

    private final Toolbar rootView;

    public final ImageButton ibHomeUp;

    public final ImageView ivRightIcon;

    public final LinearLayout llRightIcon;

    public final TextView tvTitle;

    private BaseToolbarTransparentDarkTitleBinding(Toolbar rootView, ImageButton ibHomeUp,
            ImageView ivRightIcon, LinearLayout llRightIcon, TextView tvTitle) {
        this.rootView = rootView;
        this.ibHomeUp = ibHomeUp;
        this.ivRightIcon = ivRightIcon;
        this.llRightIcon = llRightIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    public static BaseToolbarTransparentDarkTitleBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static BaseToolbarTransparentDarkTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params that fit it. Attach is false here,
        // so the call returns the layout's own root rather than parent, and any attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.base_toolbar_transparent_dark_title, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BaseToolbarTransparentDarkTitleBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Each step sets id before it searches, so a break leaves id naming the view that was not
        // found. For example, if ibHomeUp is found but ivRightIcon is not, the message names
        // ivRightIcon, and llRightIcon and tvTitle are never looked up.
        missingId: {
            id = R.id.ibHomeUp;
            ImageButton ibHomeUp = ViewBindings.findChildViewById(rootView, id);
            if (ibHomeUp == null) {
                break missingId;
            }

            id = R.id.ivRightIcon;
            ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.llRightIcon;
            LinearLayout llRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (llRightIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must itself be a Toolbar; otherwise this cast throws ClassCastException,
            // even though all four children were found.
            return new BaseToolbarTransparentDarkTitleBinding((Toolbar) rootView, ibHomeUp,
                    ivRightIcon, llRightIcon, tvTitle);
        }
        // getResourceName turns the numeric id into its "package:type/entry" name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
