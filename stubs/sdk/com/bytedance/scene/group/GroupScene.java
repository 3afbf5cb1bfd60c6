// Stand-in for the Scene navigation framework: a scene whose child scenes sit
// in container views of its own view, each under a tag. A hidden child keeps its view (gone) and is
// stopped; a shown one follows this scene's state. Inside beginTransaction/commitTransaction the
// children's states are only brought up to date at the commit.
package com.bytedance.scene.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bytedance.scene.Scene;
import com.bytedance.scene.SceneInternals;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GroupScene extends Scene {
    private final Map<Scene, String> mTags = new LinkedHashMap<>();
    private boolean mInTransaction;

    @Override
    public abstract ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void add(int viewId, Scene scene, String tag) {
        add(viewId, scene, tag, 0);
    }

    /** The animation is not played. */
    public void add(int viewId, Scene scene, String tag, int animationResId) {
        SceneInternals.attach(this, scene, viewId);
        mTags.put(scene, tag);
        sync(scene);
    }

    public void remove(Scene scene) {
        if (mTags.remove(scene) != null) SceneInternals.runNow(() -> SceneInternals.detach(scene));
    }

    public void show(Scene scene) {
        SceneInternals.setMaxState(scene, SceneInternals.RESUMED);
        sync(scene);
    }

    public void hide(Scene scene) {
        SceneInternals.setMaxState(scene, SceneInternals.VIEW_CREATED);
        sync(scene);
    }

    public Scene findSceneByTag(String tag) {
        for (Map.Entry<Scene, String> entry : mTags.entrySet()) {
            if (entry.getValue().equals(tag)) return entry.getKey();
        }
        return null;
    }

    /** The same lookup with the type given by the caller: findSceneByTag<BaseScene>(tag). */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final <T extends Scene> T findSceneByTag(String tag, T... type) {
        return (T) findSceneByTag(tag);
    }

    public boolean isAdded(Scene scene) {
        return mTags.containsKey(scene);
    }

    public boolean isShow(Scene scene) {
        return isAdded(scene) && SceneInternals.getMaxState(scene) == SceneInternals.RESUMED;
    }

    public boolean isShowing(Scene scene) {
        return isShow(scene);
    }

    public void beginTransaction() {
        mInTransaction = true;
    }

    public void commitTransaction() {
        mInTransaction = false;
        for (Scene scene : new ArrayList<>(mTags.keySet())) sync(scene);
    }

    private void sync(Scene scene) {
        if (!mInTransaction && isAdded(scene)) SceneInternals.runNow(() -> SceneInternals.sync(scene));
    }
}
