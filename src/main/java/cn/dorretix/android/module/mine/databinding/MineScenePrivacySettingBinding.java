/*
 * Holds the four FrameLayouts of the mine_scene_privacy_setting layout, found by id under a
 * LinearLayout root. Callers either inflate the layout, optionally adding it to a parent, or pass
 * an already inflated tree to bind. Both routes build the object only after every view has been
 * found. Views are looked up in field order, and the first one absent makes bind throw a
 * NullPointerException carrying that id's resource name.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

public final class MineScenePrivacySettingBinding implements ViewBinding {
    /**
     * Root view of the layout; bind casts it, so a root that is not a LinearLayout fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flPersonalize;

    @NonNull
    public final FrameLayout flPrivacy;

    @NonNull
    public final FrameLayout flThirdInfoCollectionList;

    @NonNull
    public final FrameLayout flUserInfoCollectionList;

    private MineScenePrivacySettingBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flPersonalize, @NonNull FrameLayout flPrivacy,
            @NonNull FrameLayout flThirdInfoCollectionList,
            @NonNull FrameLayout flUserInfoCollectionList) {
        this.rootView = rootView;
        this.flPersonalize = flPersonalize;
        this.flPrivacy = flPrivacy;
        this.flThirdInfoCollectionList = flThirdInfoCollectionList;
        this.flUserInfoCollectionList = flUserInfoCollectionList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineScenePrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent; the result is detached and has default layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineScenePrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by hand afterward so that the
        // returned root is the layout's own view, never the parent. Passing true with a null
        // parent fails at parent.addView.
        View root = inflater.inflate(R.layout.mine_scene_privacy_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineScenePrivacySettingBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        // Example: when flPrivacy is found but flThirdInfoCollectionList is not, id was last set
        // to R.id.flThirdInfoCollectionList, so that name is reported and flUserInfoCollectionList
        // is never searched.
        missingId: {
            id = R.id.flPersonalize;
            FrameLayout flPersonalize = ViewBindings.findChildViewById(rootView, id);
            if (flPersonalize == null) {
                break missingId;
            }

            id = R.id.flPrivacy;
            FrameLayout flPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (flPrivacy == null) {
                break missingId;
            }

            id = R.id.flThirdInfoCollectionList;
            FrameLayout flThirdInfoCollectionList = ViewBindings.findChildViewById(rootView, id);
            if (flThirdInfoCollectionList == null) {
                break missingId;
            }

            id = R.id.flUserInfoCollectionList;
            FrameLayout flUserInfoCollectionList = ViewBindings.findChildViewById(rootView, id);
            if (flUserInfoCollectionList == null) {
                break missingId;
            }

            return new MineScenePrivacySettingBinding((LinearLayout) rootView, flPersonalize,
                    flPrivacy, flThirdInfoCollectionList, flUserInfoCollectionList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
