// Stand-in for the Scene navigation framework: a back-press handler of a scene.
package com.bytedance.scene.navigation;

public interface OnBackPressedListener {
    /** Returns true when the press was handled. */
    boolean onBackPressed();
}
