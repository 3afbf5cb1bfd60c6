// Stand-in for the swipe-back library's helpers (me.imid.swipebacklayout.lib.Utils).
package me.imid.swipebacklayout.lib;

import android.app.Activity;

public class Utils {
    /** Lets the screen below show while this one slides away. */
    public static void convertActivityToTranslucent(Activity activity) {
        activity.setTranslucent(true);
    }
}
