// Stand-in for the Scene navigation framework: the result of an activity
// started with NavigationScene.startActivityForResult.
package com.bytedance.scene.interfaces;

import android.content.Intent;

public interface ActivityResultCallback {
    void onResult(int resultCode, Intent result);
}
