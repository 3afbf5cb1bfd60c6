// Stand-in for the Scene navigation framework: finds a view by id or throws.
package com.bytedance.scene;

import android.view.View;

public interface ViewFinder {
    <T extends View> T requireViewById(int id);
}
