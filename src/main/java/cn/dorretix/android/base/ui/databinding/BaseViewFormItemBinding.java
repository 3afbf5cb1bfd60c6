/*
 * Binds the form item layout, whose views are inflated straight into a caller-supplied parent.
 * Because of that, the binding's root is the parent itself. inflate adds the views and then runs
 * bind on the parent, which resolves five children by id and throws, naming the first one missing.
 * bind can also be called on a view that already holds these children.
 */
package cn.dorretix.android.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.R;
import cn.dorretix.android.base.ui.widget.CanLostFocusEditText;

public final class BaseViewFormItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final CanLostFocusEditText content;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final TextView label;

    private BaseViewFormItemBinding(@NonNull View rootView, @NonNull CanLostFocusEditText content,
            @NonNull View divider, @NonNull ImageView iconEnd, @NonNull ImageView iconStart,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.content = content;
        this.divider = divider;
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewFormItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation does not stop a null at runtime. This check fails early with an
        // exception naming the argument, before inflate would be called with a null parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate adds the layout's views to parent. bind
        // is therefore given parent and finds the new children inside it.
        inflater.inflate(R.layout.base_view_form_item, parent);
        return bind(parent);
    }

    @NonNull
    public static BaseViewFormItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // The order of lookups is content, divider, iconEnd, iconStart, label. For example, if
        // content and divider exist but iconEnd does not, the message names iconEnd and the last
        // two are skipped.
        missingId: {
            id = R.id.content;
            // The lookup's type comes from the variable, so a view with this id that is not a
            // CanLostFocusEditText throws ClassCastException at this assignment.
            CanLostFocusEditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iconEnd;
            ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            id = R.id.iconStart;
            ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // rootView is kept as a plain View with no cast, so any view that holds all five
            // children can serve as the root.
            return new BaseViewFormItemBinding(rootView, content, divider, iconEnd, iconStart,
                    label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
