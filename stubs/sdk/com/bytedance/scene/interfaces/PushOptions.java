// Stand-in for the Scene navigation framework: how a scene is pushed. A
// translucent scene leaves the one below it visible (paused, not stopped). Animations are accepted
// and not played.
package com.bytedance.scene.interfaces;

import com.bytedance.scene.animation.NavigationAnimationExecutor;

public final class PushOptions {
    private final PushResultCallback mPushResultCallback;
    private final boolean mTranslucent;

    private PushOptions(Builder builder) {
        mPushResultCallback = builder.mPushResultCallback;
        mTranslucent = builder.mTranslucent;
    }

    public PushResultCallback getPushResultCallback() {
        return mPushResultCallback;
    }

    public boolean isTranslucent() {
        return mTranslucent;
    }

    public static final class Builder {
        private PushResultCallback mPushResultCallback;
        private boolean mTranslucent;

        public Builder setPushResultCallback(PushResultCallback callback) {
            mPushResultCallback = callback;
            return this;
        }

        public Builder setTranslucent(boolean translucent) {
            mTranslucent = translucent;
            return this;
        }

        public Builder setAnimation(NavigationAnimationExecutor executor) {
            return this;
        }

        public PushOptions build() {
            return new PushOptions(this);
        }
    }
}
