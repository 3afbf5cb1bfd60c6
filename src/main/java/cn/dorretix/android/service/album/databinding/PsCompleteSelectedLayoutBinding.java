/*
 * Binds ps_complete_selected_layout into a caller-supplied parent. inflate adds the layout's
 * content to that parent, and bind looks up the ps_tv_complete and ps_tv_select_num text views
 * there. Because the parent is what reaches bind, it becomes the root, and getRoot returns it
 * untyped as a View.
 */
package cn.dorretix.android.service.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.album.R;
import cn.dorretix.android.service.album.widget.MediumBoldTextView;

public final class PsCompleteSelectedLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MediumBoldTextView psTvComplete;

    @NonNull
    public final MediumBoldTextView psTvSelectNum;

    private PsCompleteSelectedLayoutBinding(@NonNull View rootView,
            @NonNull MediumBoldTextView psTvComplete, @NonNull MediumBoldTextView psTvSelectNum) {
        this.rootView = rootView;
        this.psTvComplete = psTvComplete;
        this.psTvSelectNum = psTvSelectNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static PsCompleteSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is mandatory here because it serves as both the inflation target and the
        // binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so both text views are children of parent
        // before bind runs.
        inflater.inflate(R.layout.ps_complete_selected_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static PsCompleteSelectedLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If ps_tv_complete is absent, the block exits at once, so ps_tv_select_num is never
        // looked up and the message names ps_tv_complete.
        missingId: {
            id = R.id.ps_tv_complete;
            MediumBoldTextView psTvComplete = ViewBindings.findChildViewById(rootView, id);
            if (psTvComplete == null) {
                break missingId;
            }

            id = R.id.ps_tv_select_num;
            MediumBoldTextView psTvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (psTvSelectNum == null) {
                break missingId;
            }

            // rootView is kept as the parent, without a cast.
            return new PsCompleteSelectedLayoutBinding(rootView, psTvComplete, psTvSelectNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
