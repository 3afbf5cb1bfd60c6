// Stand-in for the Scene navigation framework: the animation for dialog-like
// scenes, accepted and not played.
package com.bytedance.scene.animation.animatorexecutor;

import com.bytedance.scene.animation.NavigationAnimationExecutor;

public class DialogSceneAnimatorExecutor extends NavigationAnimationExecutor {
}
