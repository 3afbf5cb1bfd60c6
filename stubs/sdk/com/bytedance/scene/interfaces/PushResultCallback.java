// Stand-in for the Scene navigation framework: gets what a pushed scene set
// with NavigationScene.setResult (null if nothing) once it leaves the stack.
package com.bytedance.scene.interfaces;

public interface PushResultCallback {
    void onResult(Object result);
}
