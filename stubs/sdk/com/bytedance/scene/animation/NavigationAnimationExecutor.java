// Stand-in for the Scene navigation framework: a push or pop animation.
// Navigation is not animated here, so it carries nothing.
package com.bytedance.scene.animation;

public abstract class NavigationAnimationExecutor {
}
