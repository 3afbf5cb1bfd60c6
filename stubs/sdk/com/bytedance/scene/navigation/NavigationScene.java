// Stand-in for the Scene navigation framework: the stack of scenes of an
// activity. The top scene is resumed; the ones below are paused, and also stopped and hidden
// unless every scene above them was pushed translucent. Animations are accepted, not played.
package com.bytedance.scene.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.Scene;
import com.bytedance.scene.SceneInternals;
import com.bytedance.scene.animation.NavigationAnimationExecutor;
import com.bytedance.scene.interfaces.ActivityResultCallback;
import com.bytedance.scene.interfaces.PopOptions;
import com.bytedance.scene.interfaces.PushOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class NavigationScene extends Scene {
    private static final class Record {
        final Scene scene;
        final PushOptions options;
        Object result;

        Record(Scene scene, PushOptions options) {
            this.scene = scene;
            this.options = options;
        }
    }

    private static int sRequestKey;
    private final List<Record> mRecords = new ArrayList<>();
    private final List<Object[]> mBackListeners = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(requireSceneContext());
        // SceneNavigator finds the stack of an activity by this tag.
        layout.setTag(this);
        return layout;
    }

    /** Moves the stack to the state its activity allows. */
    public void dispatchState(int state) {
        SceneInternals.run(() -> SceneInternals.moveTo(this, state));
    }

    public void push(Class<? extends Scene> clazz, Bundle arguments, PushOptions options) {
        Scene scene;
        try {
            scene = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        scene.setArguments(arguments);
        push(scene, options);
    }

    public void push(Scene scene, PushOptions options) {
        SceneInternals.run(() -> {
            SceneInternals.attach(this, scene, 0);
            mRecords.add(new Record(scene, options == null ? new PushOptions.Builder().build() : options));
            updateStates();
        });
    }

    public void pop(PopOptions options) {
        SceneInternals.run(() -> {
            if (mRecords.size() > 1) popRecords(mRecords.subList(mRecords.size() - 1, mRecords.size()));
        });
    }

    /** Pops the scenes above the topmost one of class clazz. */
    public void popTo(Class<? extends Scene> clazz, NavigationAnimationExecutor executor) {
        SceneInternals.run(() -> {
            for (int i = mRecords.size() - 1; i >= 0; i--) {
                if (mRecords.get(i).scene.getClass() == clazz) {
                    popRecords(mRecords.subList(i + 1, mRecords.size()));
                    return;
                }
            }
        });
    }

    public void popToRoot(NavigationAnimationExecutor executor) {
        SceneInternals.run(() -> {
            if (!mRecords.isEmpty()) popRecords(mRecords.subList(1, mRecords.size()));
        });
    }

    public void remove(Scene scene) {
        SceneInternals.run(() -> {
            int index = indexOf(scene);
            if (index >= 0) popRecords(mRecords.subList(index, index + 1));
        });
    }

    /** Kept until the scene leaves the stack, then handed to the PushResultCallback of its push. */
    public void setResult(Scene scene, Object result) {
        int index = indexOf(scene);
        if (index >= 0) mRecords.get(index).result = result;
    }

    public Scene getCurrentScene() {
        return mRecords.isEmpty() ? null : mRecords.get(mRecords.size() - 1).scene;
    }

    /** The listener is asked while owner is resumed, the latest first, and dropped when owner is destroyed. */
    public void addOnBackPressedListener(LifecycleOwner owner, OnBackPressedListener listener) {
        Object[] entry = {owner, listener};
        mBackListeners.add(entry);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) mBackListeners.remove(entry);
        });
    }

    /** Returns whether the press was handled: by a listener, or by popping the top scene. */
    public boolean onBackPressed() {
        List<Object[]> listeners = new ArrayList<>(mBackListeners);
        for (int i = listeners.size() - 1; i >= 0; i--) {
            LifecycleOwner owner = (LifecycleOwner) listeners.get(i)[0];
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                    && ((OnBackPressedListener) listeners.get(i)[1]).onBackPressed()) {
                return true;
            }
        }
        if (mRecords.size() <= 1) return false;
        pop(null);
        return true;
    }

    /** Started through the activity's result registry; requestCode only names the request. */
    public void startActivityForResult(Intent intent, int requestCode, ActivityResultCallback callback) {
        ComponentActivity activity = (ComponentActivity) requireActivity();
        AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("scene_result_" + requestCode + "_" + sRequestKey++,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher.get().unregister();
                    callback.onResult(result.getResultCode(), result.getData());
                }));
        launcher.get().launch(intent);
    }

    private int indexOf(Scene scene) {
        for (int i = 0; i < mRecords.size(); i++) {
            if (mRecords.get(i).scene == scene) return i;
        }
        return -1;
    }

    private void popRecords(List<Record> range) {
        List<Record> removed = new ArrayList<>(range);
        range.clear();
        for (int i = removed.size() - 1; i >= 0; i--) SceneInternals.detach(removed.get(i).scene);
        updateStates();
        for (int i = removed.size() - 1; i >= 0; i--) {
            Record record = removed.get(i);
            if (record.options.getPushResultCallback() != null) {
                record.options.getPushResultCallback().onResult(record.result);
            }
        }
    }

    /** Sets each scene's limit from its place in the stack, lowers the covered ones, then raises the rest. */
    private void updateStates() {
        boolean seen = true;
        for (int i = mRecords.size() - 1; i >= 0; i--) {
            Record record = mRecords.get(i);
            int max = i == mRecords.size() - 1 ? SceneInternals.RESUMED
                    : seen ? SceneInternals.STARTED : SceneInternals.VIEW_CREATED;
            SceneInternals.setMaxState(record.scene, max);
            seen = seen && record.options.isTranslucent();
        }
        for (int i = mRecords.size() - 1; i >= 0; i--) {
            Scene scene = mRecords.get(i).scene;
            if (SceneInternals.getMaxState(scene) < SceneInternals.RESUMED) SceneInternals.sync(scene);
        }
        for (Record record : new ArrayList<>(mRecords)) SceneInternals.sync(record.scene);
    }
}
