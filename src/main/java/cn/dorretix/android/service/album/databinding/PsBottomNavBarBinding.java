/*
 * Binds the views of ps_bottom_nav_bar, a layout that is inflated into a caller-supplied parent
 * rather than standing alone. inflate adds the layout to the parent and passes the parent to bind.
 * bind searches it for cb_original, ps_tv_editor and ps_tv_preview, in that order. The parent
 * therefore becomes the binding's root, so getRoot returns a View the caller owns.
 */
package cn.dorretix.android.service.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.album.R;
import cn.dorretix.android.service.album.widget.MediumBoldTextView;

public final class PsBottomNavBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CheckBox cbOriginal;

    @NonNull
    public final MediumBoldTextView psTvEditor;

    @NonNull
    public final MediumBoldTextView psTvPreview;

    private PsBottomNavBarBinding(@NonNull View rootView, @NonNull CheckBox cbOriginal,
            @NonNull MediumBoldTextView psTvEditor, @NonNull MediumBoldTextView psTvPreview) {
        this.rootView = rootView;
        this.cbOriginal = cbOriginal;
        this.psTvEditor = psTvEditor;
        this.psTvPreview = psTvPreview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static PsBottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because it, not an inflated view, becomes the root; a null parent
        // would leave nothing to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so the views are
        // already in the parent's tree when bind searches it.
        inflater.inflate(R.layout.ps_bottom_nav_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static PsBottomNavBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any missing id breaks out here, and the error after the block names it through id.
        missingId: {
            id = R.id.cb_original;
            CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
            if (cbOriginal == null) {
                break missingId;
            }

            id = R.id.ps_tv_editor;
            MediumBoldTextView psTvEditor = ViewBindings.findChildViewById(rootView, id);
            if (psTvEditor == null) {
                break missingId;
            }

            id = R.id.ps_tv_preview;
            MediumBoldTextView psTvPreview = ViewBindings.findChildViewById(rootView, id);
            if (psTvPreview == null) {
                break missingId;
            }

            // rootView is stored without a cast, since the parent may be any View type.
            return new PsBottomNavBarBinding(rootView, cbOriginal, psTvEditor, psTvPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
