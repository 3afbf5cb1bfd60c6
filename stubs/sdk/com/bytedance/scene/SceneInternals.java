// Stand-in for the Scene navigation framework: the hooks the containers
// (NavigationScene, GroupScene, dialogs) in other packages use to drive their child scenes.
package com.bytedance.scene;

import com.bytedance.scene.navigation.NavigationScene;

import java.util.ArrayDeque;

public final class SceneInternals {
    public static final int NONE = Scene.NONE, VIEW_CREATED = Scene.VIEW_CREATED, STARTED = Scene.STARTED,
            RESUMED = Scene.RESUMED;
    private static final ArrayDeque<Runnable> sPending = new ArrayDeque<>();
    private static boolean sBusy;

    private SceneInternals() {
    }

    /**
     * Runs the state changes of a push or pop one after another: one asked for while another runs
     * (from a lifecycle callback) runs right after it.
     */
    public static void run(Runnable operation) {
        if (sBusy) {
            sPending.add(operation);
        } else {
            runNow(operation);
        }
    }

    /** Runs operation at once; the ones it asks for wait until it is done. */
    public static void runNow(Runnable operation) {
        boolean outermost = !sBusy;
        sBusy = true;
        try {
            operation.run();
            Runnable next;
            while (outermost && (next = sPending.poll()) != null) next.run();
        } finally {
            if (outermost) {
                sPending.clear();
                sBusy = false;
            }
        }
    }

    /** Adds child to parent, placed in the container view containerId (0: the parent's view). */
    public static void attach(Scene parent, Scene child, int containerId) {
        if (child.mParentScene != null) throw new IllegalArgumentException("Scene " + child + " is already added");
        child.mParentScene = parent;
        child.mContainerId = containerId;
        child.mMaxState = RESUMED;
        parent.mChildren.add(child);
    }

    /** Tears child down and takes it out of its parent. */
    public static void detach(Scene child) {
        child.mMaxState = NONE;
        child.moveTo(NONE);
        if (child.mParentScene != null) child.mParentScene.mChildren.remove(child);
        child.mParentScene = null;
    }

    public static void setMaxState(Scene child, int maxState) {
        child.mMaxState = maxState;
        child.applyVisibility();
    }

    public static int getMaxState(Scene scene) {
        return scene.mMaxState;
    }

    /** Moves child to the state its parent and its own limit allow. */
    public static void sync(Scene child) {
        if (child.mParentScene != null) child.moveTo(Math.min(child.mParentScene.mState, child.mMaxState));
    }

    public static void moveTo(Scene scene, int state) {
        scene.moveTo(state);
    }

    public static NavigationScene findNavigationScene(Scene scene) {
        while (scene != null && !(scene instanceof NavigationScene)) scene = scene.mParentScene;
        return (NavigationScene) scene;
    }
}
