/*
 * Finds views by id in an Activity's view hierarchy, throwing instead of returning null when a
 * view is absent.
 */
package com.bytedance.scene;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class ActivityViewFinder implements ViewFinder {
    private final Activity mActivity;

    ActivityViewFinder(Activity activity) {
        mActivity = activity;
    }

    @Override
    public <T extends View> T requireViewById(int id) {
        View view = mActivity.findViewById(id);
        if (view != null) {
            // Unchecked cast, so a wrong T surfaces later at the caller's use site.
            return (T) view;
        }

        // The message uses the resource name when the id resolves, and the raw int when
        // getResourceName throws NotFoundException.
        try {
            String resourceName = mActivity.getResources().getResourceName(id);
            throw new IllegalArgumentException(" " + resourceName + " view not found");
        } catch (Resources.NotFoundException e) {
            throw new IllegalArgumentException(" " + id + " view not found");
        }
    }
}
