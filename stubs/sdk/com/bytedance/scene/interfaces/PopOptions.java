// Stand-in for the Scene navigation framework: how a scene is popped. No
// animation is set or played, so the executor is null.
package com.bytedance.scene.interfaces;

import com.bytedance.scene.animation.NavigationAnimationExecutor;

public final class PopOptions {
    private PopOptions() {
    }

    public NavigationAnimationExecutor getNavigationAnimationExecutor() {
        return null;
    }

    public static final class Builder {
        public PopOptions build() {
            return new PopOptions();
        }
    }
}
