/*
 * Binds the number-input layout, which has a text field, its frame and plus and reduce icons, to
 * typed fields. inflate adds the layout's views directly into the given parent and then binds that
 * parent, so parent becomes the binding's root. bind looks up each of the four children by id in a
 * fixed order and throws, naming the first one that is missing.
 */
package cn.dorretix.android.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.R;

public final class BaseViewNumberBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final EditText etCurrentNum;

    @NonNull
    public final FrameLayout flCurrentNum;

    @NonNull
    public final ImageView ivNumberPlus;

    @NonNull
    public final ImageView ivNumberReduce;

    private BaseViewNumberBinding(@NonNull View rootView, @NonNull EditText etCurrentNum,
            @NonNull FrameLayout flCurrentNum, @NonNull ImageView ivNumberPlus,
            @NonNull ImageView ivNumberReduce) {
        this.rootView = rootView;
        this.etCurrentNum = etCurrentNum;
        this.flCurrentNum = flCurrentNum;
        this.ivNumberPlus = ivNumberPlus;
        this.ivNumberReduce = ivNumberReduce;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewNumberBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here
        // with an exception naming the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, this inflate attaches the layout's children to parent. The
        // next line binds parent, where those children now live.
        inflater.inflate(R.layout.base_view_number, parent);
        return bind(parent);
    }

    @NonNull
    public static BaseViewNumberBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // The lookups go etCurrentNum, flCurrentNum, ivNumberPlus, ivNumberReduce. If only
        // ivNumberPlus is absent, the first two succeed, id is left at ivNumberPlus, and
        // ivNumberReduce is never searched.
        missingId: {
            id = R.id.etCurrentNum;
            // The expected type comes from the variable, so a view with this id of another type
            // throws ClassCastException here rather than returning null.
            EditText etCurrentNum = ViewBindings.findChildViewById(rootView, id);
            if (etCurrentNum == null) {
                break missingId;
            }

            id = R.id.flCurrentNum;
            FrameLayout flCurrentNum = ViewBindings.findChildViewById(rootView, id);
            if (flCurrentNum == null) {
                break missingId;
            }

            id = R.id.ivNumberPlus;
            ImageView ivNumberPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivNumberPlus == null) {
                break missingId;
            }

            id = R.id.ivNumberReduce;
            ImageView ivNumberReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivNumberReduce == null) {
                break missingId;
            }

            // The root stays an untyped View, because it is whatever view was passed in, often the
            // parent that inflate filled.
            return new BaseViewNumberBinding(rootView, etCurrentNum, flCurrentNum, ivNumberPlus,
                    ivNumberReduce);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
